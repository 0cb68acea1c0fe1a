package info.welbeno.com.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import info.welbeno.com.Model.response_feedback;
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
 * Sends the typed message as feedback from the logged-in user.
 */
public class ActivityFeedBack extends AppCompatActivity {
    Context context;
    EditText et_msg;
    Button btn_send;
    Progress dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        context = this;
        et_msg = findViewById(R.id.et_msg);
        btn_send = findViewById(R.id.btn_send);
        Header.show(this, "Feedback");
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = et_msg.getText().toString().trim();
                if (msg.equals("")) {
                    Toast.makeText(context, "Enter your message", Toast.LENGTH_SHORT).show();
                } else {
                    sendFeedback(msg);
                }
            }
        });
    }

    private void sendFeedback(String msg) {
        dialog = new Progress(context);
        dialog.show();
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        retrofitInterface.feedback("feedback", Prefs.getPrefString(context, "User_Id", ""), msg)
                .enqueue(new Callback<response_feedback>() {
            @Override
            public void onResponse(Call<response_feedback> call, Response<response_feedback> response) {
                dialog.dismiss();
                if (response.body() != null) {
                    Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    if (response.body().getSuccess() != null && response.body().getSuccess().equals("1")) {
                        et_msg.setText("");
                    }
                }
            }

            @Override
            public void onFailure(Call<response_feedback> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
