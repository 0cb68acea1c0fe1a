/*
 * Displays the text held in Constance.Terms under an "Info" header. The value is read once in
 * onCreate, so the screen shows whatever was stored before it opened; a later change is not picked
 * up.
 */
package info.welbeno.com.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import info.welbeno.com.R;
import info.welbeno.com.Utils.Constance;
import info.welbeno.com.Utils.Header;

/**
 * Shows the terms that the home screen loaded from the company profile.
 */
public class ActivityInfo extends AppCompatActivity {
    TextView tv_detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        tv_detail = findViewById(R.id.tv_detail);
        Header.show(this, "Info");
        tv_detail.setText(Constance.Terms);
    }
}
