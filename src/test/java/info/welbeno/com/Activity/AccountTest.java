/*
 * Robolectric tests of login, home's token check, profile, terms and feedback, run against the
 * local API server started from stubs. Each test types into or launches real activities, then
 * pumps the main looper through waitUntil until the asynchronous answers land. setUp starts the
 * server only once, and tearDown drains any call still in flight so that a late answer cannot
 * reach the next test. The session passes between screens through the shared preferences file and
 * Constance.
 */
package info.welbeno.com.Activity;

import android.content.Intent;
import android.widget.EditText;

import info.welbeno.com.Model.ModelUserDetail;
import info.welbeno.com.R;
import info.welbeno.com.Retrofit.RetrofitClient;
import info.welbeno.com.Retrofit.RetrofitInterface;
import info.welbeno.com.Utils.Constance;
import info.welbeno.com.Utils.Prefs;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static info.welbeno.com.Activity.ApiTestSupport.finishCalls;
import static info.welbeno.com.Activity.ApiTestSupport.launch;
import static info.welbeno.com.Activity.ApiTestSupport.logIn;
import static info.welbeno.com.Activity.ApiTestSupport.openHome;
import static info.welbeno.com.Activity.ApiTestSupport.startServer;
import static info.welbeno.com.Activity.ApiTestSupport.startedActivity;
import static info.welbeno.com.Activity.ApiTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Before
    public void setUp() throws Exception {
        startServer();
    }

    @After
    public void tearDown() {
        finishCalls();
    }

    /**
     * Clears the stored session first, so the isLogin and User_Id checks reflect only this login.
     * It then fills both fields and clicks, returning without waiting for an answer.
     */
    private static LoginActivity typeLogin(String email, String password) {
        Prefs.Logout(RuntimeEnvironment.getApplication());
        LoginActivity login = launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void seedUserLogsInAndHomeKeepsTheSession() {
        LoginActivity login = typeLogin("student@example.com", "student123");
        // The test waits for the login screen to finish, and only then checks the stored session
        // and the next screen started.
        waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), startedActivity(login));
        assertTrue(Prefs.getPrefBoolean(login, "isLogin", false));
        assertEquals("1", Prefs.getPrefString(login, "User_Id", ""));
        // The token's value is not fixed here, so only its 32-character length is asserted.
        assertEquals(32, Prefs.getPrefString(login, "Api_Token", "").length());
        MainActivity home = launch(MainActivity.class, new Intent());
        // apitokenverifyed becomes true once home has handled the token check; the screen still
        // being open afterwards shows that the stored token was accepted.
        waitUntil(() -> home.apitokenverifyed);
        assertFalse(home.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = typeLogin("student@example.com", "wrong");
        // The toast text is the server's msg, so it changes with the stubbed answer and not with
        // the app.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(Prefs.getPrefBoolean(login, "isLogin", false));
    }

    @Test
    public void anEmptyFieldSendsNothing() {
        // No dialog appearing shows that the empty password stopped the request before a
        // ProgressCallback was built, since the constructor shows one.
        typeLogin("student@example.com", "");
        assertEquals("Enter email and password", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void profileShowsTheUserAndTheirGrowingPoints() throws Exception {
        ModelUserDetail user = logIn("ravi@example.com", "ravi123");
        // Saves a result of 5.25 points directly through the API before the profile opens, so the
        // shown total must equal the login-time point plus 5.25.
        RetrofitClient.getClient().create(RetrofitInterface.class).uploadResult("save_test", "1", "2", "21", "25",
                "{ \"test_detail\": []}", "5.25", "10:00:00 AM").execute();
        ActivityProfile profile = launch(ActivityProfile.class, new Intent());
        waitUntil(() -> profile.tv_point.getText().length() > 0);
        assertEquals("Ravi Shah", profile.tv_name.getText().toString());
        assertEquals("ravi@example.com", profile.tv_email.getText().toString());
        assertEquals("Surat", profile.tv_city.getText().toString());
        assertEquals("395003", profile.tv_zip.getText().toString());
        // BigDecimal.compareTo ignores scale, so "15.250" and "15.25" match. For example, a login
        // point of "10" plus 5.25 must read as 15.25.
        assertEquals(0, new BigDecimal(user.getPoint()).add(new BigDecimal("5.25"))
                .compareTo(new BigDecimal(profile.tv_point.getText().toString())));
    }

    @Test
    public void infoShowsTheTerms() throws Exception {
        openHome("student@example.com", "student123");
        ActivityInfo info = launch(ActivityInfo.class, new Intent());
        // Terms were filled by home during openHome, so the check runs straight after launch
        // without waiting.
        assertTrue(Constance.Terms.startsWith("Rules of the test"));
        assertEquals(Constance.Terms, info.tv_detail.getText().toString());
    }

    @Test
    public void feedbackIsSentWithTheUserAndAnEmptyOneIsNot() throws Exception {
        logIn("student@example.com", "student123");
        ActivityFeedBack feedback = launch(ActivityFeedBack.class, new Intent());
        // The first click with an empty box must be refused locally, with a toast and no dialog.
        // After text is entered, the box being cleared marks the arrival of the success answer.
        feedback.btn_send.performClick();
        assertEquals("Enter your message", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        feedback.et_msg.setText("Please add more science papers");
        feedback.btn_send.performClick();
        waitUntil(() -> feedback.et_msg.getText().length() == 0);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
    }
}
