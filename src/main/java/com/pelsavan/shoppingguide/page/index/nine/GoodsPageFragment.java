package com.pelsavan.shoppingguide.page.index.nine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.pelsavan.shoppingguide.base.BaseFragment;
import com.pelsavan.shoppingguide.page.index.nine.presenter.NineGatherPresenter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A goods page of a pager (a nine tab, a things child category): the goods that its arguments
 * name, loaded by NineGatherPresenter the first time the page is shown. The subclass inflates the
 * page, sets recycler and isPrepared, and shows the list's states.
 */
public abstract class GoodsPageFragment extends BaseFragment implements NineGatherGoodsView {

    private final CompositeDisposable disposables = new CompositeDisposable();
    protected NineGatherPresenter presenter;
    protected RecyclerView recycler;

    @Override
    public void initPresenter() {
        presenter = new NineGatherPresenter(this);
    }

    /**
     * A set adapter means refresh has already run, so going back to a page does not load it again.
     * refresh must come before loadData because the results go to the adapter it makes.
     */
    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared && recycler.getAdapter() == null) {
            presenter.refresh();
            presenter.loadData(70002);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the page's pending requests so no result reaches the destroyed view; the container
        // stays usable for the next view.
        disposables.clear();
    }

    @Override
    public CompositeDisposable getDisposableContainer() {
        return disposables;
    }

    @Override
    public RecyclerView getGoodsRecyclerView() {
        return recycler;
    }

    @Override
    public Intent getIntentData() {
        // The page's arguments (cid, maxPrice, intent_tag) become the extras the presenter reads.
        return new Intent().putExtras(getArguments());
    }

    @Override
    public void onDataBound() {
    }
}
