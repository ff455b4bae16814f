package com.pelsavan.shoppingguide.page.index.personal.presenter;

/**
 * What the personal-center page asks of its presenter.
 */
public interface IIndexPersonalCenterPresenter {

    /** Loads the page's data, showing the skeleton until it arrives. */
    void loadData();

    /** Loads the page's data again, so that it shows the present state (a login, a check-in). */
    void refresh();
}
