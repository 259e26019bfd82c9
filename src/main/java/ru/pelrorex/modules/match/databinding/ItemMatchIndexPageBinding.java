/*
 * Binds the item_match_index_page layout. inflate builds it from the resource, optionally attaches
 * it, and passes the root to bind. bind looks up live, match_score, teams and tournament, in that
 * order. The three RichTextViews and the one LegacyScoreView are stored with the root, cast to
 * LinearLayout, in a new instance with public final fields. The first missing id stops the lookups
 * and is reported in a NullPointerException.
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
import ru.pelrorex.modules.match.legacy.ui.view.LegacyScoreView;

public final class ItemMatchIndexPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RichTextView live;

    @NonNull
    public final LegacyScoreView matchScore;

    @NonNull
    public final RichTextView teams;

    @NonNull
    public final RichTextView tournament;

    /**
     * Private, so every instance comes from bind with all four child views already checked for
     * null.
     */
    private ItemMatchIndexPageBinding(@NonNull LinearLayout rootView, @NonNull RichTextView live,
            @NonNull LegacyScoreView matchScore, @NonNull RichTextView teams,
            @NonNull RichTextView tournament) {
        this.rootView = rootView;
        this.live = live;
        this.matchScore = matchScore;
        this.teams = teams;
        this.tournament = tournament;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMatchIndexPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchIndexPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives the root layout params that fit the parent without
        // attaching it, so the item view is returned rather than the parent.
        View root = inflater.inflate(R.layout.item_match_index_page, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout inflated from this layout, or the final cast throws
     * ClassCastException.
     */
    @NonNull
    public static ItemMatchIndexPageBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // id is assigned before each lookup, so if live and match_score are found but teams is
        // not, the break leaves id at R.id.teams.
        missingId: {
            id = R.id.live;
            RichTextView live = ViewBindings.findChildViewById(rootView, id);
            if (live == null) {
                break missingId;
            }

            // The resource is named match_score while the field is matchScore, so a failure
            // message shows match_score.
            id = R.id.match_score;
            // findChildViewById is generic, so the declared type sets the cast; a view with this
            // id of another class throws ClassCastException here rather than giving null.
            LegacyScoreView matchScore = ViewBindings.findChildViewById(rootView, id);
            if (matchScore == null) {
                break missingId;
            }

            id = R.id.teams;
            RichTextView teams = ViewBindings.findChildViewById(rootView, id);
            if (teams == null) {
                break missingId;
            }

            id = R.id.tournament;
            RichTextView tournament = ViewBindings.findChildViewById(rootView, id);
            if (tournament == null) {
                break missingId;
            }

            // Reached only when all four lookups returned a view.
            return new ItemMatchIndexPageBinding((LinearLayout) rootView, live, matchScore, teams,
                    tournament);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
