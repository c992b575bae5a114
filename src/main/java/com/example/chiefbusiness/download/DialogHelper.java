package com.example.chiefbusiness.download;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * Dialogs used by the update check.
 */
public class DialogHelper {

    public static ProgressDialog getProgressDialog(Context context) {
        return new ProgressDialog(context);
    }

    /**
     * A message with a single OK button.
     */
    public static AlertDialog.Builder getMessageDialog(Context context, String message) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", null);
    }
}
