package com.pelsavan.shoppingguide.page.index.home.presenter;

/**
 * A home category page's presenter.
 */
public interface CategoryPresenter {

    /** The list's first shown row; the float buttons show it. */
    void setCurrentPosition(int position);

    /**
     * In CategoryPresenterImpl, setCurrentPosition and onLoginStateChanged do nothing until this
     * has run.
     */
    void initListAdapter();

    void initOrderBy();

    /** Loads the goods from the first page: 70001 pull to refresh, 70002 first load or retry. */
    void loadData(int code);

    /**
     * Reloads from the first page, with the loading view, once the list exists.
     */
    void onLoginStateChanged();
}
