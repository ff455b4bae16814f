/*
 * Robolectric tests of the comments screen. Each test opens GoodsDetailsCommentsActivity for a
 * goods id served by the stub server and moves its pager to a tab, 0 for comments and 1 for
 * questions. It then checks that fragment's views. StubServerRule runs io work synchronously, so
 * only idle() is needed for results posted to the main thread to appear.
 */
package com.pelsavan.shoppingguide.page.comments;

import static com.pelsavan.shoppingguide.StubServerRule.idle;
import static com.pelsavan.shoppingguide.StubServerRule.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app698258.R;
import com.pelsavan.shoppingguide.StubServerRule;
import com.pelsavan.shoppingguide.model.IntentGoodsDetailBean;
import com.pelsavan.shoppingguide.page.detail.GoodsDetailActivity;
import com.pelsavan.shoppingguide.util.intent.GoodsDetailNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A goods' comments and questions, and the goods detail screen that leads there, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsCommentsActivityTest {

    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * Set by open, so a test can still reach activity-level views after the fragment's view is
     * returned.
     */
    private GoodsDetailsCommentsActivity activity;

    private View open(Intent intent, int tab) {
        activity = Robolectric.buildActivity(GoodsDetailsCommentsActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        // Selecting the tab and then idling lets its fragment attach and its loaded data be bound
        // before getView is read.
        pager.setCurrentItem(tab);
        idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    private View open(String goodsId, int tab) {
        return open(GoodsDetailsCommentsActivity.newIntent(RuntimeEnvironment.getApplication(), goodsId), tab);
    }

    private static BaseQuickAdapter list(View page) {
        return (BaseQuickAdapter) ((RecyclerView) page.findViewById(R.id.swipe_target)).getAdapter();
    }

    private static int arrowImage(View page) {
        // getCreatedFromResId gives the drawable's resource id, so the arrow's direction is
        // compared by resource rather than by pixels.
        return shadowOf(((ImageButton) page.findViewById(R.id.btn_arrow)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void keywordsShowOnOneLineAndTheArrowUnfoldsThem() {
        View page = open("1", 0);
        // Goods 1 has three comments; its keywords show in the one-line row, and the full tag list
        // starts hidden.
        assertEquals(3, list(page).getData().size());
        assertTrue(showsText(page, "颜色和图片一样，会回购。"));
        View oneLine = page.findViewById(R.id.rv_single_line_comments);
        View all = page.findViewById(R.id.rv_comments);
        assertTrue(showsText(oneLine, "质量很好(3)"));
        assertEquals(View.GONE, all.getVisibility());
        assertEquals(R.drawable.view_arrow_black_down, arrowImage(page));

        // Tapping the arrow unfolds the tags: the one-line row hides, the full list shows every
        // tag and grows taller, and the arrow points up.
        page.findViewById(R.id.btn_arrow).performClick();
        idle();
        assertEquals(View.GONE, oneLine.getVisibility());
        assertTrue(showsText(all, "性价比高(1)"));
        assertEquals(8, ((RecyclerView) all).getChildCount());
        assertTrue(all.getHeight() > oneLine.getHeight());
        assertEquals(R.drawable.view_arrow_black_up, arrowImage(page));

        // A second tap folds the tags back with no idle, so the toggle changes visibility and the
        // arrow synchronously.
        page.findViewById(R.id.btn_arrow).performClick();
        assertTrue(oneLine.isShown());
        assertFalse(all.isShown());
        assertEquals(R.drawable.view_arrow_black_down, arrowImage(page));
    }

    @Test
    public void commentsWithoutKeywordsHaveNoTagHeaderAndNoCommentsShowTheEmptyState() {
        View page = open("2", 0);
        // Goods 2's comments have no keywords, so the list gets no tag header; goods 3 has no
        // comments and shows the empty text.
        assertEquals(0, list(page).getHeaderLayoutCount());
        assertTrue(showsText(page, "杯子很轻，容量够用。"));
        assertTrue(showsText(open("3", 0), "暂无数据"));
    }

    @Test
    public void questionsTabListsTheGoodsQuestionsAndOpensTheirDetail() {
        View page = open("1", 1);
        assertEquals(2, list(page).getData().size());
        assertTrue(showsText(page, "会起球吗？"));
        assertTrue(showsText(page, "2个回答"));
        ((RecyclerView) page.findViewById(R.id.swipe_target)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.ll_question).performClick();
        // Tapping the first question shows its detail inside fl_comments_content; tv_back removes
        // it and leaves the question list showing.
        idle();
        assertTrue(showsText(activity.findViewById(R.id.fl_comments_content), "问题详情"));
        activity.findViewById(R.id.tv_back).performClick();
        idle();
        assertFalse(showsText(activity.findViewById(R.id.fl_comments_content), "问题详情"));
        assertTrue(showsText(page, "会起球吗？"));
    }

    @Test
    public void goodsDetailOpensTheCommentsOfItsGoods() {
        // A bare Activity serves only to launch the detail screen; the intent it starts is then
        // built into a real GoodsDetailActivity.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        IntentGoodsDetailBean goods = new IntentGoodsDetailBean();
        goods.setId("2");
        goods.setGoodsName("加厚保温杯 500ml");
        // The image URL points at the stub server, so loading the picture goes there too.
        goods.setImage(RuntimeEnvironment.getApplication().getString(R.string.api_base_url) + "img/goods_2.png");
        GoodsDetailNavigator.toGoodsDetail(list, goods);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue(showsText(detail.getWindow().getDecorView(), "加厚保温杯 500ml"));
        detail.findViewById(R.id.tv_goods_comments).performClick();
        // The comments tap starts an intent for goods 2, and seeing its comment proves the id was
        // passed on.
        assertTrue(showsText(open(shadowOf(detail).getNextStartedActivity(), 0), "保温效果不错。"));
    }
}
