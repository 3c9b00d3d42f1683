/*
 * Supplies a ViewPager with exactly two pages. Each page is a RecyclerViewFragment built from the
 * flag given at construction and its page index, 0 or 1.
 */
package com.elterel.sheducloud.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elterel.sheducloud.ui.fragment.RecyclerViewFragment;

public class ViewPagerSelectedFragmentAdapter extends FragmentPagerAdapter {

    private int flag;

    public ViewPagerSelectedFragmentAdapter(FragmentManager fm, int flag) {
        super(fm);
        this.flag = flag;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        return RecyclerViewFragment.getInstance(flag, position);
    }

}
