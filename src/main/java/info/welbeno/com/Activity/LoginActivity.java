/*
 * Signs the user in through the "login" request. The click handler refuses empty input with a
 * toast and otherwise calls login. The reply handler of login writes the preferences that the
 * other screens read User_Id from, then replaces this screen with MainActivity.
 */
package info.welbeno.com.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import info.welbeno.com.Model.LoginResponce;
import info.welbeno.com.Model.ModelUserDetail;
import info.welbeno.com.R;
import info.welbeno.com.Retrofit.ProgressCallback;
import info.welbeno.com.Retrofit.RetrofitClient;
import info.welbeno.com.Retrofit.RetrofitInterface;
import info.welbeno.com.Utils.Prefs;

/**
 * Logs in with email and password. A success stores the session (isLogin, User_Id, Api_Token) and
 * opens the home screen.
 */
public class LoginActivity extends AppCompatActivity {
    Context context;
    EditText et_email, et_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        context = this;
        et_email = findViewById(R.id.et_email);
        et_password = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the email is trimmed; the password is sent exactly as typed, so leading or
                // trailing spaces in it count.
                String email = et_email.getText().toString().trim();
                String password = et_password.getText().toString();
                if (email.equals("") || password.equals("")) {
                    Toast.makeText(context, "Enter email and password", Toast.LENGTH_SHORT).show();
                } else {
                    login(email, password);
                }
            }
        });
    }

    private void login(String email, String password) {
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        retrofitInterface.login("login", email, password).enqueue(new ProgressCallback<LoginResponce>(context) {
            @Override
            public void onBody(LoginResponce body) {
                // Checking size before get(0) keeps an empty user list from throwing. Such a
                // reply, like any reply without success "1", falls to the message branch.
                if ("1".equals(body.getSuccess()) && body.getUserDetail() != null && body.getUserDetail().size() != 0) {
                    ModelUserDetail user = body.getUserDetail().get(0);
                    // The preferences are written before MainActivity starts, so screens opened
                    // afterwards find User_Id already set.
                    Prefs.setPrefBoolean(context, "isLogin", true);
                    Prefs.setPrefString(context, "User_Id", user.getUser_id());
                    Prefs.setPrefString(context, "Api_Token", user.getRadom_token());
                    startActivity(new Intent(context, MainActivity.class));
                    // finish removes the login screen from the back stack, so pressing Back on the
                    // home screen does not return here.
                    finish();
                } else if (body.getMessage() != null) {
                    Toast.makeText(context, body.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
