/*
 * Holds the LinearLayout root of hockey_item_team_stat_player_section and its RichTextView title.
 * Instances exist only through bind, which requires the title child and reports its resource name
 * if it is absent. inflate creates the tree and then calls bind.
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

public final class HockeyItemTeamStatPlayerSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as RichTextView rather than TextView, so callers can use that view's own methods
     * without casting.
     */
    @NonNull
    public final RichTextView title;

    private HockeyItemTeamStatPlayerSectionBinding(@NonNull LinearLayout rootView, @NonNull RichTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HockeyItemTeamStatPlayerSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HockeyItemTeamStatPlayerSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the root is returned; attachToParent true needs a non-null
        // parent, because addView is called on it.
        View root = inflater.inflate(R.layout.hockey_item_team_stat_player_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HockeyItemTeamStatPlayerSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before the lookup so the exception below can name the missing view.
            id = R.id.title;
            RichTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new HockeyItemTeamStatPlayerSectionBinding((LinearLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
