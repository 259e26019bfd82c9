/*
 * Binds the hockey_item_team_stat_goalkeeper_section layout: a LinearLayout root and its
 * RichTextView title. inflate builds the tree, optionally attaches it, then calls bind. bind looks
 * up the title and throws with its resource name if it is missing, so an instance always holds
 * both views.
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

public final class HockeyItemTeamStatGoalkeeperSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RichTextView title;

    private HockeyItemTeamStatGoalkeeperSectionBinding(@NonNull LinearLayout rootView, @NonNull RichTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HockeyItemTeamStatGoalkeeperSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root that gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HockeyItemTeamStatGoalkeeperSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned view is the section root; when attachToParent
        // is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.hockey_item_team_stat_goalkeeper_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HockeyItemTeamStatGoalkeeperSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.title;
            RichTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new HockeyItemTeamStatGoalkeeperSectionBinding((LinearLayout) rootView, title);
        }
        // Reached only when the title lookup returned null; id still holds R.id.title, whose
        // resource name becomes part of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
