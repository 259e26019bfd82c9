/*
 * Turns the ban layout into typed references to its title, text and button. inflate builds the
 * tree and bind looks up the three children, throwing on the first that is missing. A returned
 * binding therefore always holds all three views.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;

/**
 * View binding for fragment_ban: the ban title and text and the button back to the main screen.
 */
public final class FragmentBanBinding implements ViewBinding {
    /**
     * Exposed through getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView text;

    @NonNull
    public final Button goToMainButton;

    private FragmentBanBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView text, @NonNull Button goToMainButton) {
        this.rootView = rootView;
        this.title = title;
        this.text = text;
        this.goToMainButton = goToMainButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller decides where the view goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is only used for layout parameters during inflation; attaching is done by
        // addView so that root stays the layout's own view. attachToParent true with a null parent
        // throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_ban, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBanBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so breaking out leaves the id of the first missing view:
        // title, then text, then go_to_main_button.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.go_to_main_button;
            // The cast to Button is unchecked, so a view with this id of another type causes a
            // ClassCastException.
            Button goToMainButton = ViewBindings.findChildViewById(rootView, id);
            if (goToMainButton == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout for this cast to succeed.
            return new FragmentBanBinding((LinearLayout) rootView, title, text, goToMainButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
