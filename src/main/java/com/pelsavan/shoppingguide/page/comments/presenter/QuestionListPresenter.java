/*
 * Fetches a goods' questions for the questions page; the request runs on the io scheduler,
 * delivers on the main thread, and bindToLife ties the subscription to the view's lifecycle.
 */
package com.pelsavan.shoppingguide.page.comments.presenter;

import android.content.Context;

import com.dtk.lib_base.mvp.PagePresenter;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.util.ParamsUtil;
import com.pelsavan.shoppingguide.config.ApiCode;
import com.pelsavan.shoppingguide.page.comments.contract.QuestionListContract.QuestionListView;

import java.util.Collections;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a goods' questions for the questions page.
 */
public class QuestionListPresenter extends PagePresenter<QuestionListView> {

    public void requestQuestions(Context context, String id) {
        // The request is made only while a view is attached; otherwise the call does nothing.
        if (isViewAttached()) {
            ApiHelper.INSTANCE.getGoodsQuestions(ParamsUtil.buildParams(Collections.singletonMap("goodsId", id), context))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().bindToLife())
                    .subscribe(result -> {
                        // Only a success status reaches onQuestionsLoaded; any other status shows
                        // the server's message, and a thrown error goes to onError.
                        if (result.getStatus() == ApiCode.SUCCESS) {
                            getView().onQuestionsLoaded(result.getData());
                        } else {
                            getView().showMessage(result.getMsg());
                        }
                    }, e -> getView().onError(e));
        }
    }
}
