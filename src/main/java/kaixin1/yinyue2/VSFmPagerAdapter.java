/*
 * Supplies a ViewPager with pages taken straight from the caller's list of fragments, one page per
 * entry in list order; the adapter keeps that list itself rather than a copy of it.
 */
package kaixin1.yinyue2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class VSFmPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList4;
    private FragmentManager fm;

    public VSFmPagerAdapter(List<Fragment> fragmentList4, FragmentManager fm) {
        super(fm);
        this.fragmentList4 = fragmentList4;
        this.fm = fm;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero pages, so the pager never asks getItem for any
        // position.
        if (fragmentList4 ==null || fragmentList4.isEmpty()){
            return 0;
        }
        return fragmentList4.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList4.get(position);
    }
}
