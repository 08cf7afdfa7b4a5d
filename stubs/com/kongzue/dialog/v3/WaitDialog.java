/*
 * Stand-in for WaitDialog of the com.kongzue.dialog.v3 library, which no registry here serves:
 * a plain modal message dialog with only the members this app calls.
 */
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.AlertDialog;

public class WaitDialog {
    static AlertDialog dialog;

    /** Shows a modal wait dialog with the message on the activity, reusing the one already shown there. */
    public static void show(Activity activity, String message) {
        if (dialog == null || dialog.getOwnerActivity() != activity) {
            TipDialog.dismiss();
            dialog = new AlertDialog.Builder(activity).setCancelable(false).create();
            dialog.setOwnerActivity(activity);
        }
        dialog.setMessage(message);
        dialog.show();
    }
}
