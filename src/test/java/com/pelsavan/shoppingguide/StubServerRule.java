package com.pelsavan.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app698258.R;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stub.StubServer;

/**
 * Starts the stand-in server on the port of api_base_url for each test, and runs Rx's io work at
 * once on the calling thread; results observed on the main thread arrive on idle().
 */
public class StubServerRule extends ExternalResource {

    public StubServer server;

    @Override
    protected void before() throws Exception {
        // The trampoline scheduler runs io work synchronously, so a request finishes before the
        // call that started it returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The port is read from api_base_url, so the app's requests reach this server without
        // changing the app's settings.
        server = new StubServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort());
    }

    @Override
    protected void after() {
        server.stop();
        // The reset undoes the scheduler handler so it does not carry into the next test.
        RxJavaPlugins.reset();
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a TextView under root that is shown has this text. */
    public static boolean showsText(View root, String text) {
        // Hidden views don't count, and the whole text must match, not a part of it.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (showsText(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
