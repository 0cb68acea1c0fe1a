/*
 * Fetches the logged-in user's profile with "get_profile" and fills eight text views. onCreate
 * looks up every view first and then enqueues the request, because the reply handler writes into
 * those fields and needs them already set.
 */
package info.welbeno.com.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import info.welbeno.com.Model.ModelUserDetail;
import info.welbeno.com.Model.responce_get_profile;
import info.welbeno.com.R;
import info.welbeno.com.Retrofit.ProgressCallback;
import info.welbeno.com.Retrofit.RetrofitClient;
import info.welbeno.com.Retrofit.RetrofitInterface;
import info.welbeno.com.Utils.Header;
import info.welbeno.com.Utils.Prefs;

/**
 * The logged-in user's details and points, from "get_profile".
 */
public class ActivityProfile extends AppCompatActivity {
    Context context;
    TextView tv_name, tv_email, tv_mobile, tv_address, tv_city, tv_state, tv_zip, tv_point;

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
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        // User_Id is the key LoginActivity writes after a successful login.
        retrofitInterface.get_profile("get_profile", Prefs.getPrefString(context, "User_Id", ""))
                .enqueue(new ProgressCallback<responce_get_profile>(context) {
            @Override
            public void onBody(responce_get_profile body) {
                // The size check keeps get(0) from throwing on an empty list. Only the first entry
                // is used, and any further entries are ignored.
                if ("1".equals(body.getSuccess()) && body.getGet_profile() != null && body.getGet_profile().size() != 0) {
                    ModelUserDetail user = body.getGet_profile().get(0);
                    // First and last name are joined with a space; Java string concatenation turns
                    // a null part into the text "null".
                    tv_name.setText(user.getFirstname() + " " + user.getLastname());
                    tv_email.setText(user.getEmail());
                    tv_mobile.setText(user.getMobile());
                    tv_address.setText(user.getAddress());
                    tv_city.setText(user.getCity());
                    tv_state.setText(user.getState());
                    tv_zip.setText(user.getZip());
                    tv_point.setText(user.getPoint());
                } else if (body.getMessage() != null) {
                    // On any failure the server message is shown if there is one. A failed reply
                    // without a message leaves the fields blank with no notice.
                    Toast.makeText(context, body.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
