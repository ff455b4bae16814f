/*
 * Shows a paged fans list for one type, which is all, direct, indirect, or the fans of one agent,
 * and drives it through the presenter. initView reads the arguments, shows a skeleton and a
 * loading state, wires refresh, load-more, retry and the row link, adds a totals header for types
 * other than agent, then asks for the first page. pageIndex and refreshing are shared between
 * requests and result callbacks. pageIndex is the next page to ask for, and refreshing decides
 * whether a result replaces the rows or is appended.
 */
package com.pelsavan.shoppingguide.page.personal.fans.fragment;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app698258.R;
import com.pelsavan.shoppingguide.page.personal.fans.FansChildActivity;
import com.pelsavan.shoppingguide.page.personal.fans.contract.FansContract.FansView;
import com.pelsavan.shoppingguide.page.personal.fans.adapter.AllFansAdapter;
import com.pelsavan.shoppingguide.page.personal.fans.presenter.FansPresenterImpl;
import com.pelsavan.shoppingguide.page.point.faq.PointFaq;
import com.pelsavan.shoppingguide.widget.dialog.TipDialog;
import com.dtk.lib_base.entity.UserFansEntity;
import com.dtk.lib_base.entity.UserFansResponse;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.PagePresenter;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 粉丝信息全部列表
 * 包括（全部,直属，间接）
 */
