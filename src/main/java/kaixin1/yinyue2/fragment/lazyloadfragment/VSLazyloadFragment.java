/*
 * Defers a subclass's first data load until its view exists and the fragment has been reported
 * visible, whichever happens last. onCreateView inflates the subclass layout, calls init4, hides
 * the host's panels and then checks the flags. setUserVisibleHint checks them again each time the
 * fragment becomes visible.
 */
package kaixin1.yinyue2.fragment.lazyloadfragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kaixin1.yinyue2.VSBaseActivity;

public abstract class VSLazyloadFragment extends Fragment {
    protected View rootView4;
    private boolean isVisible4;//对用户是否可见
    private boolean isInitView4;//标志位，View已经初始化完成
    public VSBaseActivity mActivity4;

    public VSLazyloadFragment() {
        super();
        isVisible4 = false;
        isInitView4 = false;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView4 = inflater.inflate(setContentView(), container, false);
        init4();
        mActivity4.showsecflayout(false);//设置第二栏layout不可见
        mActivity4.showloading(false);//设置loadding不可见
        isInitView4 = true;
        isCanLoadData4();//在初始化之后调用可加载数据函数
        return rootView4;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach runs before onCreateView, which reads this field; the cast requires a
        // VSBaseActivity host.
        mActivity4 = (VSBaseActivity) this.getActivity();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible4 = true;
            isCanLoadData4();
        } else {
            isVisible4 = false;
        }
    }
    private void isCanLoadData4() {
        //是否可加载数据
        if (isInitView4 && isVisible4) {
            lazyLoad4();
            // Clearing both flags makes lazyLoad4 run at most once per onCreateView; a later
            // visible hint alone does not reload.
            isInitView4 = false;
            isVisible4 = false;
        }
    }
    protected abstract int setContentView();//设置ContentView
    protected abstract void init4();//页面初始化
    protected abstract void lazyLoad4();//加载数据
}
