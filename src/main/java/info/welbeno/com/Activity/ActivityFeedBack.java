/*
 * Collects a feedback message and posts it with the stored user id through the "feedback" request.
 * The button handler validates the text and calls sendFeedback. The reply handler of sendFeedback
 * shows the server's msg and clears the field on success.
 */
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
import info.welbeno.com.Retrofit.ProgressCallback;
import info.welbeno.com.Retrofit.RetrofitClient;
import info.welbeno.com.Retrofit.RetrofitInterface;
import info.welbeno.com.Utils.Header;
import info.welbeno.com.Utils.Prefs;

/**
 * Sends the typed message as feedback from the logged-in user.
 */
public class ActivityFeedBack extends AppCompatActivity {
    Context context;
    EditText et_msg;
    Button btn_send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        context = this;
        Header.show(this, "Feedback");
        et_msg = findViewById(R.id.et_msg);
        btn_send = findViewById(R.id.btn_send);
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so that a message of only spaces counts as empty and is refused with a
                // toast instead of being sent.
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
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        // The user id is read under the "User_Id" key that LoginActivity writes after a successful
        // login; the trimmed text is what gets sent.
        retrofitInterface.feedback("feedback", Prefs.getPrefString(context, "User_Id", ""), msg)
                .enqueue(new ProgressCallback<response_feedback>(context) {
            @Override
            public void onBody(response_feedback body) {
                // The server's msg is shown whether the send succeeded or failed. The field is
                // cleared only when success is "1", so a failed send keeps the text for another
                // try.
                Toast.makeText(context, body.getMsg(), Toast.LENGTH_SHORT).show();
                if ("1".equals(body.getSuccess())) {
                    et_msg.setText("");
                }
            }
        });
    }
}
