/*
 * Chat input made of an inflated edit field, a send button and an authorization prompt. A text
 * watcher enables send only while the text has non-blank content. One shared click listener sends
 * the text to the Callback for authorized users, or reports a tap on the prompt. setUserAuthorized
 * shows the prompt and makes the field unfocusable when the user is not authorized. Clearing the
 * field and hiding the keyboard after a send are left to the caller through clearMessage and
 * hideKeyboard.
 */
package ru.pelrorex.ui.views.match;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import ru.pelrorex.R;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.modules.core.ui.view.assist.SimpleTextWatcher;

public class ChatMessageView extends RelativeLayout {

    private Callback mCallback;

    protected EditText mMessageView;

    protected View mSendButton;

    protected View mAuthView;

    /**
     * Checked at click time, separately from whether the send button is enabled.
     */
    private boolean mAuthorized;

    public ChatMessageView(Context context) {
        super(context);
        init(context);
    }

    public ChatMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.layout_chat_message, this);
        mMessageView = Views.find(this, R.id.et_chat_message);
        mSendButton = findViewById(R.id.btn_chat_send);
        mAuthView = findViewById(R.id.tv_chat_auth);
        mMessageView.addTextChangedListener(editTextWatcher);
        // Starts disabled because the field is empty until the watcher sees text.
        mSendButton.setEnabled(false);
        mSendButton.setOnClickListener(mClickListener);
        mAuthView.setOnClickListener(mClickListener);
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    public void setUserAuthorized(boolean authorized) {
        mAuthorized = authorized;
        mAuthView.setVisibility(authorized ? View.GONE : View.VISIBLE);
        // Without focus an unauthorized user cannot type into the field; both flags must change
        // together for touch and non-touch focus.
        mMessageView.setFocusable(authorized);
        mMessageView.setFocusableInTouchMode(authorized);
    }

    private TextWatcher editTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // getTrimmedLength ignores leading and trailing whitespace, so text of only spaces
            // keeps send disabled.
            mSendButton.setEnabled(TextUtils.getTrimmedLength(s) > 0);
        }
    };

    private OnClickListener mClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mSendButton) {
                if (mAuthorized) {
                    CharSequence message = mMessageView.getText();
                    // The check is repeated here because the button state alone does not guarantee
                    // non-blank text at click time.
                    if (TextUtils.getTrimmedLength(message) > 0) {
                        // Requires setCallback to have been called first; the untrimmed text is
                        // passed on.
                        mCallback.onSend(message.toString());
                    }
                }
            } else if (v == mAuthView) {
                // Tapping the prompt works regardless of authorization, since the prompt is only
                // visible when unauthorized.
                mCallback.onAuthClick();
            }
        }
    };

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
