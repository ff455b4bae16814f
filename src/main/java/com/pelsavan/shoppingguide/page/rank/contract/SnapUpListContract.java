/*
 * Declares what the snap-up list presenter calls on its page: showData with a loaded ranking, and
 * showError with any failure.
 */
package com.pelsavan.shoppingguide.page.rank.contract;

import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.mvp.BaseView;

/**
 * A category's page of the snap-up ranking.
 */
public interface SnapUpListContract {

    interface SnapUpListView extends BaseView {
        void showData(SnapUpListItemEntityPhp data);

        void showError(Throwable e);
    }
}
