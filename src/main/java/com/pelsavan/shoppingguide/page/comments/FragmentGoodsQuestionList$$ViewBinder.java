/*
 * Binds three views of FragmentGoodsQuestionList and clears them again. bind finds each view in
 * the source by resource id with findRequiredView, which raises an error naming the field if the
 * view is absent. It then casts the view to the field's type and assigns it. unbind sets the same
 * three fields to null once the layout goes away.
 */
package com.pelsavan.shoppingguide.page.comments;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app698258.R;

public class FragmentGoodsQuestionList$$ViewBinder<T extends FragmentGoodsQuestionList> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target,
                     Object source) {
        // These ids match the comments page because both fragments inflate the same layout. They
        // must stay in step with the @Bind fields.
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
        // Nulls exactly the three fields that bind assigned.
        target.load_status_view = null;
        target.swipeToLoadLayout = null;
        target.swipeTarget = null;
    }
}
