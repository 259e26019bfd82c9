/*
 * Gives screen delegates shared ways to show snackbars, toasts and a progress dialog, all tied to
 * the activity held in act. The methods that take a resource id resolve the string through act and
 * pass it to the text versions. A snackbar goes to snackView when one is set, and otherwise falls
 * back to a toast. Only one toast is kept at a time, because a new one cancels the previous one.
 * The progress dialog is shown under a fixed tag and is dismissed through the held reference or by
 * looking up that tag.
 */
package ru.pelrorex.modules.core.ui.delegates.base;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.dialogs.ProgressDialogFragment;

public abstract class BaseDelegate {

    protected View snackView;
    @Nullable
    protected Toast toast;
    protected DialogFragment progressDialog;
    /**
     * act is null until a host attaches it. The message methods return silently while it is null,
     * but both showProgressDialog overloads need it set.
     */
    public AppCompatActivity act;

    public void setSnackView(final View snackView) {
        this.snackView = snackView;
    }

    public void shortSnack(@StringRes final int messageId) {
        showSnack(messageId, Snackbar.LENGTH_SHORT);
    }

    public void longSnack(@StringRes final int messageId) {
        showSnack(messageId, Snackbar.LENGTH_LONG);
    }

    public void showSnack(@StringRes final int messageId, final int duration) {
        if (act == null) return;
        showSnack(act.getString(messageId), duration);
    }

    public void longSnack(final String text) {
        showSnack(text, Snackbar.LENGTH_LONG);
    }

    public void shortSnack(final String text) {
        showSnack(text, Snackbar.LENGTH_SHORT);
    }

    /**
     * Without a snack view the message falls back to a toast, which itself needs act.
     */
    public void showSnack(final String text, final int duration) {
        if (snackView != null) {
            Snackbar.make(snackView, text, duration).show();
        } else {
            showToast(text, duration);
        }
    }

    public void showNoConnectionSnack() {
        longSnack(R.string.error_no_connection);
    }

    public void longToast(final String text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    public void showToast(final String text, final int duration) {
        if (act == null) return;
        // Cancelling the earlier toast makes quick messages replace each other instead of queueing
        // up.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(act, text, duration);
        toast.show();
    }

    public void shortToast(@StringRes final int messageId) {
        showToast(messageId, Toast.LENGTH_SHORT);
    }

    public void longToast(@StringRes final int messageId) {
        showToast(messageId, Toast.LENGTH_LONG);
    }

    public void showToast(@StringRes final int messageId, final int duration) {
        if (act == null) return;
        showToast(act.getString(messageId), duration);
    }

    protected void showProgressDialog() {
        // Through the short show overload this becomes a non-cancelable dialog with the
        // please_wait title and message id 0, which means no message. The fixed tag lets
        // getRunningProgressDialog find the dialog again.
        progressDialog = ProgressDialogFragment.show(act.getSupportFragmentManager(), "tag_progress_dialog", false);
    }

    protected void showProgressDialog(@StringRes final int titleResId, @StringRes final int messageResId, final boolean cancelable) {
        progressDialog = ProgressDialogFragment.show(act.getSupportFragmentManager(), titleResId, messageResId, "tag_progress_dialog", cancelable);
    }

    private DialogFragment getRunningProgressDialog() {
        // Returns null when no activity is attached or no fragment carries the tag.
        if (act == null) return null;
        return (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("tag_progress_dialog");
    }

    // Without a held reference, the dialog is looked up by its tag
    public void dissmissRunningProgressDialog() {
        if (progressDialog != null) {
            // Dismissing while allowing state loss also works after the host has saved its state.
            // Clearing the reference sends a second call to the tag lookup instead.
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        } else {
            DialogFragment dialog = getRunningProgressDialog();
            if (dialog != null) {
                dialog.dismissAllowingStateLoss();
            }
        }
    }
}
