/*
 * Fragment that shows the question-detail layout inside a GoodsDetailsCommentsActivity. Like the
 * list fragments, newInstance stores an item id in the arguments under tbIdKey. The fragment uses
 * a plain PagePresenter. initView adds no setup to the inflated layout.
 */
package com.pelsavan.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dataoke.shoppingguide.app698258.R;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.PagePresenter;

public class FragmentGoodsQuestionDetail extends BaseMvpFragment {
    public static String tbIdKey = "tbID";
    private GoodsDetailsCommentsActivity activity;

    /**
     * Stores the id in the arguments Bundle so it survives the framework recreating the fragment.
     */
    public static FragmentGoodsQuestionDetail newInstance(String commodityId) {
        FragmentGoodsQuestionDetail fragment = new FragmentGoodsQuestionDetail();
        Bundle args = new Bundle();
        args.putString(tbIdKey, commodityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both overloads cast the host, so attaching to any other activity type throws
        // ClassCastException.
        activity = (GoodsDetailsCommentsActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (GoodsDetailsCommentsActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    protected PagePresenter initPresenter() {
        // A generic base presenter with no page-specific requests.
        return new PagePresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_qe_details;
    }

    @Override
    protected void initView(View view) {

    }
}
