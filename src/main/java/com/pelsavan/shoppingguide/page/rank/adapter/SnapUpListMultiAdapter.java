/*
 * Binds the rows of one snap-up ranking, with each item's own type choosing its layout. A type 2
 * item fills one ranked row. The type 1 item fills up to three top boxes and drives a countdown of
 * the round. One CountDownTimer and one time-left TextView are shared across binds; the timer
 * restarts only when a different top item is bound, and when it ends it calls the reload listener.
 */
package com.pelsavan.shoppingguide.page.rank.adapter;

import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app698258.R;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.pelsavan.shoppingguide.model.SnapUpListMultiItemPhp;

import java.util.List;

/**
 * The rows of a category's snap-up ranking: the top three side by side (type 1) with the time
 * left in the round, which asks for a reload when it runs out; then one row per goods with its
 * rank (type 2). Each goods is a clickable child.
 */
public class SnapUpListMultiAdapter extends BaseQuickAdapter<SnapUpListMultiItemPhp, BaseViewHolder> {

    /**
     * The boxes for ranks 1 to 3, in order; a top list shorter than three hides the boxes past its
     * end.
     */
    private static final int[] TOP_IDS = {R.id.relative_rank_1_base, R.id.relative_rank_2_base, R.id.relative_rank_3_base};

    public interface OnReloadListener {
        void onReload();
    }

    private OnReloadListener reloadListener;
    /**
     * The top item whose round the timer counts, compared by identity.
     */
    private SnapUpListMultiItemPhp timedItem;
    private CountDownTimer timer;
    /**
     * Refreshed on every bind of the top row, so the running timer writes into the view that
     * currently shows it.
     */
    private TextView timeLeftText;

    public SnapUpListMultiAdapter(List<SnapUpListMultiItemPhp> data, int pageId) {
        super(0, data);
        addItemType(1, R.layout.item_snap_up_top);
        addItemType(2, R.layout.item_snap_up_rank);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        reloadListener = listener;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getType();
    }

    @Override
    protected void convert(BaseViewHolder helper, SnapUpListMultiItemPhp item) {
        if (item.getType() == 2) {
            // The rank is the row's index plus three: the row at index 1 shows rank 4, after the
            // three top goods.
            showGoods(helper.getView(R.id.linear_snap_up_item_base), item.getRankListSnap(), getData().indexOf(item) + 3);
            helper.addOnClickListener(R.id.linear_snap_up_item_base);
            return;
        }
        List<NormGoodsBean> top = item.getRankTopSnap().getData();
        for (int i = 0; i < TOP_IDS.length; i++) {
            helper.setVisible(TOP_IDS[i], i < top.size());
            if (i < top.size()) {
                showGoods(helper.getView(TOP_IDS[i]), top.get(i), i + 1);
                helper.addOnClickListener(TOP_IDS[i]);
            }
        }
        timeLeftText = helper.getView(R.id.tv_snap_up_time_left);
        // Rebinding the same top item keeps the running timer; a new top item, such as one from a
        // reload, cancels it and starts another.
        if (item != timedItem) {
            timedItem = item;
            startTimer(item.getRankTopSnap());
        }
    }

    private void startTimer(SnapUpListItemEntityPhp round) {
        if (timer != null) {
            timer.cancel();
        }
        // Deadline and server time are in seconds: a deadline 90 seconds after the server time
        // gives 90000 ms, and the ticks show whole seconds left, 90 as 01:30. A round already over
        // gives zero or less, and CountDownTimer then finishes at once.
        timer = new CountDownTimer((round.getDeadline() - round.getServer_time()) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeftText.setText("距本轮结束 " + DateUtils.formatElapsedTime(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Without a listener the countdown just stops at its last text.
                if (reloadListener != null) {
                    reloadListener.onReload();
                }
            }
        }.start();
    }

    /** A goods' rank, image, title and price in its box (the same ids in each). */
    private static void showGoods(View base, NormGoodsBean goods, int rank) {
        ((TextView) base.findViewById(R.id.tv_rank_num)).setText(String.valueOf(rank));
        ((SuperDraweeView) base.findViewById(R.id.img_goods)).setImageUrl(goods.getImage());
        ((TextView) base.findViewById(R.id.tv_goods_title)).setText(goods.getTitle());
        ((TextView) base.findViewById(R.id.tv_goods_price)).setText("¥" + goods.getPrice());
    }
}
