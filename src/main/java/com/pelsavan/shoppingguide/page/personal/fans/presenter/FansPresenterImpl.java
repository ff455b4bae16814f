/*
 * Runs the fans requests for the attached view and routes each answer. A success status passes the
 * data to the view, any other status shows the server message, and a stream error goes to onError.
 * Each request is bound to the view's lifecycle through bindToLife.
 */
package com.pelsavan.shoppingguide.page.personal.fans.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.pelsavan.shoppingguide.config.ApiCode;
import com.pelsavan.shoppingguide.page.personal.fans.contract.FansContract.FansModel;
import com.pelsavan.shoppingguide.page.personal.fans.contract.FansContract.FansPresenter;
import com.pelsavan.shoppingguide.page.personal.fans.contract.FansContract.FansView;
import com.pelsavan.shoppingguide.page.personal.fans.model.FansModelImpl;
import com.dtk.lib_base.mvp.PagePresenter;

import java.util.ArrayList;

/**
 * 类说明   fans presenter impl
 */
public class FansPresenterImpl extends PagePresenter<FansView> implements FansPresenter {
    private FansModel model = new FansModelImpl();

    @Override
    public void requestFansByType(Context context, String fansType, int page) {
        // With no view attached, nothing starts and no callback ever reaches the fragment.
        if (isViewAttached()) {
            getView().showLoading("");
            model.fetchFansByType(context, fansType, page)
                    .compose(getView().bindToLife())
                    .subscribe(result -> {
                        getView().hideLoading();
                        // A non-success status only shows the message. The fragment then keeps its
                        // pageIndex and refresh state as they were.
                        if (result.getStatus() == ApiCode.SUCCESS) {
                            getView().showFansResponse(result.getData());
                        } else {
                            getView().showMessage(result.getMsg());
                        }
                    }, e -> {
                        getView().onError(e);
                    });
        }
    }

    @Override
    public void requestAgentFans(Context context, int page, String agentId) {
        // An empty or null agentId also skips the request. The fragment then stays in its loading
        // state.
        if (isViewAttached() && !TextUtils.isEmpty(agentId)) {
            getView().showLoading("");
            model.fetchAgentFans(context, page, agentId)
                    .compose(getView().bindToLife())
                    .subscribe(result -> {
                        getView().hideLoading();
                        if (result != null) {
                            if (result.getStatus() == ApiCode.SUCCESS) {
                                getView().showFansList(result.getData());
                            } else {
                                getView().showMessage(result.getMsg());
                            }
                        } else {
                            // A null result is treated as an empty page. The fragment shows it as
                            // no fans on the first page, or as the end of the list later.
                            getView().showFansList(new ArrayList<>());
                        }
                    }, e -> {
                        getView().onError(e);
                    });
        }
    }
}
