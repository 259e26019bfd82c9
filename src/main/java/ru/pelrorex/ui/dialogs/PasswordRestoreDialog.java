/*
 * Asks for an email address and, on confirm, runs a password-restore mail task through the
 * injected executor. The application component injects the fields at the start of onCreateDialog,
 * before the listeners that use them exist. create() fills in the field through arguments only for
 * a non-empty email. The positive button gets its own click handler in onShow: an address that
 * doesn't match shows a toast and keeps the dialog open, and one that matches starts the task and
 * dismisses. The button is enabled only while the field has text.
 */
package ru.pelrorex.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.R;

import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.SportsApplication;
import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.task.common.SendPasswordRestoreMail;
import ru.pelrorex.ui.util.ViewUtils;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.listeners.InputWatcher;
import ru.pelrorex.util.text.StringUtils;

public class PasswordRestoreDialog extends AlertDialogFragment {
    /**
     * Null until onCreateDialog runs the component injection.
     */
    @Inject protected TaskExecutor executor;
    /**
     * Kept as a Provider, so each confirm asks it for a task before calling withParams.
     */
    @Inject protected Provider<SendPasswordRestoreMail> passwordRestoreMailTask;

    public static final Pattern VALID_EMAIL_REGEX = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ((SportsApplication) getActivity().getApplication()).component().inject(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View container = LayoutInflater.from(getActivity()).inflate(2130903434, null, false);
        final EditText email = Views.find(container, R.id.email);
        // Arguments exist only when create got a non-empty email; otherwise the field starts
        // empty.
        if (getArguments() != null){
            String userEmail = getArguments().getString("extra_email");
            email.setText(userEmail);
        }
        builder.setView(container);

        builder.setTitle(2131165857);
        // Both listeners are null here. The negative button just closes the dialog, and the
        // positive one is replaced in onShow so that a failed check doesn't close the dialog.
        builder.setNegativeButton(2131165270, null);
        builder.setPositiveButton(2131165930, null);

        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface di) {
                // getButton is read inside onShow because the dialog's buttons exist only once it
                // has been shown.
                Button remindPasswordButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                remindPasswordButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String userMail = email.getText().toString();
                        // The pattern is anchored with ^ and $, so find() must match the whole
                        // text; a trailing space fails.
                        if (VALID_EMAIL_REGEX.matcher(userMail).find()) {
                            //отправить письмо
                            executor.execute(passwordRestoreMailTask.get().withParams(userMail));
                            dismiss();
                        } else {
                            Toast.makeText(getActivity(), 2131165628, Toast.LENGTH_LONG).show();
                        }
                    }
                });
                // Keeps the button's enabled state in step with whether the field is empty.
                email.addTextChangedListener(new InputWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        remindPasswordButton.setEnabled(ViewUtils.notEmpty(email));
                    }
                });
                // The watcher only reacts to later edits, so the first state is set here; a
                // pre-filled email enables the button at once.
                remindPasswordButton.setEnabled(ViewUtils.notEmpty(email));
            }
        });

        return dialog;
    }

    public static PasswordRestoreDialog create(String email) {
        PasswordRestoreDialog dlg = new PasswordRestoreDialog();
        // For a null or empty email no arguments are set, and onCreateDialog then sees
        // getArguments() as null.
        if (StringUtils.notEmpty(email)) {
            Bundle args = new Bundle();
            args.putString("extra_email", email);
            dlg.setArguments(args);
        }
        return dlg;
    }
}
