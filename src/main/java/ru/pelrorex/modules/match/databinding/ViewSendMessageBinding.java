/*
 * Gives typed access to a message input area: a label, a frame around the input, the text field
 * and the send image. inflate adds the layout's views into parent and binds parent itself as the
 * root. bind requires all four children and throws with the resource name of the first one
 * missing.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class ViewSendMessageBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView authLabel;

    @NonNull
    public final FrameLayout chatInputLayout;

    @NonNull
    public final EditText chatMessageInput;

    @NonNull
    public final ImageView chatMessageSend;

    private ViewSendMessageBinding(@NonNull View rootView, @NonNull TextView authLabel,
            @NonNull FrameLayout chatInputLayout, @NonNull EditText chatMessageInput,
            @NonNull ImageView chatMessageSend) {
        this.rootView = rootView;
        this.authLabel = authLabel;
        this.chatInputLayout = chatInputLayout;
        this.chatMessageInput = chatMessageInput;
        this.chatMessageSend = chatMessageSend;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSendMessageBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not enforced at runtime, so a null parent fails here with a named
        // message instead of inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This overload attaches the views to parent, so the next line binds parent rather than
        // the inflated result.
        inflater.inflate(R.layout.view_send_message, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewSendMessageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup leaves this block on its first null, with id set to that view's ID. If
        // chat_message_input is missing, chat_message_send is never searched and the message names
        // chat_message_input.
        missingId: {
            id = R.id.auth_label;
            TextView authLabel = ViewBindings.findChildViewById(rootView, id);
            if (authLabel == null) {
                break missingId;
            }

            id = R.id.chat_input_layout;
            FrameLayout chatInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatInputLayout == null) {
                break missingId;
            }

            id = R.id.chat_message_input;
            EditText chatMessageInput = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageInput == null) {
                break missingId;
            }

            id = R.id.chat_message_send;
            ImageView chatMessageSend = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageSend == null) {
                break missingId;
            }

            // Only reached when all four views were found.
            return new ViewSendMessageBinding(rootView, authLabel, chatInputLayout,
                    chatMessageInput, chatMessageSend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
