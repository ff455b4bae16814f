/*
 * Checks ThingsIntroActivity on its own, without the stub server. Launching it sets IntroPrefs'
 * shown flag, each tap on the image moves through three mipmap images, and the third tap finishes
 * the activity. The skip text finishes it at once. After each tap the main looper is run so the
 * next tap is taken.
 */
package com.pelsavan.shoppingguide.page.index.things;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app698258.R;
import com.pelsavan.shoppingguide.config.prefs.IntroPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThingsIntroActivityTest {

    private static int shownImage(ThingsIntroActivity activity) {
        // Robolectric's drawable shadow gives the resource id the image was loaded from, which the
        // tests compare to the mipmap ids.
        return shadowOf(((ImageView) activity.findViewById(R.id.img_intross)).getDrawable()).getCreatedFromResId();
    }

    /** Taps the image; the click listener takes one tap until the main looper has run. */
    private static void tapImage(ThingsIntroActivity activity) {
        activity.findViewById(R.id.img_intross).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapsStepThroughTheImagesThenClose() {
        // Requires the flag to start false in this test's new environment; launching the activity
        // sets it.
        assertFalse(IntroPrefs.isIntroShown());
        ThingsIntroActivity activity = Robolectric.buildActivity(ThingsIntroActivity.class).setup().get();
        // The flag is checked only after the main looper has run the work queued by the launch.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(IntroPrefs.isIntroShown());
        assertEquals(R.mipmap.bg_intro_thing1, shownImage(activity));
        tapImage(activity);
        assertEquals(R.mipmap.bg_intro_thing2, shownImage(activity));
        tapImage(activity);
        assertEquals(R.mipmap.bg_intro_thing3, shownImage(activity));
        // The third image is the last one: the activity stays open until the next tap.
        assertFalse(activity.isFinishing());
        tapImage(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipClosesAtOnce() {
        ThingsIntroActivity activity = Robolectric.buildActivity(ThingsIntroActivity.class).setup().get();
        activity.findViewById(R.id.tv_pass_intro).performClick();
        assertTrue(activity.isFinishing());
    }
}
