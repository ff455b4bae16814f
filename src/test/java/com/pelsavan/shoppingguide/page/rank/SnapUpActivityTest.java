/*
 * Checks SnapUpActivity's ranking tabs against StubServerRule data. open() builds the activity on
 * its first call, with EXTRA_GOODS_ID set to the given goods id or to null, and later calls only
 * switch tabs. It returns the chosen tab's list, so a tab's data is read after selecting it.
 * openedGoods() clicks a view, checks that GoodsDetailActivity was started, and returns the goods
 * id from that intent's IntentGoodsDetailBean.
 */
package com.pelsavan.shoppingguide.page.rank;

import static com.pelsavan.shoppingguide.StubServerRule.idle;
import static com.pelsavan.shoppingguide.StubServerRule.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app698258.R;
import com.pelsavan.shoppingguide.StubServerRule;
import com.pelsavan.shoppingguide.model.IntentGoodsDetailBean;
import com.pelsavan.shoppingguide.page.detail.GoodsDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The snap-up ranking's tabs against the server stand-in (ranking 9, 2, 12, 5, 1, ...). */
@RunWith(RobolectricTestRunner.class)
public class SnapUpActivityTest {

    @Rule
    public final StubServerRule stub = new StubServerRule();

    private SnapUpActivity activity;

    private RecyclerView open(String goodsId, int tab) {
        if (activity == null) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnapUpActivity.class);
            // The goods id is read only when the activity is first built; the goodsId of later
            // calls is ignored.
            activity = Robolectric.buildActivity(SnapUpActivity.class, intent.putExtra(SnapUpActivity.EXTRA_GOODS_ID, goodsId)).setup().get();
            idle();
        }
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(tab);
        idle();
        return (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.swipe_target);
    }

    private String openedGoods(View goods) {
        goods.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        return ((IntentGoodsDetailBean) intent.getSerializableExtra(GoodsDetailActivity.EXTRA_GOODS)).getId();
    }

    @Test
    public void topThreeThenRankedRowsThatOpenTheirGoodsAndBackToTop() {
        RecyclerView list = open(null, 0);
        assertEquals(19, list.getAdapter().getItemCount());
        // Position 0 holds the top three together, so a single row shows all three titles.
        View top = list.findViewHolderForAdapterPosition(0).itemView;
        for (String title : new String[]{"透气网面运动鞋", "加厚保温杯 500ml", "纯色棒球帽"}) {
            assertTrue(title, showsText(top, title));
        }
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // Position 1 is fourth place, goods "5", the next entry after the top three in the class
        // comment's order.
        assertTrue(showsText(row, "4"));
        assertTrue(showsText(row, "厨房收纳置物架"));
        // The row's base view opens its goods; in the top row, the second-place box opens goods
        // "2".
        assertEquals("5", openedGoods(row.findViewById(R.id.linear_snap_up_item_base)));
        assertEquals("2", openedGoods(top.findViewById(R.id.relative_rank_2_base)));
        // Index 18 is the last adapter position, where the end footer is shown.
        list.scrollToPosition(18);
        idle();
        assertTrue(showsText(list, activity.getString(R.string.load_end_no_more_goods)));
        assertEquals("18", activity.getFloatTotalNum().getText().toString());
        // The total float shows 18 while the share float stays hidden.
        assertFalse(activity.getFloatShare().isShown());
        activity.getFloatToTop().performClick();
        idle();
        // A view holder exists only for laid-out rows, so a non-null one means the list went back
        // to the top.
        assertNotNull(list.findViewHolderForAdapterPosition(0));
        // Visiting tabs 1 and 2 and coming back, tab 0 must still reach its end footer.
        open(null, 1);
        open(null, 2);
        list = open(null, 0);
        list.scrollToPosition(18);
        idle();
        assertTrue(showsText(list, activity.getString(R.string.load_end_no_more_goods)));
    }

    @Test
    public void openedForAGoodsScrollsToItsRow() {
        RecyclerView list = open("6", 0);
        // Gives the main looper 100 ms of clock so the scroll to goods "6" can take place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Row 0 has scrolled out of layout, while the row at position 9 shows the requested goods.
        assertNull(list.findViewHolderForAdapterPosition(0));
        assertTrue(showsText(list.findViewHolderForAdapterPosition(9).itemView, "手撕面包 整箱"));
    }

    @Test
    public void fewGoodsShowOnlyTheTopRowAndNoneTheEmptyState() {
        // Sets the cid of categories[2] in the stub's data before the activity is built, since
        // open() only loads data on its first call.
        stub.server.data.getAsJsonObject("snapUp").getAsJsonArray("categories").get(2).getAsJsonObject().addProperty("cid", "9");
        RecyclerView list = open(null, 3);
        // With few goods, tab 3 has only two adapter items: the goods is shown together with the
        // end footer.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(showsText(list, "每日坚果 30包"));
        assertTrue(showsText(list, activity.getString(R.string.load_end_no_more_goods)));
        // Tab 2 shows its empty-state text on the page, found through the list's root view.
        assertTrue(showsText(open(null, 2).getRootView(), "暂无数据"));
    }
}
