/*
 * Binds the intro activity's views. The image view is stored in imgIntro and calls introClick when
 * tapped, the layout is stored in layoutIntro, and the skip view gets only a click handler that
 * calls passIntro.
 */
package com.pelsavan.shoppingguide.page.index.things;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app698258.R;

public class ThingsIntroActivity$$ViewBinder<T extends ThingsIntroActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.img_intross, "field 'imgIntro' and method 'introClick'");
    target.imgIntro = finder.castView(view, R.id.img_intross, "field 'imgIntro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        target.introClick();
      }
    });
    target.layoutIntro = finder.castView(finder.findRequiredView(source, R.id.layout_intro, "field 'layoutIntro'"), R.id.layout_intro, "field 'layoutIntro'");
    // Only a listener is attached here, so this view has no field for unbind to clear.
    view = finder.findRequiredView(source, R.id.tv_pass_intro, "method 'passIntro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        target.passIntro();
      }
    });
  }

  @Override
  public void unbind(T target) {

    target.imgIntro = null;
    target.layoutIntro = null;
  }
}
