/*
 * Shows a caller-supplied list of fragments as view pager pages, one page per element, in list
 * order.
 */
package frame.fragment.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ListPagerAdapter extends FragmentPagerAdapter{
	List<Fragment> fragments=new ArrayList<Fragment>();
	public ListPagerAdapter(FragmentManager fm,List<Fragment> list) {
		super(fm);
		// Keeps a reference to the caller's list rather than a copy.
		fragments=list;
	}
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}
