/*
 * Chat input bar that inflates a text field, a send button and an auth prompt, then routes their
 * clicks to a Callback. The send button is enabled only while the text has non-whitespace
 * characters. A send is forwarded only after setUserAuthorized(true); until then the auth prompt
 * shows and the field can't take focus. setCallback must be called before the user can click,
 * because the click handler calls the callback directly. Sending doesn't clear the field; the
 * owner calls clearMessage and hideKeyboard.
 */
package ru.pelrorex.modules.match.ui.view.match;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import ru.pelrorex.modules.core.ui.view.assist.SimpleTextWatcher;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.Views;

public class ChatMessageView extends RelativeLayout {

    protected EditText mMessageView;
    protected View mSendButton;
    protected View mAuthView;
    private Callback mCallback;
    private boolean mAuthorized;

    private TextWatcher editTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Trimmed length ignores leading and trailing whitespace, so a message of only spaces
            // keeps the button disabled.
            mSendButton.setEnabled(TextUtils.getTrimmedLength(s) > 0);
        }
    };

    private OnClickListener mClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == mSendButton) {
                // The trimmed length is checked again at click time, and unauthorized users can't
                // send even when the button is enabled.
                if (mAuthorized) {
                    CharSequence message = mMessageView.getText();
                    if (TextUtils.getTrimmedLength(message) > 0)
                        mCallback.onSend(message.toString());
                }
            } else if (view == mAuthView) {
                mCallback.onAuthClick();
            }
        }
    };

    public ChatMessageView(Context context) {
        super(context);
        init(context);
    }

    public ChatMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatMessageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_chat_message, this);

        mMessageView = Views.find(this, R.id.chat_message_input);
        mSendButton = findViewById(R.id.chat_message_send);
        mAuthView = findViewById(R.id.chat_message_auth);

        mMessageView.addTextChangedListener(editTextWatcher);

        // Starts disabled because the watcher fires only on later text changes.
        mSendButton.setEnabled(false);

        mSendButton.setOnClickListener(mClickListener);
        mAuthView.setOnClickListener(mClickListener);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Hides the auth prompt once authorized and otherwise blocks focus, so the keyboard can't open
     * for an unauthorized user.
     */
    public void setUserAuthorized(boolean authorized) {
        mAuthorized = authorized;
        mAuthView.setVisibility(authorized ? GONE : VISIBLE);

        mMessageView.setFocusable(authorized);
        mMessageView.setFocusableInTouchMode(authorized);
    }

    public void clearMessage() {
        mMessageView.setText(null);
    }

    public void hideKeyboard() {
        ViewUtils.hideSoftKeyboard(getContext(), mMessageView);
    }

    public interface Callback {
        void onSend(String message);

        void onAuthClick();
    }
}
