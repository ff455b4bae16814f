/*
 * Requests one category's snap-up ranking by pageId and hands it to the attached view. The request
 * is bound to the view's lifecycle through bindToLife.
 */
package com.pelsavan.shoppingguide.page.rank.presenter;

import android.content.Context;

import com.dtk.lib_base.mvp.PagePresenter;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.util.ParamsUtil;
import com.pelsavan.shoppingguide.config.ApiCode;
import com.pelsavan.shoppingguide.page.rank.contract.SnapUpListContract.SnapUpListView;

import java.util.Collections;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a category's snap-up ranking for its page.
 */
public class SnapUpListPresenter extends PagePresenter<SnapUpListView> {

    public void loadSnapUpList(Context context, String pageId) {
        // With no view attached, nothing is requested and no loading state is shown.
        if (isViewAttached()) {
            getView().showLoading("");
            ApiHelper.INSTANCE.getSnapUpList(ParamsUtil.buildParams(Collections.singletonMap("pageId", pageId), context))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().bindToLife())
                    .subscribe(result -> {
                        getView().hideLoading();
                        if (result.getStatus() == ApiCode.SUCCESS) {
                            getView().showData(result.getData());
                        } else {
                            // A non-success status becomes an IllegalStateException carrying the
                            // server's message, so the view has one error path for both kinds of
                            // failure.
                            getView().showError(new IllegalStateException(result.getMsg()));
                        }
                    }, e -> getView().showError(e));
        }
    }
}
