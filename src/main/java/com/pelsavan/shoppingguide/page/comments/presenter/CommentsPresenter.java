/*
 * Fetches a goods' comments, passing the goods id through ParamsUtil's shared parameters; the call
 * runs on the io scheduler, answers on the main thread and is bound to the view's lifecycle by
 * bindToLife.
 */
package com.pelsavan.shoppingguide.page.comments.presenter;

import android.content.Context;

import com.dtk.lib_base.mvp.PagePresenter;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.util.ParamsUtil;
import com.pelsavan.shoppingguide.config.ApiCode;
import com.pelsavan.shoppingguide.page.comments.contract.CommentsContract.CommentsView;

import java.util.Collections;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a goods' comments and their keyword tags for the comments page.
 */
public class CommentsPresenter extends PagePresenter<CommentsView> {

    public void requestComments(Context context, String id) {
        // Without an attached view nothing is requested, so a call before attach or after detach
        // does nothing.
        if (isViewAttached()) {
            ApiHelper.INSTANCE.getGoodsComments(ParamsUtil.buildParams(Collections.singletonMap("goodsId", id), context))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().bindToLife())
                    .subscribe(result -> {
                        // A non-success status shows the server's message instead of loading; a
                        // thrown error goes to onError.
                        if (result.getStatus() == ApiCode.SUCCESS) {
                            getView().onCommentsLoaded(result.getData());
                        } else {
                            getView().showMessage(result.getMsg());
                        }
                    }, e -> getView().onError(e));
        }
    }
}
