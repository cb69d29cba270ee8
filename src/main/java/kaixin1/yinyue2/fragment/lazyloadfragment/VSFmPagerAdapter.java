/*
 * Gives a ViewPager its pages from a fixed list of fragments, by position.
 * FragmentStatePagerAdapter may destroy pages out of view and keep only their saved state.
 */
package kaixin1.yinyue2.fragment.lazyloadfragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class VSFmPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList4;
    private FragmentManager fm ;
    public VSFmPagerAdapter(List<Fragment> fragmentList4, FragmentManager fm) {
        super(fm);
        this.fragmentList4 = fragmentList4;
        this.fm = fm;
    }

    @Override
    public int getCount() {
        // A null or empty list gives a count of 0, so the pager asks getItem for no positions.
        if(fragmentList4 == null || fragmentList4.isEmpty()){
            return 0;
        }
        else{
            return fragmentList4.size();
        }
    }

	@Override
	public Fragment getItem(int position) {
		return fragmentList4.get(position);
	}
}
