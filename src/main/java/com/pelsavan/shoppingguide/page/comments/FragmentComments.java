/*
 * Shows the comments for one item, whose id arrives through fragment arguments, above a header of
 * keyword tags that the user can switch between a single-line and a full view. initView reads the
 * id, shows the loading state, links pull-to-refresh and the retry button to loadComments, builds
 * the list with its header and sends the first request through the presenter. The presenter
 * replies through onCommentsLoaded, which updates the status view, adds or removes the header, and
 * fills the list. The header views, tagAdapter and the expanded flag are shared between
 * setupHeader, updateExpandState and onCommentsLoaded. The host must be a
 * GoodsDetailsCommentsActivity.
 */
package com.pelsavan.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app698258.R;
import com.pelsavan.shoppingguide.page.comments.contract.CommentsContract;
import com.pelsavan.shoppingguide.page.comments.adapter.GoodsCommentsAdapter;
import com.pelsavan.shoppingguide.page.comments.presenter.CommentsPresenter;
import com.pelsavan.shoppingguide.page.detail.adapter.vh.CommentsTagFlexBoxAdapter;
import com.pelsavan.shoppingguide.util.MyFlexboxLayoutManager;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.PagePresenter;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;

public class FragmentComments extends BaseMvpFragment implements CommentsContract.CommentsView {

    /**
     * Argument key that newInstance writes and readArguments reads. It is public, static and not
     * final, so both sides must use this same field.
     */
    public static String tbIdKey = "tbID";

    @Override
    protected PagePresenter initPresenter() {
        // Routes through the protected createPresenter so a subclass can supply another
        // CommentsPresenter. loadComments casts getPresenter() to CommentsPresenter, so any other
        // type would fail there.
        return createPresenter();
    }

    protected CommentsPresenter createPresenter() {
        return new CommentsPresenter();
    }

    @Bind(R.id.load_status_view)
    LoadStatusView load_status_view;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;

    /**
     * Set in onAttach and cleared in onDetach. It is used as the Context for the layout managers
     * and for inflating the header.
     */
    private GoodsDetailsCommentsActivity activity;
    private GoodsCommentsAdapter commentsAdapter;
    private String tbId;

    @Override
    protected int getLayoutId() {
        return R.layout.frament_goods_details_comments_list;
    }

    /**
     * Puts the id in the arguments Bundle instead of a constructor, so readArguments can find it
     * after the framework recreates the fragment.
     */
    public static FragmentComments newInstance(String commodityId) {
        FragmentComments fragmentComments = new FragmentComments();
        Bundle args = new Bundle();
        args.putString(tbIdKey, commodityId);
        fragmentComments.setArguments(args);
        return fragmentComments;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Whichever onAttach overload the framework calls, the cast throws ClassCastException if
        // the host is any other activity.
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

    /**
     * If the arguments are null, tbId stays null and is passed to the presenter unchanged.
     */
    private void readArguments(Bundle args) {
        if (args != null) {
            tbId = args.getString(tbIdKey);
        }
    }

    @Override
    protected void initView(View view) {
        // This must run before loadComments so the request carries the id.
        readArguments(getArguments());
        load_status_view.showLoading();
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(() -> loadComments());
        load_status_view.setRetryClickListener(v -> loadComments());
        // The adapter must exist before setupHeader, which adds the header to it.
        commentsAdapter = new GoodsCommentsAdapter(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        setupHeader();
        swipeTarget.setAdapter(commentsAdapter);
        loadComments();
    }

    private CommentsTagFlexBoxAdapter tagAdapter;
    private AppCompatImageButton arrowButton;
    private RecyclerView singleLineComments;
    private RecyclerView commentsRecycler;

    /**
     * Builds a fresh header and reassigns every header field. onCommentsLoaded calls it again
     * after the header has been removed. Both tag lists share one tagAdapter, so a single
     * setNewData call fills both lists.
     */
    private void setupHeader() {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_goods_coments, null);
        commentsAdapter.addHeaderView(headerView);
        // The listener body is empty. The list end is marked by loadMoreEnd in onCommentsLoaded.
        commentsAdapter.setOnLoadMoreListener(() -> {
        }, swipeTarget);
        singleLineComments = headerView.findViewById(R.id.rv_single_line_comments);
        commentsRecycler = headerView.findViewById(R.id.rv_comments);
        arrowButton = headerView.findViewById(R.id.btn_arrow);
        arrowButton.setOnClickListener(v -> {
            expanded = !expanded;
            updateExpandState();
        });
        // Applies the current expanded value, so a header rebuilt later keeps the user's last
        // toggle.
        updateExpandState();
        MyFlexboxLayoutManager singleLineLayoutManager = new MyFlexboxLayoutManager(activity);
        singleLineLayoutManager.setFlexDirection(FlexDirection.ROW);
        singleLineLayoutManager.setFlexWrap(FlexWrap.WRAP);
        singleLineLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        MyFlexboxLayoutManager commentsLayoutManager = new MyFlexboxLayoutManager(activity);
        commentsLayoutManager.setFlexDirection(FlexDirection.ROW);
        commentsLayoutManager.setFlexWrap(FlexWrap.WRAP);
        commentsLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        commentsRecycler.setLayoutManager(commentsLayoutManager);
        singleLineComments.setLayoutManager(singleLineLayoutManager);
        // A new tag adapter is made on every rebuild. The tagAdapter field always points at the
        // one attached to the current header.
        tagAdapter = new CommentsTagFlexBoxAdapter(null);
        commentsRecycler.setAdapter(tagAdapter);
        singleLineComments.setAdapter(tagAdapter);

    }

    /**
     * Passes getActivity() as the context. The result comes back asynchronously through
     * onCommentsLoaded.
     */
    private void loadComments() {
        ((CommentsPresenter) getPresenter()).requestComments(getActivity(), tbId);
    }

    @Override
    public void onCommentsLoaded(GoodsDCommentsResponse commentsResponse) {
        load_status_view.showSuccess();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (commentsResponse.getKeywords() == null || commentsResponse.getKeywords().isEmpty()) {
            commentsAdapter.removeAllHeaderView();
        } else {
            if (commentsAdapter.getHeaderLayoutCount() == 0) {
                setupHeader();
            }
            tagAdapter.setNewData(commentsResponse.getKeywords());
        }
        if (commentsResponse.getComments() == null || commentsResponse.getComments().isEmpty()) {
            load_status_view.showEmpty();
        } else {
            commentsAdapter.setNewData(commentsResponse.getComments());
            // Marks the list as complete, with an end-of-list message. Load-more is disabled in
            // initView, so one response is the whole list.
            commentsAdapter.loadMoreEnd("没有更多评论了");
        }

    }

    /**
     * Starts collapsed. The field is not reset when the header is rebuilt.
     */
    private boolean expanded = false;

    // Collapsed shows the single-line tag list, expanded shows the full tag list.
    private void updateExpandState() {
        if (!expanded) {
            singleLineComments.setVisibility(View.VISIBLE);
            commentsRecycler.setVisibility(View.GONE);
            arrowButton.setImageResource(R.drawable.view_arrow_black_down);
        } else {
            singleLineComments.setVisibility(View.GONE);
            commentsRecycler.setVisibility(View.VISIBLE);
            arrowButton.setImageResource(R.drawable.view_arrow_black_up);
        }
    }

}
