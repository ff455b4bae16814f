package com.pelsavan.shoppingguide.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dtk.lib_base.entity.SnapUpCategoryEntity;

import java.util.List;

/**
 * The pages of a pager, one per category, titled with the categories' names. The lists are read
 * at each call: pages added later show after notifyDataSetChanged().
 */
public class CategoryPagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> pages;
    private final List<SnapUpCategoryEntity> categories;

    /**
     * Both lists are kept as given and must stay the same length: page i is titled with category
     * i.
     */
    public CategoryPagerAdapter(FragmentManager fm, List<? extends Fragment> pages, List<SnapUpCategoryEntity> categories) {
        super(fm);
        this.pages = pages;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws if there are fewer categories than pages.
        return categories.get(position).getName();
    }
}
