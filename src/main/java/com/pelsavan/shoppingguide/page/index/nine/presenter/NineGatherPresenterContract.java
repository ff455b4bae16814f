package com.pelsavan.shoppingguide.page.index.nine.presenter;

/**
 * A nine goods list's presenter: refresh() starts the list over, loadData(code) loads its first
 * page (70002 with the loading state, 70001 from pull to refresh).
 */
public interface NineGatherPresenterContract {

    void refresh();

    /**
     * refresh() must have run first, because the results go into the adapter it makes.
     */
    void loadData(int code);
}
