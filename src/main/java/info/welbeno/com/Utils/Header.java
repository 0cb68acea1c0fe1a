package info.welbeno.com.Utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import info.welbeno.com.R;

public class Header {
    /**
     * Shows the title and the back arrow, which goes back, in the screen's header.
     */
    public static void show(final Activity activity, String title) {
        ImageView ivBack = activity.findViewById(R.id.ivBack);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });
        ((TextView) activity.findViewById(R.id.tvTitle)).setText(title);
    }
}
