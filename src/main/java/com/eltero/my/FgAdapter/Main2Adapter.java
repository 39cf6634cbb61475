/*
 * Supplies a view pager with one child fragment per tag, titled by the tag's name; the fragments
 * are built once in the constructor and handed out by position.
 */
package com.eltero.my.FgAdapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.eltero.my.Bean.Main2ClassFyBean;
import com.eltero.my.framgent.Main2ChildFragment;

import java.util.ArrayList;
import java.util.List;

public class Main2Adapter extends FragmentPagerAdapter {
    private List<Main2ClassFyBean.TagListBean> list;
    private List<Fragment> fragments = new ArrayList<>();



    public Main2Adapter(FragmentManager fm, List<Main2ClassFyBean.TagListBean> list) {
        super(fm);
        this.list = list;
        // Fragment i gets tag i's id under the key "id" in its arguments, so the fragment list
        // stays the same length and order as the tag list that getCount reads.
        for (int i = 0; i < this.list.size(); i++) {
            Main2ChildFragment main2ChildFragment1 = new Main2ChildFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id",list.get(i).getTagId());
            main2ChildFragment1.setArguments(bundle);
            fragments.add(main2ChildFragment1);

        }
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null only when no tags were given.
        return fragments.size() == 0 ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getTagName();
    }

}
