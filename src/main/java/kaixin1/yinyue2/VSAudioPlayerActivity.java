/*
 * Plays a list of VMusicItem passed in the intent extras "data" and "position". It reuses one
 * MediaPlayer per track: reset, set the source, prepare asynchronously, and start once prepared.
 * At completion it either replays the track or moves to the next one, depending on the play mode.
 * The mode is stored in preferences and read back on the next launch. While playing, a handler
 * message refreshes the time and seek bar every 500 ms. isPrepared4 guards every player query.
 */
package kaixin1.yinyue2;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.Random;

import kaixin1.yinyue2.bean.VMusicItem;
import kaixin1.yinyue2.circle.Vrotatecircleimageview;
import kaixin1.yinyue2.interfaces.VAudioUI;
import kaixin1.yinyue2.interfaces.VIPlayAudio;
import kaixin1.yinyue2.utils.VSKeys;
import kaixin1.yinyue2.utils.VSTimeUtil;

//音频播放界面：从 position 开始播放 data 中的 VMusicItem 列表
public class VSAudioPlayerActivity extends Activity implements VIPlayAudio, VAudioUI {
    @BindView(R.id.iv_visual_effect)
    ImageView mVisualEffect;
    @BindView(R.id.tv_artist)
    TextView mArtist;
    @BindView(R.id.tv_play_time)
    TextView mPlayTime;
    @BindView(R.id.sb_audio)
    SeekBar mAudio;
    @BindView(R.id.btn_play_mode)
    Button mPlayMode;
    @BindView(R.id.btn_pre)
    Button mPre;
    @BindView(R.id.btn_play)
    Button mPlay;
    @BindView(R.id.btn_next)
    Button mNext;
    @BindView(R.id.mrotateImageView)
    Vrotatecircleimageview mrotateImageView4;

