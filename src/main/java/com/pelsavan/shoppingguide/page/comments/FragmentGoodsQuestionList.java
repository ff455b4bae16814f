/*
 * Lists the questions about one item, whose id arrives through fragment arguments, and reports a
 * tapped item to the host activity. initView reads the id, shows the loading state, links
 * pull-to-refresh and the retry button to loadQuestions, and sends the first request through
 * QuestionListPresenter. The presenter answers through onQuestionsLoaded, which fills the list or
 * shows the empty state. The fragment reuses the comments page's list layout. The host must be a
 * GoodsDetailsCommentsActivity.
 */
package com.pelsavan.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app698258.R;
import com.pelsavan.shoppingguide.page.comments.contract.QuestionListContract;
import com.pelsavan.shoppingguide.page.comments.adapter.GoodsQEListAdapter;
import com.pelsavan.shoppingguide.page.comments.presenter.QuestionListPresenter;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.PagePresenter;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class FragmentGoodsQuestionList extends BaseMvpFragment implements QuestionListContract.QuestionListView {

    /**
     * Argument key shared by newInstance and readArguments. It is not final, so both sides rely on
     * this one field.
     */
    public static String tbIdKey = "tbID";

    @Override
    protected PagePresenter initPresenter() {
        return createPresenter();
    }

    @Bind(R.id.load_status_view)
    LoadStatusView load_status_view;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;

    private GoodsDetailsCommentsActivity activity;
    /**
     * Created in initView and filled on each response with setNewData, which replaces the earlier
     * list rather than adding to it.
     */
    private GoodsQEListAdapter questionAdapter;
    private String tbId;

    @Override
    protected int getLayoutId() {
        // This is the same layout FragmentComments uses, which is why the bound ids are identical.
        return R.layout.frament_goods_details_comments_list;
    }

    public static FragmentGoodsQuestionList newInstance(String commodityId) {
        FragmentGoodsQuestionList fragment = new FragmentGoodsQuestionList();
        Bundle args = new Bundle();
        args.putString(tbIdKey, commodityId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * If the arguments are null, tbId stays null and is sent to the presenter as is.
     */
    private void readArguments(Bundle args) {
        if (args != null) {
            tbId = args.getString(tbIdKey);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is a GoodsDetailsCommentsActivity,
        // whichever overload is called.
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
        // After detach, the activity field is null, and the click listener and loadQuestions would
        // pass or call through a null field.
        activity = null;
    }

    protected QuestionListPresenter createPresenter() {
        // loadQuestions casts getPresenter() to QuestionListPresenter, so this must return that
        // type.
        return new QuestionListPresenter();
    }

    /**
     * As on the comments page, the first load starts here; refresh and retry load again.
     */
    @Override
    protected void initView(View view) {
        readArguments(getArguments());
        load_status_view.showLoading();
        // Load-more is off. A single response holds the whole list, and loadMoreEnd closes it.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(() -> loadQuestions());
        load_status_view.setRetryClickListener(v -> loadQuestions());
        questionAdapter = new GoodsQEListAdapter(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        swipeTarget.setAdapter(questionAdapter);
        // The adapter and position are ignored. Every child click makes the same call on the host.
        questionAdapter.setOnItemChildClickListener((adapter, v, position) -> activity.onQuestionItemClicked());
        loadQuestions();
    }

    /**
     * Passes the stored activity field, not getActivity() as the comments page does, so the field
     * must be set when this runs.
     */
    private void loadQuestions() {
        ((QuestionListPresenter) getPresenter()).requestQuestions(activity, tbId);
    }

    /**
     * Clears the loading state and refresh indicator, then shows the questions, or the empty state
     * when there are none.
     */
    @Override
    public void onQuestionsLoaded(GoodsDCommentsResponse commentsResponse) {
        load_status_view.showSuccess();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        // Example: a response whose question list is null or empty shows the empty state in place
        // of the success state set just above, and the adapter keeps its earlier data.
        if (commentsResponse.getQuestions() == null || commentsResponse.getQuestions().isEmpty()) {
            load_status_view.showEmpty();
        } else {
            questionAdapter.setNewData(commentsResponse.getQuestions());
            // Marks the end of the list with an end-of-list message.
            questionAdapter.loadMoreEnd("没有更多问题了");
        }
    }

}
