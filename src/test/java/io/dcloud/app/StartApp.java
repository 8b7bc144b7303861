package io.dcloud.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import static io.dcloud.app.AppDriver.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, under Robolectric: the backend stand-in seeded from the JSON file
 * given as -Dseed (default empty), the api.host setting pointed at it, the manifest's permissions
 * granted as a user would. With -Dlogin=PHONE:PASSWORD the user first logs in through the login
 * screen, as on an earlier run, so the app keeps the login. Then the manifest's launcher activity
 * and the screens it opens in turn, each printed with its visible texts. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String seedFile = System.getProperty("seed");
        backend(seedFile == null ? "{}" : new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8));
        Application app = RuntimeEnvironment.getApplication();
        String login = System.getProperty("login");
        if (login != null && login.contains(":")) {
            System.out.println("earlier run: logged in as " + login.substring(0, login.indexOf(':')) + " through LoginActivity");
            logIn(login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screens = 0; intent != null && screens < 3; screens++) {
            show(launch(intent));
            // The next screen the app opens by itself, after its requests and countdowns.
            for (int wait = 0; wait < 50 && shadowOf(app).peekNextStartedActivity() == null; wait++) {
                pass(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void show(Activity activity) {
        System.out.println("screen: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