    //播放模式：0 列表循环，1 单曲循环，2 随机播放
    private static final String[] MODES4 = {"列表循环", "单曲循环", "随机播放"};
    /**
     * The only message code the handler reacts to.
     */
    private static final int UPDATE_PLAY_TIME4 = 1;
    private ArrayList<VMusicItem> mlists4;
    private int mPosition4;
    private int mPlayMode4;
    private MediaPlayer mPlayer4;
    /**
     * Reads of position and duration return 0 while this is false. isPlaying() then reports false,
     * so the player is never queried before prepare or after reset or an error.
     */
    private boolean isPrepared4;
    private ImageLoader imageLoader4;
    //播放时每 500 毫秒刷新时间和进度
    private Handler mHandler4 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_PLAY_TIME4) {
                updatePlayTime4();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_player);
        ButterKnife.bind(this);
        imageLoader4 = VSApplicationController.getInstance().getImageLoader4();
        // The list must be present and non-empty, because openAudio reads from it immediately at
        // the end of onCreate.
        mlists4 = (ArrayList<VMusicItem>) getIntent().getSerializableExtra("data");
        mPosition4 = getIntent().getIntExtra("position", 0);
        // The stored value indexes MODES4, so it must be 0 to 2, or setText throws.
        mPlayMode4 = VSApplicationController.getPreferences().getInt(VSKeys.CURRENT_MODE, 0);
        mPlayMode.setText(MODES4[mPlayMode4]);

        mPlayer4 = new MediaPlayer();
        mPlayer4.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                isPrepared4 = true;
                // Preparing always leads straight into playback, so opening a track means it
                // starts playing.
                start();
            }
        });
        mPlayer4.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // In single-loop mode start() on the completed player replays the same track from
                // the beginning.
                if (mPlayMode4 == 1) {
                    start();
                } else {
                    next();
                }
            }
        });
        //跳转是异步的，完成后再刷新时间和进度
        mPlayer4.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                updatePlayTime4();
            }
        });
        //出错时停下，不触发 onCompletion
        mPlayer4.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // With isPrepared4 false, the next play tap goes through openAudio and reopens the
                // track.
                isPrepared4 = false;
                updatePlayState4();
                return true;
            }
        });

        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_play:
                        // Three cases: playing pauses, prepared but paused resumes, and anything
                        // else (still loading or after an error) reopens the current track.
                        if (isPlaying()) {
                            pause();
                        } else if (isPrepared4) {
                            start();
                        } else {
                            openAudio();
                        }
                        break;
                    case R.id.btn_pre:
                        pre();
                        break;
                    case R.id.btn_next:
                        next();
                        break;
                    case R.id.btn_play_mode:
                        mPlayMode.setText(MODES4[switchPlayMode4()]);
                        break;
                    default:
                        break;
                }
            }
        };
        mPlay.setOnClickListener(clicks);
        mPre.setOnClickListener(clicks);
        mNext.setOnClickListener(clicks);
        mPlayMode.setOnClickListener(clicks);
        mAudio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the thumb is released. The progress is in milliseconds
                // because the bar's max is the duration.
                seekTo(seekBar.getProgress());
            }
        });

        openAudio();
    }

    @Override
    protected void onDestroy() {
        onRelease();
        super.onDestroy();
    }

    //打开当前位置的音频，准备好后开始播放
    @Override
    public void openAudio() {
        // The flag is cleared and pending ticks removed before reset, so no tick queries a player
        // that is being reset. reset() returns the player to idle, the only state where
        // setDataSource is allowed.
        isPrepared4 = false;
        mHandler4.removeMessages(UPDATE_PLAY_TIME4);
        mPlayer4.reset();
        try {
            mPlayer4.setDataSource(getCurrentMusicItem().getUrl());
            // prepareAsync returns at once. Playback begins in onPrepared.
            mPlayer4.prepareAsync();
        } catch (Exception e) {
            // If the source cannot be set, the player stays unprepared and the UI below still
            // shows the item with 0/0.
            e.printStackTrace();
        }
        updateUI(getCurrentMusicItem());
    }

    @Override
    public void start() {
        mPlayer4.start();
        updatePlayState4();
        // Refreshing the time here also starts the 500 ms tick chain, now that isPlaying() is
        // true.
        updatePlayTime4();
    }

    @Override
    public void pause() {
        mPlayer4.pause();
        mHandler4.removeMessages(UPDATE_PLAY_TIME4);
        updatePlayState4();
    }

    //下一首：随机模式任选一首，否则按顺序，到尾转到第一首
    @Override
    public void next() {
        if (mPlayMode4 == 2) {
            // The random pick can return the current index. Example: a list of 5 yields 0 to 4. An
            // empty list makes nextInt throw.
            mPosition4 = new Random().nextInt(mlists4.size());
        } else {
            // Example: position 4 of 5 wraps to 0.
            mPosition4 = (mPosition4 + 1) % mlists4.size();
        }
        openAudio();
    }

    //上一首，到头转到最后一首
    @Override
    public void pre() {
        // Adding the size keeps the operand non-negative, since Java's % keeps the sign of the
        // dividend. Example: position 0 of 5 gives (0-1+5)%5 = 4.
        mPosition4 = (mPosition4 - 1 + mlists4.size()) % mlists4.size();
        openAudio();
    }

    @Override
    public boolean isPlaying() {
        return isPrepared4 && mPlayer4.isPlaying();
    }

    @Override
    public int getCurrentPosition4() {
        return isPrepared4 ? mPlayer4.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration4() {
        return isPrepared4 ? mPlayer4.getDuration() : 0;
    }

    @Override
    public void seekTo(int progress4) {
        if (isPrepared4) {
            // The seek finishes asynchronously, and onSeekComplete then refreshes the display.
            mPlayer4.seekTo(progress4);
        }
    }

    @Override
    public VMusicItem getCurrentMusicItem() {
        return mlists4.get(mPosition4);
    }

    @Override
    public int getCurrentPlayMode4() {
        return mPlayMode4;
    }

    //切换播放模式并保存
    @Override
    public int switchPlayMode4() {
        // Cycles through 0, 1, 2, then back to 0. commit() writes synchronously, so the mode is
        // stored before this returns.
        mPlayMode4 = (mPlayMode4 + 1) % MODES4.length;
        VSApplicationController.getPreferences().edit().putInt(VSKeys.CURRENT_MODE, mPlayMode4).commit();
        return mPlayMode4;
    }

    //显示当前节目的标题和封面
    @Override
    public void updateUI(VMusicItem musicItem4) {
        mArtist.setText(musicItem4.getTitle());
        if (!TextUtils.isEmpty(musicItem4.getImage())) {
            // Passing 0 for both resource ids means no placeholder and no error image is set.
            imageLoader4.get(musicItem4.getImage(), ImageLoader.getImageListener(mrotateImageView4, 0, 0));
        }
        updatePlayTime4();
        updatePlayState4();
    }

    @Override
    public void onRelease() {
        // Every pending message is removed before release, so no tick reaches a released player.
        // The player cannot be used after this call.
        mHandler4.removeCallbacksAndMessages(null);
        mrotateImageView4.stoprotate4();
        mPlayer4.release();
    }

    //播放按钮文字、封面旋转和动效随播放状态变化
    private void updatePlayState4() {
        if (isPlaying()) {
            mPlay.setText("暂停");
            mrotateImageView4.startrotate4();
            mVisualEffect.setVisibility(View.VISIBLE);
        } else {
            mPlay.setText("播放");
            mrotateImageView4.stoprotate4();
            mVisualEffect.setVisibility(View.INVISIBLE);
        }
    }

    private void updatePlayTime4() {
        // Removing first keeps calls from start, seek completion and updateUI from stacking
        // several tick chains. At most one chain stays scheduled, and only while playing.
        mHandler4.removeMessages(UPDATE_PLAY_TIME4);
        mAudio.setMax(getDuration4());
        mAudio.setProgress(getCurrentPosition4());
        mPlayTime.setText(VSTimeUtil.formatInt(getCurrentPosition4()) + "/" + VSTimeUtil.formatInt(getDuration4()));
        if (isPlaying()) {
            mHandler4.sendEmptyMessageDelayed(UPDATE_PLAY_TIME4, 500);
        }
    }
}
