package com.example.chiefbusiness.utils.feedback;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helper. Shown with the application context, so a receiver or adapter context is not kept.
 */
public class T {

    public static void showShort(Context context, CharSequence msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, CharSequence msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }
}
