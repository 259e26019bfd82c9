/*
 * Shows messages to the user for a screen delegate. Snackbars are anchored on snackView, and when
 * there is no snack view the message falls back to a toast, which needs the act reference.
 * destroy() clears both references, so any later message call does nothing.
 */
package ru.pelrorex.ui.delegates.base;

import android.app.Activity;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Toast;

abstract class Delegate {

    public Activity act;
    protected View snackView;

    public void setSnackView(View snackView) {
        this.snackView = snackView;
    }

    public void showToast(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    public void showSnack(@StringRes int stringRes) {
        if (act != null) {
            showSnack(act.getString(stringRes));
        }
    }

    /**
     * Without a snack view the message goes to a toast instead, and that toast is dropped as well
     * when act is null.
     */
    public void showSnack(String msg) {
        if (snackView != null) {
            Snackbar.make(snackView, msg, Snackbar.LENGTH_LONG).show();
        } else {
            showToast(msg);
        }
    }

    public void showNoConnectionSnack() {
        // "connection unavailable" string
        showSnack(2131165642);
    }

    public void showToast(@StringRes int stringRes) {
        if (act != null) {
            showToast(act.getString(stringRes));
        }
    }

    public void showToast(String msg, int length) {
        if (act != null) {
            Toast.makeText(act, msg, length).show();
        }
    }

    /**
     * Final so subclasses cannot skip dropping the Activity and View references;
     * FragmentDelegate.onDestroyView runs it when the view goes away.
     */
    protected final void destroy() {
        act = null;
        snackView = null;
    }

}
