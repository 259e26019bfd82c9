/*
 * Holds direct references to the three RichTextView children of a LinearLayout row, matches,
 * sectionName and wins, so each is looked up only once. Either inflate method builds the row from
 * the item_match_tournament_section_khl_nhl layout and passes it to bind. bind finds each child by
 * id and returns the holder, or throws naming the first child it could not find.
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

public final class ItemMatchTournamentSectionKhlNhlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RichTextView matches;

    @NonNull
    public final RichTextView sectionName;

    @NonNull
    public final RichTextView wins;

    /**
     * Private, so instances only come from bind, after every child has been found.
     */
    private ItemMatchTournamentSectionKhlNhlBinding(@NonNull LinearLayout rootView,
            @NonNull RichTextView matches, @NonNull RichTextView sectionName,
            @NonNull RichTextView wins) {
        this.rootView = rootView;
        this.matches = matches;
        this.sectionName = sectionName;
        this.wins = wins;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMatchTournamentSectionKhlNhlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchTournamentSectionKhlNhlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so it returns the new row itself rather than the
        // parent. When attachToParent is true, addView adds the row, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_match_tournament_section_khl_nhl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMatchTournamentSectionKhlNhlBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // Breaking out of this block skips the return and reaches the throw with id still set to
        // the failed lookup. If matches and section_name are found but wins is not, the message
        // names wins.
        missingId: {
            id = R.id.matches;
            RichTextView matches = ViewBindings.findChildViewById(rootView, id);
            if (matches == null) {
                break missingId;
            }

            id = R.id.section_name;
            RichTextView sectionName = ViewBindings.findChildViewById(rootView, id);
            if (sectionName == null) {
                break missingId;
            }

            id = R.id.wins;
            RichTextView wins = ViewBindings.findChildViewById(rootView, id);
            if (wins == null) {
                break missingId;
            }

            return new ItemMatchTournamentSectionKhlNhlBinding((LinearLayout) rootView, matches,
                    sectionName, wins);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
