package com.dtk.lib_base.mvp;

/**
 * Base presenter of the MVP pages: holds the view between attachView and detachView.
 */
public class PagePresenter<V> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /**
     * Check this before getView, because after detachView getView returns null.
     */
    public boolean isViewAttached() {
        return view != null;
    }

    public V getView() {
        return view;
    }
}
