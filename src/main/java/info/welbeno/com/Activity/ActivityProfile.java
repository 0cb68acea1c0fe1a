package info.welbeno.com.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import info.welbeno.com.Model.ModelUserDetail;
import info.welbeno.com.Model.responce_get_profile;
import info.welbeno.com.R;
import info.welbeno.com.Retrofit.RetrofitClient;
import info.welbeno.com.Retrofit.RetrofitInterface;
import info.welbeno.com.Utils.Header;
import info.welbeno.com.Utils.Prefs;
import info.welbeno.com.Utils.Progress;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The logged-in user's details and points, from "get_profile".
 */
public class ActivityProfile extends AppCompatActivity {
    Context context;
    TextView tv_name, tv_email, tv_mobile, tv_address, tv_city, tv_state, tv_zip, tv_point;
    Progress dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        context = this;
        Header.show(this, "Profile");
        tv_name = findViewById(R.id.tv_name);
        tv_email = findViewById(R.id.tv_email);
        tv_mobile = findViewById(R.id.tv_mobile);
        tv_address = findViewById(R.id.tv_address);
        tv_city = findViewById(R.id.tv_city);
        tv_state = findViewById(R.id.tv_state);
        tv_zip = findViewById(R.id.tv_zip);
        tv_point = findViewById(R.id.tv_point);
        getProfile();
    }

    private void getProfile() {
        dialog = new Progress(context);
        dialog.show();
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        retrofitInterface.get_profile("get_profile", Prefs.getPrefString(context, "User_Id", ""))
                .enqueue(new Callback<responce_get_profile>() {
            @Override
            public void onResponse(Call<responce_get_profile> call, Response<responce_get_profile> response) {
                dialog.dismiss();
                if (response.body() != null && response.body().getSuccess() != null
                        && response.body().getSuccess().equals("1")
                        && response.body().getGet_profile() != null && response.body().getGet_profile().size() != 0) {
                    ModelUserDetail user = response.body().getGet_profile().get(0);
                    tv_name.setText(user.getFirstname() + " " + user.getLastname());
                    tv_email.setText(user.getEmail());
                    tv_mobile.setText(user.getMobile());
                    tv_address.setText(user.getAddress());
                    tv_city.setText(user.getCity());
                    tv_state.setText(user.getState());
                    tv_zip.setText(user.getZip());
                    tv_point.setText(user.getPoint());
                } else if (response.body() != null && response.body().getMessage() != null) {
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<responce_get_profile> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
