/*
 * Input bar that shows either a sign-in label or a message field with a send button, depending on
 * setUserAuthorized. The send button is enabled only when the trimmed text is non-empty. Send
 * clicks, typing and label clicks are forwarded to the Callback. The listeners call the callback
 * without a null check, so setCallback must run before the user can interact.
 */
package ru.pelrorex.modules.match.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.pelrorex.modules.core.ui.view.assist.SimpleTextWatcher;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.Views;

public class SendMessageView extends LinearLayout {

    private EditText messageView;
    private ImageView sendButton;
    private View authView;
    private View chatView;

    private boolean authorized;
    private Callback callback;

    public SendMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_send_message, this);

        messageView = (EditText) Views.find(this, R.id.chat_message_input);
        sendButton = (ImageView) Views.find(this, R.id.chat_message_send);
        authView = Views.find(this, R.id.auth_label);
        chatView = Views.find(this, R.id.chat_input_layout);

        // Starts disabled because the field is empty; the text watcher enables it later.
        sendButton.setEnabled(false);

        authView.setOnClickListener(view -> callback.onAuthClick());
        sendButton.setOnClickListener(view -> sendMessage());
        ViewUtils.setSelectableItemBorderlessBackground(sendButton);

        messageView.addTextChangedListener(editTextWatcher);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    public void setUserAuthorized(boolean authorized) {
        this.authorized = authorized;
        authView.setVisibility(authorized ? GONE : VISIBLE);
        chatView.setVisibility(authorized ? VISIBLE : GONE);

        // Removing focusability keeps the field from taking keyboard input while authorized is
        // false.
        messageView.setFocusable(authorized);
        messageView.setFocusableInTouchMode(authorized);
    }

    public void clearMessage() {
        messageView.setText(null);
    }

    public void setText(String text) {
        // Fills the field only when it is empty, so a draft is never overwritten. text must be
        // non-null because its length places the cursor at the end.
        if (messageView.getText().toString().isEmpty()) {
            messageView.setText(text);
            ViewUtils.showSoftKeyboard(messageView);
            messageView.setSelection(text.length());
        }
    }

    private void sendMessage() {
        CharSequence message = messageView.getText();
        // Whitespace-only input is ignored, but the untrimmed text is sent. The field is not
        // cleared here; that is left to clearMessage.
        if (TextUtils.getTrimmedLength(message) > 0) {
            callback.onSendButtonClicked(message.toString());
        }
    }

    /**
     * Field initializers run before the constructor body, so this watcher already exists when init
     * registers it.
     */
    private TextWatcher editTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean hasText = TextUtils.getTrimmedLength(s) > 0;
            sendButton.setEnabled(hasText);

            // before == 0 means nothing was replaced, so this fires on each pure insertion while
            // non-blank text remains. For example, typing "hi" fires it twice, and deletions do
            // not fire it.
            if (before == 0 && hasText) {
                callback.onTypingMessageStarted();
            }
        }
    };

    public interface Callback {
        void onTypingMessageStarted();

        void onSendButtonClicked(String message);

        void onAuthClick();
    }
}
