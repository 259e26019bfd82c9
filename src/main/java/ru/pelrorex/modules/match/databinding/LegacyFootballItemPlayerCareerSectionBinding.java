/*
 * Binds a career section layout whose only exposed child is a title RichTextView under a
 * LinearLayout root; inflate builds the tree and hands the root to bind, which finds the title and
 * builds the holder.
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

public final class LegacyFootballItemPlayerCareerSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RichTextView title;

    private LegacyFootballItemPlayerCareerSectionBinding(@NonNull LinearLayout rootView,
            @NonNull RichTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LegacyFootballItemPlayerCareerSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LegacyFootballItemPlayerCareerSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only informs layout params here; attaching is done below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.legacy_football_item_player_career_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LegacyFootballItemPlayerCareerSectionBinding bind(@NonNull View rootView) {
        // With a single view to find, the check and throw are inline instead of using a labeled
        // block as the multi-view bindings do.
        int id = R.id.title;
        RichTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            // Converts the numeric id to its resource name so the error identifies the title view.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast runs after the title check, so a layout missing title reports that first even
        // if its root is not a LinearLayout.
        return new LegacyFootballItemPlayerCareerSectionBinding((LinearLayout) rootView, title);
    }
}
