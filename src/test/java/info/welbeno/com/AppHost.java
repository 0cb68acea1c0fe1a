package info.welbeno.com;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import info.welbeno.com.Activity.LoginActivity;
import info.welbeno.com.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static info.welbeno.com.Activity.ApiTestSupport.startServer;
import static info.welbeno.com.Activity.ApiTestSupport.texts;
import static info.welbeno.com.Activity.ApiTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric, against the stand-in server: the launcher MainActivity
 * sends a new user to LoginActivity, the seed user logs in there, and home opens. Each screen's
 * texts are printed. Not a test; run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void run() throws Exception {
        startServer();
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(launcher);
        waitUntil(launcher::isFinishing);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        print(login);
        ((EditText) login.findViewById(R.id.et_email)).setText(System.getProperty("email", "student@example.com"));
        ((EditText) login.findViewById(R.id.et_password)).setText(System.getProperty("password", "student123"));
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(login::isFinishing);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity())
                .setup().get();
        waitUntil(() -> home.findViewById(R.id.vp_ImageContainer) != null
                && ((android.support.v4.view.ViewPager) home.findViewById(R.id.vp_ImageContainer)).getAdapter() != null);
        print(home);
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + ": "
                + texts(screen.getWindow().getDecorView()));
    }
}