public class AllFansFragment extends BaseMvpFragment implements FansView {
    /**
     * Types 1 to 3 are sent to the server as their decimal string. Type 4 switches to the agent
     * request instead.
     */
    public static final int TYPE_ALL = 1; //全部
    public static final int TYPE_DIRECT = 2; //直属
    public static final int TYPE_INDIRECT = 3; //间接
    public static final int TYPE_AGENT = 4; //指定代理下的粉丝
    public static final String KEY_TYPE = "type";
    public static final String KEY_AGENT_ID = "agentId";
    @Bind(R.id.load_status_view)
    LoadStatusView load_status_view;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.skeleton_root)
    RelativeLayout skeleton_root;
    private SkeletonScreen skeletonScreen;
    private int pageIndex = 1;
    private final int firstPage = 1;
    private int fansType;
    private String agentId;
    private AllFansAdapter fansAdapter;
    /**
     * Starts true so that the first page replaces the adapter's empty data.
     */
    private boolean refreshing = true;
    private AppCompatTextView allNumView, effectiveNumView;
    private AppCompatImageView helpIcon;

    @Override
    protected PagePresenter initPresenter() {
        return createPresenter();
    }

    /**
     * Builds a fragment without an agent. With TYPE_AGENT this leaves agentId empty, and the
     * presenter then sends no request.
     */
    public static AllFansFragment newInstance(int type) {
        AllFansFragment fansFragment = new AllFansFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fansFragment.setArguments(bundle);
        return fansFragment;
    }

    //指定代理的粉丝
    public static AllFansFragment newInstance(int type, String agentId) {
        AllFansFragment fansFragment = new AllFansFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putString(KEY_AGENT_ID, agentId);
        fansFragment.setArguments(bundle);
        return fansFragment;
    }

    protected FansPresenterImpl createPresenter() {
        return new FansPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_fans;
    }

    @Override
    protected void initView(View rootView) {
        // Must run first, because fansType decides below whether the header is added and which
        // request loadFans makes.
        readArguments(getArguments());
        //骨架屏
        skeletonScreen = Skeleton.bind(skeleton_root)
                .load(R.layout.view_item_skeleton_fans_list)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();
        load_status_view.showLoading();
        swipeToLoadLayout.setOnRefreshListener(() -> {
            load_status_view.resetStatus();
            refreshFans();
        });
        // Retry keeps pageIndex and refreshing as they were. A failed first page is retried as a
        // replace, and a failed later page as an append.
        load_status_view.setRetryClickListener((view) -> {
            loadFans();
        });
        fansAdapter = new AllFansAdapter(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        fansAdapter.setOnLoadMoreListener(() -> {
            // Clearing refreshing makes the next result append to the rows.
            refreshing = false;
            loadFans();
        }, swipeTarget);
        fansAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_count_arrow) {
                UserFansEntity userFansEntity = (UserFansEntity) fansAdapter.getItem(position);
                // Opens the child fans screen only when the fan has invited someone, which matches
                // the rows where the link is visible.
                if (userFansEntity != null && userFansEntity.getFansNum() > 0) {
                    activity.startActivity(FansChildActivity.newIntent(activity, userFansEntity.getNickName(), userFansEntity.getId()));
                }
            }
        });
        // Agent lists get no header. allNumView and effectiveNumView stay null for them and are
        // null-checked when results arrive.
        if (fansType != TYPE_AGENT && fansAdapter.getHeaderLayoutCount() == 0) {
            View headerView = LayoutInflater.from(activity).inflate(R.layout.layout_header_fans, null);
            allNumView = headerView.findViewById(R.id.tv_all);
            helpIcon = headerView.findViewById(R.id.tv_help);
            helpIcon.setOnClickListener(v -> {
                showHelpDialog();
            });
            effectiveNumView = headerView.findViewById(R.id.tv_valiad);
            fansAdapter.addHeaderView(headerView);
        }
        swipeTarget.setAdapter(fansAdapter);
        loadFans();
    }

    private void readArguments(Bundle bundle) {
        if (bundle != null) {
            fansType = bundle.getInt(KEY_TYPE, TYPE_ALL);
            agentId = bundle.getString(KEY_AGENT_ID, "");
        }
    }

    private void loadFans() {
        // Agent lists send agentId. Other types send fansType as a string, so TYPE_DIRECT becomes
        // "2".
        if (fansType == TYPE_AGENT) {
            ((FansPresenterImpl) getPresenter()).requestAgentFans(getActivity(), pageIndex, agentId);
        } else {
            ((FansPresenterImpl) getPresenter()).requestFansByType(getActivity(), fansType + "", pageIndex);
        }
    }

    private void refreshFans() {
        refreshing = true;
        // Set before the request so that page 1 replaces the current rows instead of being added
        // after them.
        pageIndex = firstPage;
        loadFans();
    }

    @Override
    public void showFansResponse(UserFansResponse fansResponse) {
        skeletonScreen.hide();
        load_status_view.loadSuccess();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (fansResponse != null) {
            // Incremented before the empty check, so an empty answer to the first request leaves
            // pageIndex at firstPage + 1. That value is how the check below recognises a first
            // page.
            pageIndex++;
            ArrayList<UserFansEntity> fansList = fansResponse.getFansList();
            if (fansList != null && fansList.size() != 0) {
                if (allNumView != null) {
                    allNumView.setText(String.format(Locale.CHINESE, "%s人", fansResponse.getAllNum()));
                }
                if (effectiveNumView != null) {
                    effectiveNumView.setText(String.format(Locale.CHINESE, "%s人", fansResponse.getEffectiveNum()));
                }
                if (refreshing) {
                    refreshing = false;
                    fansAdapter.setNewData(fansList);
                } else {
                    fansAdapter.addData(fansList);
                }
                fansAdapter.loadMoreComplete();
            } else {
                // If pages 1 and 2 had rows and page 3 comes back empty, pageIndex is 4 here. That
                // is not firstPage + 1, so the no-more text is shown under the existing rows
                // instead of the empty state.
                if (pageIndex == firstPage + 1) {
                    fansAdapter.loadMoreEnd();
                    load_status_view.setEmptyInfo(R.drawable.view_ic_status_empty_no_fans, "您还没有自己的粉丝哦~");
                    load_status_view.showEmpty();
                } else {
                    fansAdapter.loadMoreEnd("没有更多粉丝了~");
                }
            }
        } else {
            // A null response does not increment pageIndex, so the first-page test compares with
            // firstPage.
            if (pageIndex == firstPage) {
                fansAdapter.loadMoreEnd();
                load_status_view.setEmptyInfo(R.drawable.view_ic_status_empty_no_fans, "您还没有自己的粉丝哦~");
                load_status_view.showEmpty();
            } else {
                fansAdapter.loadMoreEnd("没有更多粉丝了~");
            }
        }
    }

    @Override
    public void showFansList(ArrayList<UserFansEntity> fansList) {
        skeletonScreen.hide();
        load_status_view.loadSuccess();
        // Unlike showFansResponse, this increments pageIndex on every call, including an empty or
        // null list, so its first-page test uses firstPage + 1.
        pageIndex++;
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (fansList != null && fansList.size() != 0) {
            if (refreshing) {
                refreshing = false;
                fansAdapter.setNewData(fansList);
            } else {
                fansAdapter.addData(fansList);
            }
            fansAdapter.loadMoreComplete();
        } else {
            if (pageIndex == firstPage + 1) {
                fansAdapter.loadMoreEnd();
                load_status_view.setEmptyInfo(R.drawable.view_ic_status_empty_no_fans, "您还没有自己的粉丝哦~");
                load_status_view.showEmpty();
            } else {
                fansAdapter.loadMoreEnd("没有更多粉丝了~");
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // pageIndex and refreshing stay unchanged on failure, so a retry asks for the same page in
        // the same mode.
        super.onError(e);
        skeletonScreen.hide();
        load_status_view.loadError();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    private void showHelpDialog() {
        TipDialog.Builder builder = new TipDialog.Builder(getActivity());
        builder.setCancelable(true);
        builder.setTitle("名词解释：");
        builder.setMessage(PointFaq.inviteUserCountDesc);
        builder.setOnConfirmListener((dialog, which) -> dialog.dismiss());
        TipDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
