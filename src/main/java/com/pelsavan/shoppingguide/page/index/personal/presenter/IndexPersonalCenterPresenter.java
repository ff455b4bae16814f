/*
 * loadData puts a shimmering skeleton over the page and then calls refresh, which fetches the
 * personal centre on an io thread and handles it on the main thread. An error hides the skeleton.
 * So does a response arriving while the page's views are still bound, and on success that response
 * goes to show(). show() sets each part from the data, hides the user-only blocks when there is no
 * user, and fills the tool grids, whose clicks go through openTool by the tool's kind. refresh can
 * also be called on its own to redraw from fresh data without a skeleton.
 */
package com.pelsavan.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app698258.R;
import com.dtk.lib_base.entity.PersonalCenterEntity;
import com.dtk.lib_base.entity.PersonalCenterEntity.Tool;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.util.ParamsUtil;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.pelsavan.shoppingguide.config.ApiCode;
import com.pelsavan.shoppingguide.page.index.personal.IndexPersonalCenterView;
import com.pelsavan.shoppingguide.page.personal.fans.FansActivity;
import com.pelsavan.shoppingguide.page.personal.login.LoginActivity;
import com.pelsavan.shoppingguide.page.rank.SnapUpActivity;
import com.pelsavan.shoppingguide.widget.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the personal centre from the server and fills the page: the user's logo and name, or the
 * login text that opens LoginActivity; today's sign state; the points and the two monthly
 * estimates; the goods-status counts; the config banner; the three tool grids.
 */
public class IndexPersonalCenterPresenter implements IIndexPersonalCenterPresenter {

    private final IndexPersonalCenterView view;
    /**
     * Set by loadData and cleared by hideSkeleton, so a later response or refresh does not hide it
     * twice.
     */
    private SkeletonScreen skeleton;

    public IndexPersonalCenterPresenter(IndexPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // The shimmer runs 1000 ms per pass at a 30 degree angle over the skeleton layout.
        skeleton = Skeleton.bind(view.getSkeletonRoot()).load(R.layout.view_layout_skeleton_personal)
                .shimmer(true).duration(1000).color(R.color.skeleton_shimmer_color).angle(30).show();
        refresh();
    }

    @Override
    public void refresh() {
        // The params start from an empty map, and ParamsUtil adds what it needs for the host
        // activity.
        ApiHelper.INSTANCE.getPersonalCenter(ParamsUtil.buildParams(new HashMap<String, String>(), view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The views are unbound once the page's view is destroyed.
                    if (view.getSkeletonRoot() == null) {
                        return;
                    }
                    // Hidden before the status check, so a failed status also reveals the page,
                    // with whatever it showed before, next to the toast.
                    hideSkeleton();
                    if (result.getStatus() == ApiCode.SUCCESS) {
                        show(result.getData());
                    } else {
                        Toast.makeText(view.getHostActivity(), result.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    // An error hides the skeleton without the bound-view check above and is only
                    // logged; the page keeps its previous content.
                    hideSkeleton();
                    Log.e("IndexPersonalCenter", "request failed", e);
                });
    }

    private void hideSkeleton() {
        // The null check covers a second response and a refresh called without loadData.
        if (skeleton != null) {
            skeleton.hide();
            skeleton = null;
        }
    }

    private void show(PersonalCenterEntity data) {
        Activity activity = view.getHostActivity();
        PersonalCenterEntity.User user = data.getUser();
        // With no user the model is null, so no logo is fetched.
        Glide.with(activity).load(user == null ? null : user.getLogo()).placeholder(R.drawable.view_ic_personal_logo)
                .into(view.getUserLogoImage());
        view.getLoginRegisterText().setText(user == null ? "登录/注册" : user.getNickName());
        // A logged-in load sets a null listener, which removes the login click that an earlier
        // logged-out load set.
        view.getLoginRegisterText().setOnClickListener(user != null ? null
                : v -> activity.startActivity(LoginActivity.getStartIntent(activity)));
        // The sign, points and goods-status blocks show only for a logged-in user; their contents
        // are set below only in that case.
        int shownWhenLoggedIn = user == null ? View.GONE : View.VISIBLE;
        view.getSignBaseLayout().setVisibility(shownWhenLoggedIn);
        view.getPointInfoLayout().setVisibility(shownWhenLoggedIn);
        view.getGoodsStatusLayout().setVisibility(shownWhenLoggedIn);
        if (user != null) {
            view.getSignInLayout().setVisibility(user.isSigned() ? View.VISIBLE : View.GONE);
            view.getNotSignRemindLayout().setVisibility(user.isSigned() ? View.GONE : View.VISIBLE);
            // The streak count goes inside the fixed text, so 3 days gives "已连续签到3天".
            view.getSignRemindText().setText("已连续签到" + user.getSignDays() + "天");
            view.getPointNumText().setText(String.valueOf(user.getPoints()));
            view.getEstimateThisMonthText().setText(user.getEstimateThisMonth());
            view.getEstimateLastMonthText().setText(user.getEstimateLastMonth());
            // Each count goes into the first child of its entry, as showCount expects.
            showCount(view.getMyOrderLayout(), user.getOrderNum());
            showCount(view.getCollectLayout(), user.getCollectNum());
            showCount(view.getFootprintLayout(), user.getFootprintNum());
        }
        // The banner block shows only when a config image url is present.
        view.getConfigActLayout().setVisibility(TextUtils.isEmpty(data.getConfigImage()) ? View.GONE : View.VISIBLE);
        view.getConfigActImage().setImageUrl(data.getConfigImage());
        // Each grid's block hides itself when its tool list is empty.
        showTools(view.getTkToolsLayout(), view.getTkToolsGrid(), data.getTkTools());
        showTools(view.getActivityLayout(), view.getActivityGrid(), data.getActivities());
        showTools(view.getToolsLayout(), view.getToolsGrid(), data.getTools());
    }

    /** A goods-status entry holds its count, then its label. */
    private static void showCount(LinearLayout entry, int count) {
        ((TextView) entry.getChildAt(0)).setText(String.valueOf(count));
    }

    private void showTools(LinearLayout base, MyGridView grid, List<Tool> tools) {
        // The block is hidden for an empty list, but the grid still gets an empty adapter, so
        // stale items do not remain.
        base.setVisibility(tools.isEmpty() ? View.GONE : View.VISIBLE);
        List<String> titles = new ArrayList<>();
        for (Tool tool : tools) {
            titles.add(tool.getTitle());
        }
        grid.setAdapter(new ArrayAdapter<>(grid.getContext(), R.layout.item_personal_tool, titles));
        // The titles were taken from this same list in order, so grid position i opens the kind of
        // tool i.
        grid.setOnItemClickListener((parent, item, position, id) -> openTool(tools.get(position).getKind()));
    }

    /** Opens what a tool item of this kind leads to; each screen the grids lead to adds its kind here. */
    private void openTool(String kind) {
        Activity activity = view.getHostActivity();
        // A kind with no case below does nothing when clicked.
        switch (kind) {
            case "fans":
                activity.startActivity(new Intent(activity, FansActivity.class));
                break;
            case "snapUp":
                activity.startActivity(new Intent(activity, SnapUpActivity.class));
                break;
        }
    }
}
