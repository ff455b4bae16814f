/*
 * Opens the launcher's third tab and checks the one-time intro, the parent and child category
 * pagers, the goods of each child, and the arrow that opens the child grid. open() must run first;
 * it sets launcher and picks the IndexThingsFragment from the activity's fragment manager. Nested
 * pages are found by the tag FragmentPagerAdapter gives each page, "android:switcher:<pager
 * id>:<position>". pick() selects a parent page, and goodsList(), goods(), title() and current()
 * read that page's child pager and indicator.
 */
package com.pelsavan.shoppingguide.page.index.things;

import static com.pelsavan.shoppingguide.StubServerRule.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app698258.R;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.pelsavan.shoppingguide.StubServerRule;
import com.pelsavan.shoppingguide.page.detail.GoodsDetailActivity;
import com.pelsavan.shoppingguide.page.index.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The launcher's things tab (third): intro, child categories of a parent and their goods, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IndexThingsFragmentTest {

    @Rule
    public final StubServerRule stub = new StubServerRule();

    private ActivityController<IndexActivity> launcher;
    private Fragment things;

    private void showTab(int tab) {
        ((ViewGroup) launcher.get().findViewById(R.id.linear_index_tabs)).getChildAt(tab).performClick();
        idle();
    }

    private void open() {
        launcher = Robolectric.buildActivity(IndexActivity.class).setup();
        idle();
        showTab(2); // 好物
        // The last IndexThingsFragment found wins; if there is none, things stays null and later
        // calls throw NullPointerException.
        for (Fragment tab : launcher.get().getSupportFragmentManager().getFragments()) {
            things = tab instanceof IndexThingsFragment ? tab : things;
        }
    }

    private static Fragment page(Fragment parent, int pager, int position) {
        // Matches the tag FragmentPagerAdapter gives when item ids equal positions; returns null
        // for a page that has not been created yet.
        return parent.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + position);
    }

    /** The page of a parent category (0: 服饰). */
    private ThingPickFragment pick(int parent) {
        ((ViewPager) things.getView().findViewById(R.id.things_viewpager)).setCurrentItem(parent);
        idle();
        return (ThingPickFragment) page(things, R.id.things_viewpager, parent);
    }

    private static RecyclerView goodsList(ThingPickFragment pick, int child) {
        // Throws NullPointerException if that child page has not been created, so select it first.
        return page(pick, R.id.sub_viewpager, child).getView().findViewById(R.id.swipe_target);
    }

    private static List<String> goods(ThingPickFragment pick, int child) {
        List<String> titles = new ArrayList<>();
        for (Object goods : ((BaseQuickAdapter) goodsList(pick, child).getAdapter()).getData()) {
            titles.add(((NormGoodsBean) goods).getTitle());
        }
        return titles;
    }

    private static TextView title(ThingPickFragment pick, int child) {
        ViewGroup navigator = pick.getView().findViewById(R.id.sub_indicator);
        // The title TextViews sit four levels under the indicator, in child order, so this depends
        // on that nesting.
        return (TextView) ((ViewGroup) ((ViewGroup) ((ViewGroup) navigator.getChildAt(0)).getChildAt(0)).getChildAt(0)).getChildAt(child);
    }

    private static int current(ThingPickFragment pick) {
        return ((ViewPager) pick.getView().findViewById(R.id.sub_viewpager)).getCurrentItem();
    }

    @Test
    public void firstVisitOpensTheIntroOnceAndShowsTheFirstChildsGoods() {
        open();
        Intent intro = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(ThingsIntroActivity.class.getName(), intro.getComponent().getClassName());
        // Building the intro records it as shown (see ThingsIntroActivityTest), so returning to
        // tab 2 below starts nothing.
        Robolectric.buildActivity(ThingsIntroActivity.class, intro).setup();
        showTab(0);
        showTab(2);
        // Null means no intent was recorded after the intro one was removed above.
        assertNull(shadowOf(launcher.get()).getNextStartedActivity());

        ThingPickFragment pick = pick(0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            names.add(title(pick, i).getText().toString());
        }
        assertEquals(Arrays.asList("T恤", "运动", "防晒", "裤", "卫衣", "帽"), names);
        // ARGB 0xFFFE3738 is the selected title color; an unselected title uses 0xFF333333, as
        // checked further down.
        assertEquals(0xFFFE3738, title(pick, 0).getCurrentTextColor());
        assertEquals(Arrays.asList("纯棉短袖T恤 男女同款", "速干运动T恤"), goods(pick, 0));

        goodsList(pick, 0).getChildAt(0).performClick();
        assertEquals(GoodsDetailActivity.class.getName(), shadowOf(launcher.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTitleTapOrASwipeShowsThatChildsGoods() {
        open();
        ThingPickFragment pick = pick(0);
        // Tapping the third title must move the child pager to index 2.
        title(pick, 2).performClick();
        idle();
        assertEquals(2, current(pick));
        assertEquals(Arrays.asList("防晒冰丝袖套", "冰丝防晒外套"), goods(pick, 2));

        ((ViewPager) pick.getView().findViewById(R.id.sub_viewpager)).setCurrentItem(3); // where a swipe ends
        idle();
        assertEquals(0xFFFE3738, title(pick, 3).getCurrentTextColor());
        assertEquals(0xFF333333, title(pick, 2).getCurrentTextColor());
        assertEquals(Arrays.asList("休闲运动短裤", "弹力牛仔裤"), goods(pick, 3));
    }

    @Test
    public void theArrowOpensTheGridOfChildrenOrAToastWithoutThem() {
        open();
        ThingPickFragment pick = pick(1); // 家居
        View grid = pick.getView().findViewById(R.id.user_pop_choice_things_category);
        // The arrow opens the grid of this parent's children; for 家居, the grid's third entry is
        // 挂钩.
        pick.getView().findViewById(R.id.img_arrrow_choise).performClick();
        idle();
        assertEquals(View.VISIBLE, grid.getVisibility());
        RecyclerView children = grid.findViewById(R.id.recycleView);
        assertEquals("挂钩", ((TextView) children.getChildAt(2)).getText().toString());
        // Choosing a grid entry hides the grid and selects that child in the pager.
        children.getChildAt(2).performClick();
        idle();
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(2, current(pick));
        assertEquals(Arrays.asList("门后挂钩 6只"), goods(pick, 2));

        pick = pick(2); // 食品: no children
        pick.getView().findViewById(R.id.img_arrrow_choise).performClick();
        // With no children the arrow shows a toast and the grid is never made visible.
        assertEquals("暂无筛选数据", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, pick.getView().findViewById(R.id.user_pop_choice_things_category).getVisibility());
    }
}
