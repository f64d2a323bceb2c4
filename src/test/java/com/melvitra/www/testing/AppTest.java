package com.melvitra.www.testing;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.melvitra.www.ui.activity.SplashActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in runs in the same JVM and the app is pointed at it;
 * the signature check is passed by ShadowRsaVerify, which each test class declares with
 * {@code @Config(shadows = ShadowRsaVerify.class)}.
 */
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        // blankj's Utils keeps the application, its activity list and its SPUtils instances in
        // statics, which outlive one test's application in this JVM: hand it this test's, and
        // start with empty preferences, as a fresh install has
        Utils.init(RuntimeEnvironment.getApplication());
        SPStaticUtils.clear();
        // a user who has granted what the app asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication()
                .getPackageManager().getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                        PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    @After
    public void resetIm() {
        V2TIMManager.resetHub();
    }

    /** Starts the app at its launcher activity, as Android does. */
    protected void launch() {
        Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /**
     * Runs the main looper once, and creates the activities the app started, as Android would
     * (Robolectric only records them).
     */
    public static void runMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (started.getComponent() == null
                    || !started.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                continue; // another app's screen (settings, dialler, …): not ours to show
            }
            try {
                Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                        .asSubclass(Activity.class), started).setup();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper (and lets replies from the stand-in arrive) until condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            runMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what + "; on top: " + top());
    }

    protected static Activity top() {
        return ActivityUtils.getTopActivity();
    }

    /** The visible TextView in the top activity whose text is text, or null. */
    protected static TextView findText(String text) {
        Activity top = top();
        return top == null ? null : findText(top.getWindow().getDecorView(), text);
    }

    private static TextView findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
