/*
 * Splits a list of plug entries into pages of eight, and each page is a fragment that shows its
 * part of the list. getCount rounds up, and getPlugData takes page i from index i*8 up to the
 * start of the next page, or to the end of the list for the last page. upDateAll replaces the
 * contents in place, and getItemPosition makes every page be rebuilt after that.
 */
package com.elterel.sheducloud.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.elterel.sheducloud.bean.PlugBean;
import com.elterel.sheducloud.ui.fragment.AllTabFragment;

import java.util.ArrayList;
import java.util.List;

public class OfficeChildFragmentAdapter extends FragmentStatePagerAdapter {

    private List<PlugBean> datas;

    public OfficeChildFragmentAdapter(FragmentManager fm, List<PlugBean> datas) {
        super(fm);
        this.datas = datas;
    }

    private List<PlugBean> getPlugData(int i) {
        int size = datas.size();
        List<PlugBean> plugs;
        // A list of exactly eight entries is one page and is passed on without copying.
        if (size == 8) {
            plugs = datas;
        } else {
            int pos1 = i * 8;
            int pos2;
            if (i + 1 < getCount()) {
                pos2 = (i + 1) * 8;
            } else {
                // last page runs to the end of the list
                pos2 = size;
            }
            // The part is copied into a new list so that the fragment does not hold a view backed
            // by datas, which upDateAll clears and fills again.
            plugs = new ArrayList<>(datas.subList(pos1, pos2));
        }
        return plugs;
    }

    @Override
    public int getCount() {
        // For example, 16 entries give 2 pages, 17 give 3, and none give 0.
        return datas.size() % 8 > 0 ? (datas.size() / 8 + 1) : datas.size() / 8;
    }

    public List<PlugBean> getDatas() {
        return datas;
    }

    @Override
    public Fragment getItem(int position) {
        return AllTabFragment.getInstance(getPlugData(position));
    }

    /**
     * 重写这个方法，刷新Item
     * 注意：该方法如果不重写，当重新加载Pager时会去读取预期是POSITION_UNCHANGED,即不改变，当然最后也不会改变，除非添加一个Fragment进来，删除一个Fragment或者移动操作
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void upDateAll(List<PlugBean> list) {
        // This changes the same list object that was passed to the constructor and that getDatas
        // returns.
        datas.clear();
        datas.addAll(list);
        notifyDataSetChanged();
    }
}
