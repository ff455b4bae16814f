/*
 * Connects a ThingPickFragment to its inflated layout. bind looks up each view by id in source,
 * casts it to the field's declared type and stores it on the target, and it wires two image views
 * to the fragment's showPopw and dissmissChoise handlers. unbind later clears the same twelve
 * fields, so the fragment no longer holds references to its views.
 */
package com.pelsavan.shoppingguide.page.index.things;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app698258.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ThingPickFragment$$ViewBinder<T extends ThingPickFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView call fails when its id is not in source, and its quoted text names the
   * field or method in that error. castView then converts the found view to the type of the field
   * that receives it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // The view variable is used only for the two ids that need both a field and a click handler,
    // so a single lookup serves both.
    View view;
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.sub_viewpager, "field 'viewpager'"), R.id.sub_viewpager, "field 'viewpager'");
    target.magicIndicator = finder.castView(finder.findRequiredView(source, R.id.sub_indicator, "field 'magicIndicator'"), R.id.sub_indicator, "field 'magicIndicator'");
    // pop_line is declared as a plain View, so it is stored without a castView step.
    target.pop_line = finder.findRequiredView(source, R.id.pop_line, "field 'pop_line'");
    view = finder.findRequiredView(source, R.id.img_arrrow_choise, "field 'img_arrow' and method 'showPopw'");
    target.img_arrow = finder.castView(view, R.id.img_arrrow_choise, "field 'img_arrow'");
    // The debouncing listener ignores a click that comes before it has re-enabled after the
    // previous one. It then calls showPopw on the target captured as final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        target.showPopw();
      }
    });
    target.tvFloatBtnNumCurrent = finder.castView(finder.findRequiredView(source, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'"), R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
    target.tvFloatBtnNumTotal = finder.castView(finder.findRequiredView(source, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'"), R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
    target.linearFloatBtnNum = finder.castView(finder.findRequiredView(source, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'"), R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
    target.linearFloatBtnToTop = finder.castView(finder.findRequiredView(source, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'"), R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
    target.relativeFloatBtn = finder.castView(finder.findRequiredView(source, R.id.relative_float_btn, "field 'relativeFloatBtn'"), R.id.relative_float_btn, "field 'relativeFloatBtn'");
    // This is the overlay's own arrow; its stored field and its dissmissChoise handler share one
    // lookup, as with img_arrow above.
    view = finder.findRequiredView(source, R.id.img_pop_arrrow_choise, "field 'imgPopArrrowChoise' and method 'dissmissChoise'");
    target.imgPopArrrowChoise = finder.castView(view, R.id.img_pop_arrrow_choise, "field 'imgPopArrrowChoise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        target.dissmissChoise();
      }
    });
    target.user_pop_choice_things_category = finder.castView(finder.findRequiredView(source, R.id.user_pop_choice_things_category, "field 'user_pop_choice_things_category'"), R.id.user_pop_choice_things_category, "field 'user_pop_choice_things_category'");
    target.recycleView = finder.castView(finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
  }

  @Override
  public void unbind(T target) {

    // Only the fields are cleared here, and the click listeners set in bind stay attached to their
    // views.
    target.viewpager = null;
    target.magicIndicator = null;
    target.pop_line = null;
    target.img_arrow = null;
    target.tvFloatBtnNumCurrent = null;
    target.tvFloatBtnNumTotal = null;
    target.linearFloatBtnNum = null;
    target.linearFloatBtnToTop = null;
    target.relativeFloatBtn = null;
    target.imgPopArrrowChoise = null;
    target.user_pop_choice_things_category = null;
    target.recycleView = null;
  }
}
