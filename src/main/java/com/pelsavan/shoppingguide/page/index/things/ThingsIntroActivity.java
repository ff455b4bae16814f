/*
 * Shows a short series of intro images, moving on by one image per tap and closing after the last
 * one, or closing at once when the skip view is tapped. initData marks the intro as shown before
 * any image appears, then clicks the image to show the first one.
 */
package com.pelsavan.shoppingguide.page.index.things;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dataoke.shoppingguide.app698258.R;
import com.pelsavan.shoppingguide.config.prefs.IntroPrefs;
import com.dtk.lib_base.mvp.BaseMvpActivity;
import com.dtk.lib_base.mvp.PagePresenter;

public class ThingsIntroActivity extends BaseMvpActivity {

    @Bind(R.id.img_intross)
    AppCompatImageView imgIntro;
    @Bind(R.id.layout_intro)
    RelativeLayout layoutIntro;

    /**
     * The literal 3 in introClick must equal this array's length. For example, with only two
     * images the third click would read past the end of the array.
     */
    private int[] introImages = new int[]{R.mipmap.bg_intro_thing1, R.mipmap.bg_intro_thing2, R.mipmap.bg_intro_thing3};

    private int introIndex = 0;

    /**
     * 获取实例
     */
    public static Intent createIntent(Context context) {

        return new Intent(context, ThingsIntroActivity.class);
    }

    @OnClick(R.id.tv_pass_intro)
    void passIntro() {

        layoutIntro.setVisibility(View.GONE);

        finish();
    }

    @OnClick(R.id.img_intross)
    void introClick() {

        // Trace with three images: at index 0, 1 and 2 the matching image is shown and the index
        // moves up by one. At index 3 the check fails, so the index resets to 0 and the activity
        // finishes. The fourth click, counting the one fired by initData, therefore closes the
        // activity.
        if (introIndex == 0 || introIndex % 3 != 0) {

            imgIntro.setImageDrawable(getResources().getDrawable(introImages[introIndex]));
            introIndex++;
        } else {
            introIndex = 0;
            finish();
        }
    }

    @Override
    protected PagePresenter createPresenter() {

        return new PagePresenter();
    }

    @Override
    protected void initData() {

        IntroPrefs.setIntroShown(true);
        // Relies on the click listener already being attached to the image, since performClick
        // only runs a listener that is already set.
        imgIntro.performClick();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.ac_things_intro;
    }
}
