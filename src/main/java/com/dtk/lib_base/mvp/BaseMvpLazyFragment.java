package com.dtk.lib_base.mvp;

/**
 * An MVP page of a ViewPager that loads its data once it is shown: lazyLoad() runs when the pager
 * shows the page, and the subclass calls it when its views are prepared (isPrepared).
 */
public abstract class BaseMvpLazyFragment extends BaseMvpFragment {

    /** Whether the page is shown, following the ViewPager's hint. */
    protected boolean isViewVisible = true;
    /** Set by the subclass once its views can take the data. */
    protected boolean isPrepared;

    /** Loads the data if the page is shown and prepared. */
    protected abstract void lazyLoad();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before lazyLoad runs, so lazyLoad can read whether the page is shown.
        isViewVisible = isVisibleToUser;
        if (isVisibleToUser) {
            // Can run before onCreateView, so lazyLoad must check isPrepared before using views.
            lazyLoad();
        }
    }

    /** A load failed: logged here; subclasses show it. */
    public void showError(Throwable e) {
        // Goes through onError, so a subclass overriding onError changes how both show errors.
        onError(e);
    }
}
