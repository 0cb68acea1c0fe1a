package info.welbeno.com.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.welbeno.com.Model.LoginResponce;
import info.welbeno.com.Model.ModelUserDetail;
import info.welbeno.com.R;
import info.welbeno.com.Retrofit.RetrofitClient;
import info.welbeno.com.Retrofit.RetrofitInterface;
import info.welbeno.com.Utils.Prefs;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in API server from stubs/ once, points the app at it, and waits for the answers.
 */
public class ApiTestSupport {
    private static ApiServer server;
    private static CountDownLatch held;

    private static OkHttpClient client() {
        return (OkHttpClient) RetrofitClient.getClient().callFactory();
    }

    public static void startServer() throws IOException {
        if (server == null) {
            server = new ApiServer(0, Paths.get("stubs"));
            System.setProperty("api.url", "http://localhost:" + server.port() + "/");
        }
    }

    /**
     * Runs the main looper until the condition holds, as the app's callbacks arrive on it.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.nanoTime() + 20_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /**
     * Waits until the API client has no call in flight and runs the main looper, so that every
     * answer lands in the test that asked for it (and any call its callback makes, too).
     */
    public static void finishCalls() {
        releaseCalls();
        Dispatcher dispatcher = client().dispatcher();
        do {
            waitUntil(() -> dispatcher.runningCallsCount() == 0);
            shadowOf(getMainLooper()).idle();
        } while (dispatcher.runningCallsCount() > 0);
    }

    /**
     * Holds back the API calls that the app makes from now on, until releaseCalls: one call fills
     * the client's only slot and waits in its callback.
     */
    public static void holdCalls() {
        CountDownLatch release = new CountDownLatch(1);
        held = release;
        client().dispatcher().setMaxRequests(1);
        client().newCall(new Request.Builder().url(System.getProperty("api.url")).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                try {
                    release.await();
                } catch (InterruptedException interrupted) {
                    throw new AssertionError(interrupted);
                }
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                response.close();
                onFailure(call, null);
            }
        });
    }

    public static void releaseCalls() {
        if (held != null) {
            held.countDown();
            held = null;
            client().dispatcher().setMaxRequests(64);
        }
    }

    /**
     * Logs in through the app's API and stores the session as LoginActivity does.
     */
    public static ModelUserDetail logIn(String email, String password) throws IOException {
        LoginResponce login = RetrofitClient.getClient().create(RetrofitInterface.class)
                .login("login", email, password).execute().body();
        ModelUserDetail user = login.getUserDetail().get(0);
        Context context = RuntimeEnvironment.getApplication();
        Prefs.setPrefBoolean(context, "isLogin", true);
        Prefs.setPrefString(context, "User_Id", user.getUser_id());
        Prefs.setPrefString(context, "Api_Token", user.getRadom_token());
        return user;
    }

    /**
     * Every text shown under the view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Opens home as the given user, once the stored token is verified. Other screens show the
     * interstitial that home loads.
     */
    public static MainActivity openHome(String email, String password) throws IOException {
        logIn(email, password);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> home.apitokenverifyed && !home.dialog1.isShowing());
        return home;
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The screen's rv_list once its adapter is set and every row is laid out.
     */
    public static RecyclerView loadedList(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    public static String startedActivity(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }
}
