/*
 * Settings screen that collects a name, an email address and a message and hands them to
 * JavaMailSender. Pressing send first checks that all three fields are non-empty, and shows an
 * alert toast if any is empty. For valid input it builds a sender whose listener shows a modal
 * progress dialog before sending, then dismisses it and shows a result toast. The fields are
 * cleared only on success. mProgressDialog is the state shared by those callbacks, and every
 * resume records a page view with the analytics tracker.
 */
package ru.pelrorex.activity.settings;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import ru.pelrorex.R;
import ru.pelrorex.common.JavaMailSender;
import ru.pelrorex.common.OutputUtils;

public class SendFeedbackFragment extends BaseSettingsDetailsFragment {

    public static final String TAG = "SendFeedbackFragment";
    private static final String ANALYTICS_PAGE_NAME = "Settings: Send Feedback Screen";

    private EditText etName;
    private EditText etEmail;
    private EditText etMessage;
    /**
     * Created in onPreSend and dismissed in onSuccess or onFail, so those callbacks depend on
     * onPreSend having set it for the current send.
     */
    private ProgressDialog mProgressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout parameters of the layout's root element are not
        // resolved against the container.
        View vContent = inflater.inflate(R.layout.settings_send_feedback, null);
        etName = (EditText) vContent.findViewById(R.id.et_input_name);
        etEmail = (EditText) vContent.findViewById(R.id.et_input_email);
        etMessage = (EditText) vContent.findViewById(R.id.et_input_message);

        Button btnSend = (Button) vContent.findViewById(R.id.btn_send_feedback);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSendButtonClick();
            }
        });
        return vContent;
    }

    private void onSendButtonClick() {
        boolean fieldsAreOk = checkInput(etName, etEmail, etMessage);

        if (!fieldsAreOk) {
            OutputUtils.showToast(R.string.send_mail_input_alert, 0, getSherlockActivity());
        } else {
            JavaMailSender jms = new JavaMailSender(getSherlockActivity(), new JavaMailSender.JavaMailSenderListener() {
                @Override
                public void onPreSend() {
                    String pleaseWait = getString(R.string.please_wait);
                    String sendingEmail = getString(R.string.sending_email);
                    // Indeterminate and not cancelable, so the user cannot close it; only the
                    // success or failure callback dismisses it.
                    mProgressDialog = ProgressDialog.show(getSherlockActivity(), pleaseWait, sendingEmail, true, false);
                }

                @Override
                public void onSuccess() {
                    // Once the screen is recreated (e.g. on rotation) this fragment is detached: its
                    // activity, and the dialog's window with it, are gone.
                    if (!isAdded()) {
                        return;
                    }
                    mProgressDialog.dismiss();
                    clearInputFields();
                    OutputUtils.showToast(R.string.send_mail_success, 0, getSherlockActivity());
                }

                @Override
                public void onFail() {
                    if (!isAdded()) {
                        return;
                    }
                    mProgressDialog.dismiss();
                    OutputUtils.showToast(R.string.send_mail_fail, 0, getSherlockActivity());
                }
            });

            // Concatenating with an empty string turns each field's Editable into a String before
            // it is handed to the sender.
            final String emailName = "" + etName.getText();
            final String emailAddress = "" + etEmail.getText();
            final String emailMessage = "" + etMessage.getText();

            jms.sendMail(emailName, emailAddress, emailMessage);
        }
    }

    private boolean checkInput(EditText etName, EditText etEmail, EditText etMessage) {
        // Only zero length fails, so a field holding just spaces passes; for example name "Ann",
        // email "" and message "Hi" returns false.
        return !(etName.length() == 0 || etEmail.length() == 0 || etMessage.length() == 0);
    }

    private void clearInputFields() {
        etName.setText("");
        etEmail.setText("");
        etMessage.setText("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen counts as another page view.
        getAnalytics().trackPageView(ANALYTICS_PAGE_NAME);
    }
}
