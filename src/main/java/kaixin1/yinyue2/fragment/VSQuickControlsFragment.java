/*
 * A playback control bar that reads and drives the host activity's play service. onAttach casts
 * the host to VSBaseActivity, and each control checks mActivity4.mPlayService for null before use.
 * While playing, updateUI starts the cover rotation and a self-repeating 300 ms handler loop in
 * updatePlayTime; otherwise it cancels that loop. The seek bar's max is the duration and its
 * progress is the current position. Play, previous and next require a network and a non-empty
 * VSMusicUtils.sMusicList4, and tapping the bar body opens VSPlayActivity. onStart binds the
 * service only for a host whose class name contains VSFirstImplementionsActivity, while onStop
 * always asks the host to unbind.
 */
package kaixin1.yinyue2.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import kaixin1.yinyue2.R;
import kaixin1.yinyue2.VSBaseActivity;
import kaixin1.yinyue2.VSPlayActivity;
import kaixin1.yinyue2.circle.VFocusTextView;
import kaixin1.yinyue2.circle.Vsubrotatecircleimageview;
import kaixin1.yinyue2.interfaces.VIPlayAudio;
import kaixin1.yinyue2.utils.VSMusicUtils;
import kaixin1.yinyue2.utils.VSNetworkUtils;
import kaixin1.yinyue2.utils.VSTimeUtil;

public class VSQuickControlsFragment extends Fragment implements
        View.OnClickListener {
    private String TAG = "VSQuickControlsFragment";

    private TextView mTitle;
    private TextView subtvPlayTime4;
    /**
     * The only message code the handler acts on; updatePlayTime removes pending copies before
     * posting one, so at most one tick is queued at a time.
     */
    private static final int UPDATE_PLAY_TIME4 = 1;

    private ImageView ivpre, ivPlay,ivnext;
    private VFocusTextView tvplaytitle4;
    private RelativeLayout rlcontroller;
    private Vsubrotatecircleimageview msubimage4;


    private VIPlayAudio mAudioPlayService;
    private View rootView4;
    /**
     * True between onPause and onResume; setProgress ignores calls while it is set.
     */
    private boolean isPause;
    private VSBaseActivity mActivity4;


    /**
     * 滚动条，显示当前播放进度
     */
    private SeekBar mMusicProgress4;
    private Handler mHandler4 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        if(msg.what==UPDATE_PLAY_TIME4)
        {
            updatePlayTime();
        }
            super.handleMessage(msg);
        }
    };


    public static VSQuickControlsFragment newInstance() {
        return new VSQuickControlsFragment();
    }

    public void initaudioplayservice(VIPlayAudio mAudioPlayService4)
    {
        this.mAudioPlayService=mAudioPlayService4;
    }




    /**
     * 滚动条拖动事件监听
     */
    private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The bar's max comes from getDuration4, so the progress handed to seek is in the same
            // units as the duration.
            int progress = seekBar.getProgress();
            if (mActivity4.mPlayService != null) {
                mActivity4.mPlayService.seek(progress);
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {

        }
    };

    @Override
