package com.melvitra.www.testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.melvitra.www.R;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.ui.activity.SplashActivity;
import com.melvitra.www.user.ChuYuOlUserData;
import com.umeng.commonsdk.UMConfigure;
import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Accounts;
import stubserver.StubServer;
import stubserver.WalletEndpoints;

import static org.junit.Assert.assertEquals;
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
        FOR_RESULT.clear();
        OTHER_APPS.clear();
        // every payment channel in service, as the stand-in starts
        WalletEndpoints.offer();
        // the SDKs' "initialised" flags, and the default EventBus (screens of earlier tests stay
        // subscribed to it), as in a new process
        UMConfigure.isInit = false;
        Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
        defaultBus.setAccessible(true);
        defaultBus.set(null, null);
        SPStaticUtils.clear();
        // a user who has granted what the app asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication()
                .getPackageManager().getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                        PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    @After
    public void finish() {
        // let the app's delayed work of the last seconds run (blankj's global click debouncing
        // re-enables taps for the whole JVM this way); frames follow the clock, or an animation
        // that repeats forever would keep the looper idling without end
        ShadowChoreographer.setPaused(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // requests still on their way end with the app, as with its process gone: their replies
        // would otherwise reach the next test's app (a dropped session's reply logs it out)
        OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        V2TIMManager.resetHub();
    }

    /** What the app printed to System.err (a caught exception's trace) while action ran. */
    protected static String printedErrors(Runnable action) {
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            action.run();
        } finally {
            System.setErr(err);
            err.print(printed);
        }
        return printed.toString();
    }

    /** A request of the user's phone to the stand-in: the reply's envelope. */
    public static JsonObject post(StubServer server, Accounts.User user, String path, JsonObject body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("token", user.token);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The data of a request that must succeed. */
    public static JsonObject data(StubServer server, Accounts.User user, String path, JsonObject body) {
        JsonObject reply = post(server, user, path, body);
        assertEquals(reply.toString(), 0, reply.get("status").getAsInt());
        return reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : new JsonObject();
    }

    /** A JSON object of keys and values (strings or JSON). */
    public static JsonObject object(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value instanceof JsonElement) {
                object.add((String) keysAndValues[i], (JsonElement) value);
            } else {
                object.addProperty((String) keysAndValues[i], String.valueOf(value));
            }
        }
        return object;
    }

    /** A registered user of the stand-in whose session the app has saved, as after a login. */
    protected Accounts.User loggedInUser(String phone, String nickname, int sex) {
        Accounts.User user = registeredUser(phone, nickname, sex);
        logIn(user);
        return user;
    }

    /** A registered user of the stand-in, logged in elsewhere (a token of its own), not on this device. */
    protected Accounts.User registeredUser(String phone, String nickname, int sex) {
        Accounts.User user = server.accounts.create(phone);
        user.profile.addProperty("nickname", nickname);
        user.profile.addProperty("avatar", "");
        user.profile.addProperty("sex", sex);
        user.profile.addProperty("invite_code", String.valueOf(user.id));
        server.accounts.logIn(user);
        return user;
    }

    /** Another registered user, with no phone number, who has not logged in. */
    protected Accounts.User user(String nickname, int sex) {
        Accounts.User user = server.accounts.create(null);
        user.profile.addProperty("nickname", nickname);
        user.profile.addProperty("avatar", "");
        user.profile.addProperty("sex", sex);
        return user;
    }

    /** Saves the user's session on this device, as after a login. */
    protected void logIn(Accounts.User user) {
        ChuYuOlUserData saved = ChuYuOlUserData.newInstance();
        saved.setUserId(user.id);
        saved.setSex(user.sex());
        saved.setNickname(user.profile.get("nickname").getAsString());
        saved.setToken(server.accounts.logIn(user));
        saved.setUserSig("sig-" + user.id);
        saved.saveData();
    }

    /** From the main screen: the Me tab, then one of its rows. */
    protected static void openFromMyTab(int id) {
        waitFor("the main screen", () -> top() instanceof MainActivity && view(R.id.tv_main_tab_my) != null);
        click(R.id.tv_main_tab_my);
        waitFor("my info", () -> view(id) != null);
        click(id);
    }

    /** Starts the app at its launcher activity, as Android does. */
    protected static void launch() {
        Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /** An activity started for a result, with who asked for it. */
    private static class ForResult {
        final Activity requester;
        final Intent intent;
        final Activity started;

        ForResult(Activity requester, Intent intent, Activity started) {
            this.requester = requester;
            this.intent = intent;
            this.started = started;
        }
    }

    private static final List<ForResult> FOR_RESULT = new ArrayList<>();

    /** The screens of other apps (browser, paying apps, …) the app started, oldest first. */
    protected static final List<Intent> OTHER_APPS = new ArrayList<>();

    /**
     * Runs the main looper once, creates the activities the app started, and hands a finished
     * activity's result to the one that asked for it, as Android would (Robolectric only records
     * them).
     */
    public static void runMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (started.getComponent() == null
                    || !started.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                OTHER_APPS.add(started);
                continue; // another app's screen (gallery, settings, dialler, …): not ours to show
            }
            Activity requester = top();
            ShadowActivity.IntentForResult forResult =
                    requester == null ? null : shadowOf(requester).peekNextStartedActivityForResult();
            Activity activity;
            try {
                activity = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                        .asSubclass(Activity.class), started).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            if (forResult != null && started.filterEquals(forResult.intent)) {
                shadowOf(requester).getNextStartedActivityForResult();
                FOR_RESULT.add(new ForResult(requester, forResult.intent, activity));
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (ForResult forResult : new ArrayList<>(FOR_RESULT)) {
            if (forResult.started.isFinishing()) {
                FOR_RESULT.remove(forResult);
                shadowOf(forResult.requester).receiveResult(forResult.intent,
                        shadowOf(forResult.started).getResultCode(), shadowOf(forResult.started).getResultIntent());
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** Runs the main looper (and lets replies from the stand-in arrive) until condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // a minute: long enough for a slow reply on a loaded machine
        for (long end = System.nanoTime() + Duration.ofMinutes(1).toNanos(); System.nanoTime() < end; ) {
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
        fail("timed out waiting for " + what + "; on top: " + top() + ", last toast: " + ShadowToast.getTextOfLatestToast() + ", last dialog: " + ShadowDialog.getLatestDialog() + (org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() == null ? "" : " " + shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }

    protected static Activity top() {
        return ActivityUtils.getTopActivity();
    }

    /** The shown view with this id in the top activity or its dialog, or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T view(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? findShown(dialog.getWindow().getDecorView(), id) : null;
        Activity top = top();
        if (found == null && top != null) {
            found = findShown(top.getWindow().getDecorView(), id);
        }
        return (T) found;
    }

    /** The view with this id in the latest shown dialog that is still open and holds it, or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T inDialog(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View found = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    /** Taps the view with this id in an open dialog. */
    protected static void tapInDialog(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        inDialog(id).performClick();
        runMainLooper();
    }

    /** Sets the text of the field with this id in an open dialog. */
    protected static void setText(int id, String text) {
        EditText field = inDialog(id);
        field.setText(text);
        runMainLooper();
    }

    private static View findShown(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findShown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown view with this id, as the user would a moment later, and lets the app react. */
    protected static void click(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View view = view(id);
        if (view == null) {
            fail("no view to tap: " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
        }
        view.performClick();
        runMainLooper();
    }

    /** Taps the row of a list that shows this text. */
    protected static void clickRow(String text) {
        rowOf(text).performClick();
        runMainLooper();
    }

    /** Taps the view with this id in the row of a list that shows this text. */
    protected static void clickInRow(String text, int id) {
        rowOf(text).findViewById(id).performClick();
        runMainLooper();
    }

    /** The row of a list that shows this text. */
    private static View rowOf(String text) {
        View row = findText(text);
        if (row == null) {
            fail("no row shows " + text);
        }
        ViewParent parent = row.getParent();
        while (!(parent instanceof RecyclerView)) {
            row = (View) parent;
            parent = row.getParent();
            if (parent == null) {
                fail("not in a list: " + text);
            }
        }
        return row;
    }

    /** Types text into the shown field with this id. */
    protected static void type(int id, String text) {
        EditText field = view(id);
        field.setText(text);
        runMainLooper();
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
