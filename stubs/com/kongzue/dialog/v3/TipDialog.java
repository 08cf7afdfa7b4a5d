/*
 * Stand-in for TipDialog of the com.kongzue.dialog.v3 library, which no registry here serves:
 * it only dismisses the dialog that WaitDialog shows.
 */
package com.kongzue.dialog.v3;

public class TipDialog {
    /** Dismisses the wait dialog; nothing happens when none shows. */
    public static void dismiss() {
        if (WaitDialog.dialog != null) {
            WaitDialog.dialog.dismiss();
        }
    }
}
