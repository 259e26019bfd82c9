/*
 * Shows messages as a Snackbar on snackView, or as a Toast through act when no snack view is set.
 * Overloads that take a string resource resolve it with act.getString and pass the text to the
 * String versions. Both fields are set from outside; while act is null, every toast and every
 * resource-based call does nothing.
 */
package ru.pelrorex.modules.core.ui.delegates.base;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Toast;

import ru.pelrorex.modules.core.R;

public abstract class SnackToastDelegate {
    public Activity act;
    protected View snackView;

    public void setSnackView(View snackView) {
        this.snackView = snackView;
    }

    public void shortSnack(int stringRes) {
        showSnack(stringRes, Snackbar.LENGTH_SHORT);
    }

    public void longSnack(int stringRes) {
        showSnack(stringRes, Snackbar.LENGTH_SHORT);
    }

    public void showSnack(int stringRes, int length) {
        if (act != null) {
            showSnack(act.getString(stringRes), length);
        }
    }

    public void shortSnack(String msg) {
        showSnack(msg, Snackbar.LENGTH_SHORT);
    }

    public void showSnack(String msg, int length) {
        if (snackView != null) {
            Snackbar.make(snackView, msg, length).show();
        } else {
            showToast(msg, length);
        }
    }

    /**
     * Reads the error_no_connection string, so it shows nothing while act is null.
     */
    public void showNoConnectionSnack() {
        longSnack(R.string.error_no_connection);
    }

    public void shortToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public void longToast(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    public void showToast(String msg, int length) {
        if (act != null) {
            Toast.makeText(act, msg, length).show();
        }
    }

    public void longToast(int stringRes) {
        showToast(stringRes, Toast.LENGTH_LONG);
    }

    public void showToast(int stringRes, int length) {
        if (act != null) {
            showToast(act.getString(stringRes), length);
        }
    }
}
