/*
 * Hosts a horizontal list of five fixed titles above a fragment container. Opening the screen and
 * clicking any title both replace the container's content with a new VSMyFragment built on the
 * same mzuowen4 list. Only the "info" string argument differs between the two paths, and the
 * clicked position plays no part in what is shown.
 */
package kaixin1.yinyue2;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import kaixin1.yinyue2.fragment.VSHorizontalListViewAdapter;
import kaixin1.yinyue2.fragment.VSMyFragment;
import kaixin1.yinyue2.mdoel.VZuowen;

public class VSListViewFragActivity extends FragmentActivity implements AdapterView.OnItemClickListener{
    List<VZuowen> listinfoInfos = new ArrayList<VZuowen>();

    private VSMyFragment mMyFragment;

    private VSHorizontalListView mhorizontallistView;
    private VSHorizontalListViewAdapter mhorizontaladapter;
    List<VZuowen> mzuowen4 = new ArrayList<VZuowen>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listviewfrag);

        initView4();
    }

    private void initView4() {
        mhorizontallistView = (VSHorizontalListView) findViewById(R.id.listview);
        // 获取宽度
        int screenWidth4 = getWindowManager().getDefaultDisplay().getWidth();
        String[] mtitle4 = {"零售","零退","批销","批退","调剂",};
        mhorizontaladapter = new VSHorizontalListViewAdapter(getApplicationContext(),
                screenWidth4, mtitle4);
        mhorizontallistView.setAdapter(mhorizontaladapter);
        mhorizontallistView.setOnItemClickListener(this);

        //切换Fragment
        mMyFragment = new VSMyFragment(mzuowen4);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container,
                mMyFragment);
        Bundle mBundle = new Bundle();

        mBundle.putSerializable("info",
                "生命之声");
        // The arguments are attached before commit, while the fragment is not yet added, so they
        // are in place when the fragment is created.
        mMyFragment.setArguments(mBundle);
        fragmentTransaction.commit();
    }

    // 点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // 更新adapter重新设置选定位置
        mhorizontaladapter.notifyDataSetChanged();
        //切换Fragment
        mMyFragment = new VSMyFragment(mzuowen4);
        // Each click builds and commits a fresh transaction; replace removes the previous
        // VSMyFragment and no back-stack entry is added, so Back leaves the activity instead of
        // returning to the earlier fragment.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container,
                mMyFragment);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("info",
                "我们");
        mMyFragment.setArguments(mBundle);
        fragmentTransaction.commit();
    }
}