public  void  onAttach(Activity activity)
{
    super.onAttach(activity);
    // Requires the host to be a VSBaseActivity, otherwise the cast throws ClassCastException;
    // almost every method here relies on this reference.
    mActivity4 = (VSBaseActivity) getActivity();
}

    /**
     * 判断当前fragment所属activity
     */
    public boolean iscuractivity(String curactivity)
    {
       String className=getActivity().getClass().getName();
           // Matches with contains on the fully qualified class name, so a simple name works; for
           // example, VSPlayActivity matches kaixin1.yinyue2.VSPlayActivity.
           if(className.contains(curactivity))
           {
               return  true;
           }
        else
        {
            return  false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so onAttach runs again on the new host and
        // refreshes mActivity4.
        setRetainInstance(true);

    }

    public   void    inittvplaytitle()
    {
        if(VSMusicUtils.sMusicList4.size()>0) {
            if (mActivity4.mPlayService != null) {
                // mPlayingPosition4 indexes sMusicList4 directly, so it must lie within the list's
                // bounds once the list is non-empty.
                tvplaytitle4.setText(VSMusicUtils.sMusicList4.get(mActivity4.mPlayService.mPlayingPosition4).getContent());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView4 = inflater
                .inflate(R.layout.fmsubcontroller, container, false);

        subtvPlayTime4 = (TextView) rootView4.findViewById(R.id.subtv_play_time);

        msubimage4=(Vsubrotatecircleimageview)rootView4.findViewById(R.id.iv_play_icon);
        ivpre = (ImageView) rootView4.findViewById(R.id.iv_pre);


        ivPlay = (ImageView) rootView4.findViewById(R.id.iv_play);
        ivnext = (ImageView) rootView4.findViewById(R.id.iv_next);

        tvplaytitle4 = (VFocusTextView) rootView4.findViewById(R.id.tv_play_title);


        rlcontroller = (RelativeLayout) rootView4.findViewById(R.id.rl_controller);


        mMusicProgress4 = (SeekBar) rootView4
                .findViewById(R.id.play_progress);
        mMusicProgress4.setOnSeekBarChangeListener(mSeekBarChangeListener);


        ivpre.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
      ivnext.setOnClickListener(this);
        rlcontroller.setOnClickListener(this);
        // Called before the view is returned, so a service that is already playing shows its
        // rotation, time and title straight away; it needs the views found above.
        updateUI();
        return rootView4;
    }


    @Override
    public void onStart() {
        super.onStart();
       String className= getActivity().getClass().getName();
        if (className.contains("VSFirstImplementionsActivity")) {
            mActivity4.allowBindService();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    public void onPause() {
        isPause = true;
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mActivity4.allowUnbindService();
    }

    public void setProgress(int progress) {
        // Skips seek bar updates between onPause and onResume.
        if (isPause) {
            return;
        }
        mMusicProgress4.setProgress(progress);
    }


    public void onMusicListChanged() {
    }

    /**
     * 更新当前播放时间
     */
    public void updatePlayTime() {
        // Removing any pending tick first means repeated calls from updateUI and onPlay never
        // stack several loops.
        cancelMessage();
        if (mActivity4.mPlayService == null) {
            // Without a service the loop stops here, because no new tick is posted.
            return;
        }

        // Shows the formatted current position and total duration joined by a slash.
        subtvPlayTime4.setText(VSTimeUtil.formatInt(mActivity4.mPlayService.getCurrentPosition4()) + "/" + VSTimeUtil.formatInt(mActivity4.mPlayService.getDuration4()));
        mMusicProgress4.setProgress(mActivity4.mPlayService.getCurrentPosition4());
        // Schedules the next refresh in 300 ms; the loop continues until cancelMessage runs or the
        // service is null.
        mHandler4.sendEmptyMessageDelayed(UPDATE_PLAY_TIME4, 300);

    }


    public void cancelMessage() {
        mHandler4.removeMessages(UPDATE_PLAY_TIME4);
    }

    private void onItemPlay(int position) {
    }

    public void onPlay(int position) {
      // An empty list or a negative position returns early and leaves the icon, max and loop
      // unchanged.
      if(VSMusicUtils.sMusicList4.isEmpty()||position<0)
      {
          return;
      }
        if (mActivity4.mPlayService != null) {
            mMusicProgress4.setMax(mActivity4.mPlayService.getDuration4());
        }
        onItemPlay(position);

        if (mActivity4.mPlayService != null) {
            if (mActivity4.mPlayService.isPlaying()) {
                ivPlay.setImageResource(android.R.drawable.ic_media_pause);
            } else {
                ivPlay.setImageResource(android.R.drawable.ic_media_play);
            }
        }
  // updateUI also starts the rotation, sets the max and restarts the time loop when the service is
  // playing, then refreshes the title.
  updateUI();
    }

    public void updateUI() {
        if (mActivity4.mPlayService != null) {
            if (mActivity4.mPlayService.isPlaying()) {
                msubimage4.startrotate4();
                mMusicProgress4.setMax(mActivity4.mPlayService.getDuration4());
                updatePlayTime();
            } else {
                cancelMessage();
            }
        }
        inittvplaytitle();
    }

    @Override
    public void onClick(View v) {
        // The network is checked before the list, so with no network the empty-list message is
        // never shown.
        if (!VSNetworkUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), "网络不给力，检查下网络吧",  Toast.LENGTH_SHORT).show();
            return;
        }
        if(VSMusicUtils.sMusicList4.isEmpty())
        {
            Toast.makeText(mActivity4, "请选择节目哦",  Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()) {
            case R.id.iv_play: {
                if (mActivity4.mPlayService != null) {
                    if (mActivity4.mPlayService.isPlaying()) {
                        mActivity4.mPlayService.pause();
                        ivPlay.setImageResource(android.R.drawable.ic_media_play);
                        msubimage4.stoprotate4();
                    }
                    else
                    {
                        // The value returned by resume is used as the position for onPlay, which
                        // then refreshes the play icon, the seek bar and the time loop.
                        onPlay(mActivity4.mPlayService.resume());
                        msubimage4.startrotate4();
                    }
                }
            }
            break;
            case R.id.iv_pre: {
                    if (mActivity4.mPlayService != null) {
                        // Nothing in this fragment refreshes the bar after pre or next; the icon
                        // and title change only on a later updateUI or onPlay.
                        mActivity4.mPlayService.pre();
                    }

            }
            break;
            case R.id.iv_next: {
                if (mActivity4.mPlayService != null) {
                    mActivity4.mPlayService.next();

                }
            }
                break;
            case R.id.rl_controller: {
                // Opening the full player also needs the network and list checks above to pass.
                startActivity(new Intent(mActivity4, VSPlayActivity.class));
                break;
            }
            default:
                break;
        }

    }


}
