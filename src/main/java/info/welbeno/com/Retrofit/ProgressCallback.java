/*
 * Wraps a Retrofit callback so that a progress dialog shows from construction until the call ends,
 * then passes a non-null body to onBody. The constructor shows the dialog and registers with the
 * application for activity lifecycle events. An answer, a failure and the destruction of the
 * owning screen all go through closeProgress, which dismisses the dialog and unregisters. The
 * context must be an Activity, since both the constructor and closeProgress cast it to one.
 */
package info.welbeno.com.Retrofit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import info.welbeno.com.Utils.Progress;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows "Please wait..." until the API answers, then hands on the answer's body. When no answer
 * comes, the user is told to check the connection. A screen closed before the answer (e.g. on
 * rotation) takes the dialog with it.
 */
public abstract class ProgressCallback<T> implements Callback<T>, Application.ActivityLifecycleCallbacks {
    private final Context context;
    private final Progress progress;

    public ProgressCallback(Context context) {
        this.context = context;
        progress = new Progress(context);
        progress.show();
        ((Activity) context).getApplication().registerActivityLifecycleCallbacks(this);
    }

    /**
     * Runs only for an answer whose body parsed to non-null, so an error status with no body ends
     * with the dialog closed and no call here.
     */
    public abstract void onBody(T body);

    private void closeProgress() {
        progress.dismiss();
        ((Activity) context).getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        closeProgress();
        if (response.body() != null) {
            onBody(response.body());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        closeProgress();
        Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compares identity with the stored context, so only the owning screen's destruction
        // closes the dialog, and other screens are ignored.
        if (activity == context) {
            closeProgress();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
