/*
 * Gives MVP pages one lifecycle. onCreateView binds the layout and attaches this page to the
 * presenter before calling initView, so initView can already use the presenter. onDestroyView
 * undoes this in order: it ends bound request streams, detaches the presenter, then unbinds the
 * views.
 */
package com.dtk.lib_base.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

/**
 * Fragment base of the MVP pages: inflates getLayoutId(), binds the views, builds the presenter
 * from initPresenter() and attaches itself as its view, then calls initView(View). Messages show
 * as toasts; errors are logged, and subclasses show them.
 */
public abstract class BaseMvpFragment extends Fragment implements BaseView {

    protected Activity activity;
    private PagePresenter presenter;
    /**
     * Emits each time the view is destroyed; streams passed through bindToLife complete when it
     * does.
     */
    private final PublishSubject<Object> viewDestroyed = PublishSubject.create();

    protected abstract PagePresenter initPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        presenter = initPresenter();
        // initPresenter must not return null, or this line throws a NullPointerException.
        presenter.attachView(this);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fired before detachView so that bound streams stop before the presenter drops its view.
        viewDestroyed.onNext(this);
        presenter.detachView();
        ButterKnife.unbind(this);
    }

    protected PagePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showLoading(String message) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        Log.e(getClass().getSimpleName(), "request failed", e);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindToLife() {
        // takeUntil completes the stream and disposes its upstream on viewDestroyed's next
        // emission; PublishSubject replays nothing, so only emissions after subscribing count.
        return upstream -> upstream.takeUntil(viewDestroyed);
    }
}
