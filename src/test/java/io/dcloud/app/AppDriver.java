package io.dcloud.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.dcloud.app.config.AppState;
import io.dcloud.app.ui.main.activity.LoginActivity;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.dcloud.app.utils.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric for the tests and the start, as a user and the device would: the
 * backend stand-in (one per run, as ApiUrls reads the api.host setting once) seeded for each test,
 * the manifest's permissions granted, screens launched from the intents the app starts, taps,
 * typing, and waiting on the main looper while the app's requests run.
 */
public final class AppDriver {

    private static BackendServer backend;

    private AppDriver() {
    }

    /** Starts the backend stand-in once and points the api.host setting at it. */
    static void startBackend() {
        if (backend == null) {
            try {
                backend = BackendServer.start("{}");
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("api.host", backend.url());
        }
    }

    /**
     * The backend stand-in holding the seed's rows ({"users": [...], ...}) and, as its config, the
     * keys this app is configured with. The app's permissions are granted, as a user would.
     */
    public static BackendServer backend(String seedJson) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject seed = new JsonParser().parse(seedJson).getAsJsonObject();
        JsonObject config = new JsonObject();
        config.addProperty("rongAppKey", app.getString(R.string.rong_key));
        config.addProperty("rongAppSecret", app.getString(R.string.rong_secret));
        config.addProperty("smsSignKey", AppState.signKey);
        if (seed.has("config")) {
            for (String key : seed.getAsJsonObject("config").keySet()) {
                config.add(key, seed.getAsJsonObject("config").get(key));
            }
        }
        seed.add("config", config);
        backend.seed(seed.toString());
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        return backend;
    }

    /** Creates, starts and resumes the screen of the intent. */
    public static <T extends Activity> T launch(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(screen, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The next screen the app started, checked to be of the given class. */
    public static Intent started(Class<? extends Activity> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static void assertNothingStarted() {
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Logs a seeded user in through the login screen, as the user does, and returns the main
     * screen it opens.
     */
    public static MainActivity logIn(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_in);
        waitForScreen();
        return launch(started(MainActivity.class));
    }

    /** Waits, running the main looper, until the condition holds (the app's requests run on threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** Waits until the app has started a screen; returns it without taking it off the list. */
    public static Intent waitForScreen() {
        waitFor("a screen to start", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Waits until the app has shown this toast. */
    public static void waitForToast(String text) {
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main looper (countdowns, delays). */
    public static void pass(Duration time) {
        for (long step = 0; step < time.toMillis(); step += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** The shown view under root whose text is this one, or null. */
    public static View shown(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the shown text as a user does: the nearest view holding it that takes taps. */
    public static void tap(View root, String text) {
        View view = shown(root, text);
        assertNotNull("no shown text " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    public static String pref(String key) {
        return PreferenceStore.getInstance().getString(key, "");
    }
}
