/*
 * Robolectric tests of the launcher's last tab, 我的. open builds IndexActivity, taps the last tab
 * button and returns the content frame, idling after each step so the server's answers arrive. The
 * logged-in test edits the stub server's first user before opening the tab. The login test goes
 * through LoginActivity and then pauses and resumes the launcher. The last test checks which
 * screens the items start, and that back finishes the launcher.
 */
package com.pelsavan.shoppingguide.page.index;

import static com.pelsavan.shoppingguide.StubServerRule.idle;
import static com.pelsavan.shoppingguide.StubServerRule.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.dataoke.shoppingguide.app698258.R;
import com.google.gson.JsonObject;
import com.pelsavan.shoppingguide.StubServerRule;
import com.pelsavan.shoppingguide.account.UserManager;
import com.pelsavan.shoppingguide.page.personal.fans.FansActivity;
import com.pelsavan.shoppingguide.page.personal.login.LoginActivity;
import com.pelsavan.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.pelsavan.shoppingguide.page.rank.SnapUpActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

/** The launcher's personal tab, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * Kept so tests can pause and resume the launcher and read the intents it started.
     */
    private ActivityController<IndexActivity> launcher;

    private View open() {
        launcher = Robolectric.buildActivity(IndexActivity.class).setup();
        idle();
        ViewGroup tabs = (ViewGroup) launcher.get().findViewById(R.id.linear_index_tabs);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick(); // 我的
        idle();
        return launcher.get().findViewById(R.id.frame_index_content);
    }

    private String nextStarted() {
        // Each call takes the next started intent off the shadow's queue, so successive calls
        // check successive starts in order.
        return shadowOf(launcher.get()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedInShowsTheUsersCentreFromTheServer() {
        // Logging in with the phone number before the tab opens makes the tab load that user's
        // centre.
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), "13800000000");
        JsonObject user = stub.server.data.getAsJsonArray("users").get(0).getAsJsonObject();
        // With signDate set to today, the tab must not show 今日未签到; the login test, which skips
        // this edit, does show it.
        user.addProperty("signDate", LocalDate.now().toString());
        View page = open();
        // Each text is also the assertion message, so a failure names the missing text.
        for (String text : new String[]{"导购达人", "已连续签到3天", "1280", "56.80", "132.50", "12", "我的粉丝"}) {
            assertTrue(text, showsText(page, text));
        }
        assertFalse(showsText(page, "登录/注册"));
        assertFalse(showsText(page, "今日未签到"));
    }

    @Test
    public void loginTextLogsInAndTheTabShowsTheUser() {
        View page = open();
        assertTrue(showsText(page, "登录/注册"));
        assertFalse(showsText(page, "1280"));
        page.findViewById(R.id.tv_personal_login_register).performClick();
        Intent intent = shadowOf(launcher.get()).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000000");
        // The launcher's pause and resume stand for returning from LoginActivity, after which the
        // tab shows the logged-in user.
        login.findViewById(R.id.tv_login).performClick();
        assertTrue(login.isFinishing());
        launcher.pause().resume();
        idle();
        assertTrue(showsText(page, "导购达人"));
        assertTrue(showsText(page, "今日未签到"));
    }

    @Test
    public void settingsFansAndRankingItemsOpenTheirScreensAndBackLeaves() {
        View page = open();
        page.findViewById(R.id.linear_personal_to_setting).performClick();
        assertEquals(UserSettingNewActivity.class.getName(), nextStarted());
        GridView grid = (GridView) page.findViewById(R.id.grid_personal_center_tk_tools);
        // Passing the first child and position 0 fires the grid's item listener as a tap would.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(FansActivity.class.getName(), nextStarted());
        grid = (GridView) page.findViewById(R.id.grid_personal_center_activity);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(SnapUpActivity.class.getName(), nextStarted());
        // Back is sent as a down event and then an up event, as a real key press is.
        launcher.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        launcher.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(launcher.get().isFinishing());
    }
}
