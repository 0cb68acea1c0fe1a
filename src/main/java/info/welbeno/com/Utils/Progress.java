/*
 * Holds a single ProgressDialog built for the given context. show and dismiss forward to it, and
 * since back cannot close it, only dismiss removes it.
 */
package info.welbeno.com.Utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A "Please wait..." dialog that the user cannot cancel.
 */
public class Progress {
    ProgressDialog dialog;

    public Progress(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
