/*
 * Binds three views of FragmentComments and clears them again. bind finds each view in the source
 * by resource id with findRequiredView, casts it to the field's type and assigns it to the target.
 * The string argument names the field for the error raised when a required view is missing. unbind
 * sets the same three fields back to null, so the fragment stops holding views once its layout
 * goes away.
 */
package com.pelsavan.shoppingguide.page.comments;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app698258.R;

public class FragmentComments$$ViewBinder<T extends FragmentComments> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target,
                     Object source) {
        // The id is passed twice: once to find the view and once to castView for its error
        // message. These three assignments must match the three @Bind fields in FragmentComments.
        target.load_status_view = finder.castView(finder.findRequiredView(source,
                R.id.load_status_view, "field 'load_status_view'"), R.id.load_status_view,
                "field 'load_status_view'");
        target.swipeToLoadLayout = finder.castView(finder.findRequiredView(source,
                R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'"), R.id.swipeToLoadLayout,
                "field 'swipeToLoadLayout'");
        target.swipeTarget = finder.castView(finder.findRequiredView(source,
                R.id.swipe_target, "field 'swipeTarget'"), R.id.swipe_target,
                "field 'swipeTarget'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields that bind set, in the same order.
        target.load_status_view = null;
        target.swipeToLoadLayout = null;
        target.swipeTarget = null;
    }
}
