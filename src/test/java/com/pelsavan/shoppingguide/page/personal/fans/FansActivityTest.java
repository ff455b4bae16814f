/*
 * Checks FansActivity's three tabs (all fans, direct fans and indirect fans) and
 * FansChildActivity, against StubServerRule data. openTab() builds the activity on its first call,
 * keeps it with its pager, and then selects the tab and returns that tab's list. names() reads
 * nick names from the adapter's data, not from bound rows. Tests that change the stub's JSON do so
 * before the first openTab(), so the first load already sees the change.
 */
package com.pelsavan.shoppingguide.page.personal.fans;

import static com.pelsavan.shoppingguide.StubServerRule.idle;
import static com.pelsavan.shoppingguide.StubServerRule.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app698258.R;
import com.dtk.lib_base.entity.UserFansEntity;
import com.google.gson.JsonArray;
import com.pelsavan.shoppingguide.StubServerRule;
import com.pelsavan.shoppingguide.page.personal.fans.adapter.FansTabPagerAdapter;
import com.pelsavan.shoppingguide.page.point.faq.PointFaq;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FansActivityTest {

    @Rule
    public final StubServerRule stub = new StubServerRule();

    private FansActivity activity;
    private ViewPager pager;

    private RecyclerView openTab(int tab) {
        // Both fields start null in each new test instance, so each test builds the activity once.
        if (activity == null) {
            activity = Robolectric.buildActivity(FansActivity.class).setup().get();
            pager = (ViewPager) activity.findViewById(R.id.view_pager);
        }
        pager.setCurrentItem(tab);
        idle();
        // Relies on FansTabPagerAdapter.getItem returning the attached page; a fresh fragment has
        // no view.
        return (RecyclerView) ((FansTabPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.swipe_target);
    }

    private static RecyclerView openChild(String nickName, String id) {
        // Uses the activity's own intent factory, so the extras have the keys the child screen
        // reads.
        Intent intent = FansChildActivity.newIntent(RuntimeEnvironment.getApplication(), nickName, id);
        FansChildActivity child = Robolectric.buildActivity(FansChildActivity.class, intent).setup().get();
        idle();
        assertEquals(nickName, ((TextView) child.findViewById(R.id.tv_title)).getText().toString());
        return (RecyclerView) child.findViewById(R.id.swipe_target);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object fan : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            names.add(((UserFansEntity) fan).getNickName());
        }
        return names;
    }

    private static void scrollToEnd(RecyclerView list) {
        // Jumps to the last adapter index so the list end is reached and the next page can load.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        idle();
    }

    @Test
    public void showsFirstPageOfAllFansWithCountsAlsoWhenRevisited() {
        // The second pass comes back to tab 0 after tabs 1 and 2, checking the first page and its
        // counts again.
        for (int visit = 0; visit < 2; visit++) {
            RecyclerView list = openTab(0);
            assertEquals("直属", ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).getText());
            assertEquals(10, names(list).size());
            assertTrue(showsText(list, "16人"));
            assertTrue(showsText(list, "8人"));
            assertTrue(showsText(list, "直属粉丝01"));
            openTab(1);
            openTab(2);
        }
    }

    @Test
    public void endOfListLoadsNextPageThenSaysNoMore() {
        RecyclerView list = openTab(0);
        scrollToEnd(list);
        // The first page had 10 fans; one more page at the end brings the list to 16.
        assertEquals(16, names(list).size());
        assertEquals("间接粉丝4", names(list).get(15));
        // A second scroll to the end asks for no more data and shows the end footer text.
        scrollToEnd(list);
        assertTrue(showsText(list, "没有更多粉丝了~"));
    }

    @Test
    public void directAndIndirectTabsShowOnlyTheirFans() {
        for (String name : names(openTab(1))) {
            // The name is the failure message, so a failing run shows which fan is on the wrong
            // tab.
            assertTrue(name, name.startsWith("直属"));
        }
        assertEquals(Arrays.asList("间接粉丝1", "间接粉丝2", "间接粉丝3", "间接粉丝4"), names(openTab(2)));
    }

    @Test
    public void inviteCountOpensThatFansFans() {
        RecyclerView list = openTab(0);
        // Only some rows show an invite count: the row at position 1 shows one and the row at
        // position 2 does not.
        TextView count = (TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_count_arrow);
        assertEquals("邀请3人", count.getText().toString());
        assertNotEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_count_arrow).getVisibility());
        count.performClick();
        // The child screen is built from the nickName and id extras of the intent the count
        // started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Arrays.asList("间接粉丝1", "间接粉丝2", "间接粉丝3"),
                names(openChild(intent.getStringExtra("nickName"), intent.getStringExtra("id"))));
    }

    @Test
    public void typeWithNoFansShowsEmptyState() {
        // JsonObject.add replaces the existing "fans" member, so each fan type comes back empty.
        stub.server.data.add("fans", new JsonArray());
        openTab(0);
        assertTrue(showsText(pager, "您还没有自己的粉丝哦~"));
    }

    @Test
    public void helpIconExplainsTheCounts() {
        openTab(0).findViewById(R.id.tv_help).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // android.R.id.message is the platform dialog's message view; its text must equal
        // PointFaq.inviteUserCountDesc.
        assertEquals(PointFaq.inviteUserCountDesc, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void failingStatusShowsItsMessage() {
        // Id "999" gets a failing status from the stub, and its message is shown as a toast.
        openChild("无此人", "999");
        assertEquals("没有这个用户", ShadowToast.getTextOfLatestToast());
    }
}
