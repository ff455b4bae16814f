package com.dtk.lib_base.mvp;

import io.reactivex.ObservableTransformer;

/**
 * What a presenter may ask of its page.
 */
public interface BaseView {

    void showLoading(String message);

    void hideLoading();

    void showMessage(String message);

    /**
     * Called when a request fails. The page decides how to show it.
     */
    void onError(Throwable e);

    /** Ends a request's stream when the page's view is destroyed, so no result reaches a dead view. */
    <T> ObservableTransformer<T, T> bindToLife();
}
