/*
 * Base activity that adds a bottom quick-control fragment and connects it to a bound PlayService.
 * onCreate adds the fragment through initData4 and showQuickControl. Subclasses then call
 * allowBindService and allowUnbindService. Once the service connects, its music-event listener
 * forwards progress to onPublish, position changes to onChange and title changes to the fragment.
 * playservice_isopen records whether a binding is registered.
 */
package kaixin1.yinyue2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kaixin1.yinyue2.fragment.VSQuickControlsFragment;
import kaixin1.yinyue2.services.PlayService;

//基础界面，负责绑定播放服务并显示底部播放控制
public class VSBaseActivity extends FragmentActivity {
    /**
     * Set by showQuickControl during onCreate. onPublish and onChange call into it, so they depend
     * on onCreate having run.
     */
    public VSQuickControlsFragment fragment;
    private ProgressBar loading4;
    //正真播放
    public PlayService mPlayService;
    //用于存放 bindService(Intent intent, ServiceConnection conn, int flags)的参数
    Intent mintent;
    private LinearLayout msecfllayout4;
    /**
     * This is 1 once bindService has registered the connection. Unbinding is skipped otherwise,
     * since unbindService throws IllegalArgumentException for a connection that is not registered.
     */
    private int playservice_isopen = 0;
    //为了服务连接与断开
    private ServiceConnection mPlayServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mPlayService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to PlayService's own PlayBinder to reach the service object.
            mPlayService = ((PlayService.PlayBinder) service).getService();
            //在该服务连接后监听音乐播放事件
            mPlayService.setOnMusicEventListener(mMusicEventListener);
           //标记该服务已经打开
            playservice_isopen = 1;
            //从service里获取当前歌曲在歌曲集中的位置
            onChange(mPlayService.getPlayingPosition());
        }
    };
    /**
     * Forwards to the activity's public onPublish and onChange, so subclasses can override how
     * events are shown.
     */
    private PlayService.OnMusicEventListener mMusicEventListener = new PlayService.OnMusicEventListener() {
        @Override
        public void onPublish(int progress) {
            VSBaseActivity.this.onPublish(progress);
        }

        @Override
        public void onChange(int position) {
            VSBaseActivity.this.onChange(position);
        }

        @Override
        public void changefmcontroltitle() {
            if(fragment!=null){
                fragment.inittvplaytitle();
            }
        }

    };

    //添加底部播放控制fragment
    public void showQuickControl(boolean show) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Each call creates a new fragment, adds it to bottom_container and replaces the field.
        fragment = VSQuickControlsFragment.newInstance();
        ft.add(R.id.bottom_container, fragment);
        ft.commit();
        // Runs the commit at once, so the fragment is attached before anything calls it.
        fragmentManager.executePendingTransactions();
    }

    //设置二级容器布局是否隐藏
    public void showsecflayout(boolean value) {
        // The container is looked up on every call, so the current layout must contain
        // secfllayout.
        msecfllayout4 = (LinearLayout) findViewById(R.id.secfllayout);
        if (value) {
            msecfllayout4.setVisibility(View.VISIBLE);
        } else {
            msecfllayout4.setVisibility(View.GONE);
        }

    }

    //转圈是否显示
    public void showloading(boolean show) {
        loading4 = (ProgressBar) findViewById(R.id.loading);
        if (show) {
            loading4.setVisibility(View.VISIBLE);
        } else {
            loading4.setVisibility(View.GONE);
        }

    }


    //注册mintent
    //绑定服务
    public void allowBindService() {
        mintent = new Intent(this, PlayService.class);
        // bindService returns true when the binding was requested, and only then is the flag set.
        if (bindService(mintent, mPlayServiceConnection, Context.BIND_AUTO_CREATE)) {
            playservice_isopen = 1;
        }
    }

    //关闭绑定服务
    public void allowUnbindService() {
        if (mPlayServiceConnection != null&&playservice_isopen==1) {
            // Resetting the flag afterwards makes a second call do nothing.
            unbindService(mPlayServiceConnection);
            playservice_isopen=0;
        }
    }

    //当首次进入base的onCreate执行此方法
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData4();
    }

    public void initData4() {
        showQuickControl(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onPublish(int progress) {
        fragment.setProgress(progress);
    }

    //当前歌曲值（在歌曲集合中的位置）传递给fragment
    public void onChange(int position) {
        // Negative positions are not passed to the fragment.
        if (position < 0) {
            return;
        }

        fragment.onPlay(position);

    }

}
