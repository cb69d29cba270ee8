/*
 * Plays entries of the shared VSMusicUtils.sMusicList4 through one MediaPlayer that the service
 * owns, and hands the service to clients through PlayBinder. play resets the player and prepares
 * the chosen entry's audio URL asynchronously. onPrepared starts playback and the once-a-second
 * progress loop, and onCompletion calls next, so a list keeps playing round and round. isPrepared4
 * guards each query and control call. The position is saved under VSKeys.PLAY_POS so onCreate can
 * restore it.
 */
package kaixin1.yinyue2.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import kaixin1.yinyue2.VSApplicationController;
import kaixin1.yinyue2.utils.VSKeys;
import kaixin1.yinyue2.utils.VSMusicUtils;

//播放服务：播放 VSMusicUtils.sMusicList4 中的节目，由 VSBaseActivity 绑定
public class PlayService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    //当前播放的位置（在 sMusicList4 中）
    public int mPlayingPosition4;
    private MediaPlayer mPlayer4;
    /**
     * True only from onPrepared until the next reset or error; the getters return 0 while it is
     * false instead of querying the player.
     */
    private boolean isPrepared4;
    private OnMusicEventListener mListener4;
    private final IBinder mBinder4 = new PlayBinder();
    //所有回调都在主线程
    private final Handler mHandler4 = new Handler(Looper.getMainLooper());
    //播放时每秒发布一次进度
    private final Runnable mPublish4 = new Runnable() {
        @Override
        public void run() {
            // The loop ends by itself once playback stops, so resume and onPrepared must post it
            // again.
            if (isPlaying()) {
                if (mListener4 != null) {
                    mListener4.onPublish(getCurrentPosition4());
                }
                mHandler4.postDelayed(this, 1000);
            }
        }
    };

    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    //音乐播放事件
    public interface OnMusicEventListener {
        void onPublish(int progress);

        void onChange(int position);

        void changefmcontroltitle();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mPlayer4 = new MediaPlayer();
        mPlayer4.setOnPreparedListener(this);
        mPlayer4.setOnCompletionListener(this);
        mPlayer4.setOnErrorListener(this);
        // The restored position may lie past the end of a shorter list, in which case play's range
        // check ignores it.
        mPlayingPosition4 = VSApplicationController.getPreferences().getInt(VSKeys.PLAY_POS, 0);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder4;
    }

    @Override
    public void onDestroy() {
        // Drops pending progress and re-posted play runnables before release, so none of them runs
        // against the released player.
        mHandler4.removeCallbacksAndMessages(null);
        mPlayer4.release();
        super.onDestroy();
    }

    public void setOnMusicEventListener(OnMusicEventListener l) {
        mListener4 = l;
    }

    public int getPlayingPosition() {
        return mPlayingPosition4;
    }

    //播放列表中 position 位置的节目；可在任意线程调用，实际在主线程执行
    public void play(final int position) {
        // A call from another thread re-posts itself to the main looper and returns at once, so
        // all player access happens on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler4.post(new Runnable() {
                @Override
                public void run() {
                    play(position);
                }
            });
            return;
        }
        // Any position on an empty list, and any out-of-range position, is ignored without
        // changing any state.
        if (position < 0 || position >= VSMusicUtils.sMusicList4.size()) {
            return;
        }
        mPlayingPosition4 = position;
        VSApplicationController.getPreferences().edit().putInt(VSKeys.PLAY_POS, position).commit();
        mHandler4.removeCallbacks(mPublish4);
        // Cleared before reset, so isPlaying, seek and the getters treat the player as not ready
        // until the new track is prepared.
        isPrepared4 = false;
        mPlayer4.reset();
        try {
            mPlayer4.setDataSource(VSMusicUtils.sMusicList4.get(position).getYinpin());
            mPlayer4.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Listeners hear onChange here and again from onPrepared once the track is ready.
        if (mListener4 != null) {
            mListener4.onChange(position);
            mListener4.changefmcontroltitle();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepared4 = true;
        mp.start();
        mHandler4.post(mPublish4);
        if (mListener4 != null) {
            mListener4.onChange(mPlayingPosition4);
        }
    }

    //播完一首接着播下一首
    @Override
    public void onCompletion(MediaPlayer mp) {
        next();
    }

    //出错时停下，不再往下播
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        isPrepared4 = false;
        mHandler4.removeCallbacks(mPublish4);
        // Returning true marks the error as handled, so MediaPlayer does not then call
        // onCompletion and playback does not move on.
        return true;
    }

    public void pause() {
        if (isPlaying()) {
            mPlayer4.pause();
        }
        mHandler4.removeCallbacks(mPublish4);
    }

    //继续播放，还没准备好则从当前位置重新播放；返回当前位置
    public int resume() {
        if (isPrepared4) {
            mPlayer4.start();
            mHandler4.removeCallbacks(mPublish4);
            mHandler4.post(mPublish4);
        } else {
            // Not prepared, as after an error or before any play, so the saved track starts again
            // from the beginning.
            play(mPlayingPosition4);
        }
        return mPlayingPosition4;
    }

    //上一首，到头则转到最后一首
    public void pre() {
        int size = VSMusicUtils.sMusicList4.size();
        if (size > 0) {
            // Adding size keeps the value non-negative: with 5 entries at position 0, (0 - 1 + 5)
            // % 5 gives 4.
            play((mPlayingPosition4 - 1 + size) % size);
        }
    }

    //下一首，到尾则转到第一首
    public void next() {
        int size = VSMusicUtils.sMusicList4.size();
        if (size > 0) {
            // With 5 entries at position 4, (4 + 1) % 5 gives 0.
            play((mPlayingPosition4 + 1) % size);
        }
    }

    public void seek(int msec) {
        // Seeking before preparation is ignored.
        if (isPrepared4) {
            mPlayer4.seekTo(msec);
        }
    }

    public boolean isPlaying() {
        return isPrepared4 && mPlayer4.isPlaying();
    }

    public int getCurrentPosition4() {
        return isPrepared4 ? mPlayer4.getCurrentPosition() : 0;
    }

    public int getDuration4() {
        return isPrepared4 ? mPlayer4.getDuration() : 0;
    }
}
