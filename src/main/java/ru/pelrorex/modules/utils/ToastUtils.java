/*
 * Shows a short toast from a string resource or from text; each call makes and shows a new toast.
 */
package ru.pelrorex.modules.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Short toasts.
 */
public class ToastUtils {

    /**
     * No instances; the class is used only through its static calls.
     */
    private ToastUtils() {
    }

    public static void show(Context context, @StringRes int messageRes) {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
