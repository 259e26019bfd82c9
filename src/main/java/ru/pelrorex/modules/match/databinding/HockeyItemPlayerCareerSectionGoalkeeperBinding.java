/*
 * Binds the root LinearLayout of hockey_item_player_career_section_goalkeeper together with its
 * title, a RichTextView from the core UI module. inflate builds the tree and passes it to bind,
 * which requires the title view and throws if it is absent.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class HockeyItemPlayerCareerSectionGoalkeeperBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RichTextView title;

    private HockeyItemPlayerCareerSectionGoalkeeperBinding(@NonNull LinearLayout rootView, @NonNull RichTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HockeyItemPlayerCareerSectionGoalkeeperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HockeyItemPlayerCareerSectionGoalkeeperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hockey_item_player_career_section_goalkeeper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HockeyItemPlayerCareerSectionGoalkeeperBinding bind(@NonNull View rootView) {
        // With a single required view, the labelled block exits early only when title is missing,
        // and in that case id is left set to R.id.title for the error message.
        int id;
        missingId:
        {
            id = R.id.title;
            // findChildViewById is generic, so the result is typed to RichTextView by this
            // assignment; a view with this id but of another type fails here with
            // ClassCastException.
            RichTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new HockeyItemPlayerCareerSectionGoalkeeperBinding((LinearLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
