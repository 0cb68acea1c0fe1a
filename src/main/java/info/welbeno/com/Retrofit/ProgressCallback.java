package info.welbeno.com.Retrofit;

import android.content.Context;
import android.widget.Toast;

import info.welbeno.com.Utils.Progress;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows "Please wait..." until the API answers, then hands on the answer's body. When no answer
 * comes, the user is told to check the connection.
 */
public abstract class ProgressCallback<T> implements Callback<T> {
    private final Context context;
    private final Progress progress;

    public ProgressCallback(Context context) {
        this.context = context;
        progress = new Progress(context);
        progress.show();
    }

    public abstract void onBody(T body);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        progress.dismiss();
        if (response.body() != null) {
            onBody(response.body());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        progress.dismiss();
        Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
