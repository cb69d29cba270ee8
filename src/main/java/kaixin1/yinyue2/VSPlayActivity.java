/*
 * Full-screen player screen that mirrors and drives the playback service held in mPlayService. The
 * service is bound in onStart and unbound in onStop. While it is bound, onPublish pushes progress
 * ticks into the seek bar and time label, and onChange triggers a full refresh through updateUI4.
 * Taps on the previous, play and next buttons and releases of the seek bar go to the service, and
 * those handlers do nothing while mPlayService is null.
 */
package kaixin1.yinyue2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import kaixin1.yinyue2.utils.VSMusicUtils;
import kaixin1.yinyue2.utils.VSTimeUtil;

//全屏播放界面：显示并控制 PlayService 当前播放的节目
public class VSPlayActivity extends VSBaseActivity implements View.OnClickListener {
    private TextView mTitle4, mTime4;
    private SeekBar mProgress4;
    private ImageView mPre4, mPlay4, mNext4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        mTitle4 = findViewById(R.id.tv_full_title);
        mTime4 = findViewById(R.id.tv_full_time);
        mProgress4 = findViewById(R.id.sb_full_progress);
        mPre4 = findViewById(R.id.iv_full_pre);
        mPlay4 = findViewById(R.id.iv_full_play);
        mNext4 = findViewById(R.id.iv_full_next);
        mPre4.setOnClickListener(this);
        mPlay4.setOnClickListener(this);
        mNext4.setOnClickListener(this);
        mProgress4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the thumb is released, not on every progress change. The bar's
                // max comes from getDuration4, so progress uses the same units: with a duration of
                // 180000 and the thumb at the middle, seek receives 90000.
                if (mPlayService != null) {
                    mPlayService.seek(seekBar.getProgress());
                }
            }
        });
    }

    //本界面自己就是播放器，不加底部播放控制
    @Override
    public void initData4() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with allowUnbindService in onStop, so binding is requested each time the screen
        // becomes visible.
        allowBindService();
    }

    @Override
    protected void onStop() {
        super.onStop();
        allowUnbindService();
    }

    @Override
    public void onPublish(int progress) {
        // Only the position moves here; the bar's max is set in updateUI4.
        mProgress4.setProgress(progress);
        showtime4();
    }

    @Override
    public void onChange(int position) {
        updateUI4();
    }

    private void showtime4() {
        mTime4.setText(VSTimeUtil.formatInt(mPlayService.getCurrentPosition4()) + "/" + VSTimeUtil.formatInt(mPlayService.getDuration4()));
    }

    //标题、进度、时间和播放按钮
    private void updateUI4() {
        if (mPlayService == null) {
            return;
        }
        // Guards the list lookup: a playing index at or past the end of sMusicList4 leaves the
        // previous title in place.
        if (mPlayService.mPlayingPosition4 < VSMusicUtils.sMusicList4.size()) {
            mTitle4.setText(VSMusicUtils.sMusicList4.get(mPlayService.mPlayingPosition4).getContent());
        }
        mProgress4.setMax(mPlayService.getDuration4());
        mProgress4.setProgress(mPlayService.getCurrentPosition4());
        showtime4();
        mPlay4.setImageResource(mPlayService.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    public void onClick(View v) {
        if (mPlayService == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_full_play:
                if (mPlayService.isPlaying()) {
                    mPlayService.pause();
                } else {
                    mPlayService.resume();
                }
                // Refreshes at once so the button icon matches the new isPlaying state; the
                // previous and next branches do not call updateUI4 here.
                updateUI4();
                break;
            case R.id.iv_full_pre:
                mPlayService.pre();
                break;
            case R.id.iv_full_next:
                mPlayService.next();
                break;
            default:
                break;
        }
    }
}
