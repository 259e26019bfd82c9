/*
 * Displays the stored push token in a non-cancelable alert and offers to copy it. onCreate pulls
 * pushPreferences from the application's CoreComponent, so it must run before onCreateDialog reads
 * the token. The copy button puts that same token string into a plain-text clip and confirms with
 * a toast.
 */
package ru.pelrorex.modules.core.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import javax.inject.Inject;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.di.InjectorProvider;
import ru.pelrorex.modules.core.di.components.CoreComponent;
import ru.pelrorex.modules.core.push.PushPreferences;

public class PushTokenDialog extends DialogFragment {

    @Inject
    PushPreferences pushPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast chain requires the application to implement InjectorProvider and its component
        // to be a CoreComponent; otherwise a ClassCastException is thrown.
        super.onCreate(savedInstanceState);
        ((CoreComponent) ((InjectorProvider) getActivity().getApplication()).getInjector().component()).inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String token = pushPreferences.getPushToken();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Token");
        builder.setMessage(token);
        builder.setPositiveButton(R.string.action_copy, (dialog, which) -> {
            ClipData clip = ClipData.newPlainText("Token", token);
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(clip);

            Toast.makeText(getActivity(), "Token copied to clipboard.", Toast.LENGTH_SHORT).show();
        });
        // With a null listener the cancel button only dismisses the dialog.
        builder.setNegativeButton(R.string.action_cancel, null);

        // Back presses and outside touches no longer dismiss the dialog, so it closes only through
        // its buttons.
        setCancelable(false);

        return builder.create();
    }
}
