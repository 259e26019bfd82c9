/*
 * Binds the debug_change_graphql_endpoint_dialog layout: two radio buttons, a RadioGroup, two
 * EditTexts and the root LinearLayout, which also serves as dialogRoot. The inflate overloads
 * build the tree and pass it to bind. Bind searches for the five children with IDs in field order
 * and constructs the binding only if all exist; the first missing one is named in a
 * NullPointerException. The radio button IDs have the same names as those in the debug activity
 * binding, but each bind searches only its own tree.
 */
package ru.pelrorex.modules.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.dev.R;

/**
 * Views Bindings and Fields for {@code debug_change_graphql_endpoint_dialog.xml}.
 */
@SuppressWarnings("unused")
public final class DebugChangeGraphqlEndpointDialogBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;
    @NonNull public final RadioButton debugButtonMain;
    @NonNull public final RadioButton debugButtonStaging;
    /**
     * Alias of rootView, set from the same root in bind.
     */
    @NonNull public final LinearLayout dialogRoot;
    @NonNull public final EditText password;
    /**
     * Looked up after password and before username, so a layout lacking both radio_buttons and
     * username reports radio_buttons.
     */
    @NonNull public final RadioGroup radioButtons;
    @NonNull public final EditText username;

    /**
     * Private, so instances exist only through bind once every lookup has succeeded.
     */
    private DebugChangeGraphqlEndpointDialogBinding(@NonNull LinearLayout rootView,
                                                    @NonNull RadioButton debugButtonMain,
                                                    @NonNull RadioButton debugButtonStaging,
                                                    @NonNull LinearLayout dialogRoot,
                                                    @NonNull EditText password,
                                                    @NonNull RadioGroup radioButtons,
                                                    @NonNull EditText username) {
        this.rootView = rootView;
        this.debugButtonMain = debugButtonMain;
        this.debugButtonStaging = debugButtonStaging;
        this.dialogRoot = dialogRoot;
        this.password = password;
        this.radioButtons = radioButtons;
        this.username = username;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DebugChangeGraphqlEndpointDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When non-null, root only provides layout parameters during inflation; with attachToRoot true
     * it must be non-null, because addView is called on it.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @NonNull
    public static DebugChangeGraphqlEndpointDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root,
                                                                  boolean attachToRoot) {
        final View view = inflater.inflate(R.layout.debug_change_graphql_endpoint_dialog, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @SuppressWarnings("CodeBlock2Expr")
    @NonNull
    public static DebugChangeGraphqlEndpointDialogBinding bind(@NonNull View rootView) {
        // Lookups run in the order debug_button_main, debug_button_staging, password,
        // radio_buttons, username, and id tracks the current one.
        int id;
        missingId:
        {
            id = R.id.debug_button_main;
            final RadioButton debugButtonMain = ViewBindings.findChildViewById(rootView, id);
            if (debugButtonMain == null) break missingId;

            id = R.id.debug_button_staging;
            final RadioButton debugButtonStaging = ViewBindings.findChildViewById(rootView, id);
            if (debugButtonStaging == null) break missingId;

            // Taken from the root itself without a lookup and without touching id, so it can never
            // be reported as missing; a root that is not a LinearLayout throws ClassCastException
            // here, after the two radio button lookups.
            final LinearLayout dialogRoot = (LinearLayout) rootView;

            id = R.id.password;
            final EditText password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) break missingId;

            id = R.id.radio_buttons;
            final RadioGroup radioButtons = ViewBindings.findChildViewById(rootView, id);
            if (radioButtons == null) break missingId;

            id = R.id.username;
            final EditText username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) break missingId;

            // All five lookups succeeded. The root is cast again for the private rootView field,
            // so rootView and dialogRoot are the same object.
            return new DebugChangeGraphqlEndpointDialogBinding((LinearLayout) rootView,
                    debugButtonMain, debugButtonStaging, dialogRoot, password, radioButtons, username);
        }
        // For example, if password is absent, both radio buttons are found, id stays
        // R.id.password, and the message ends with id/password.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
