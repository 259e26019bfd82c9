/*
 * Holds typed references to the views of the activity_match_series layout, so callers avoid
 * repeated lookups. Either inflate overload builds the view tree from that layout and hands its
 * root to bind. bind finds seventeen required child views by id in a fixed order and passes them,
 * with the root cast to ConstraintLayout, to the private constructor. If bind cannot find a child,
 * binding ends with a NullPointerException that names the child's resource, so a returned instance
 * always has every field set. Callers use getRoot for the top view and the public fields for its
 * children.
 */
package ru.pelrorex.modules.playoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.playoff.R;
import ru.pelrorex.modules.playoff.ui.views.PlayoffScoreView;

public final class ActivityMatchSeriesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and assigned once in the constructor, and is named after the id
     * that bind used to find it, for example matchesContainer from R.id.matchesContainer.
     */
    @NonNull
    public final RichTextView allSeriesText;

    @NonNull
    public final View bottomSeparator;

    @NonNull
    public final CardView card;

    @NonNull
    public final RichTextView date;

    @NonNull
    public final ImageView dropDown;

    @NonNull
    public final View mainTeamsView;

    @NonNull
    public final LinearLayout matchesContainer;

    @NonNull
    public final PlayoffScoreView score1;

    @NonNull
    public final View separator;

    @NonNull
    public final ImageView team1Logo;

    @NonNull
    public final RichTextView team1Name;

    @NonNull
    public final View team1NamePlaceholder;

    @NonNull
    public final ImageView team1favorite;

    @NonNull
    public final ImageView team2Logo;

    @NonNull
    public final RichTextView team2Name;

    @NonNull
    public final View team2NamePlaceholder;

    @NonNull
    public final ImageView team2favorite;

    /**
     * Private, so bind is the only way to get an instance; bind passes views that it has already
     * checked for null, in the same order as its lookups.
     */
    private ActivityMatchSeriesBinding(@NonNull ConstraintLayout rootView, @NonNull RichTextView allSeriesText,
            @NonNull View bottomSeparator, @NonNull CardView card, @NonNull RichTextView date,
            @NonNull ImageView dropDown, @NonNull View mainTeamsView, @NonNull LinearLayout matchesContainer,
            @NonNull PlayoffScoreView score1, @NonNull View separator, @NonNull ImageView team1Logo,
            @NonNull RichTextView team1Name, @NonNull View team1NamePlaceholder, @NonNull ImageView team1favorite,
            @NonNull ImageView team2Logo, @NonNull RichTextView team2Name, @NonNull View team2NamePlaceholder,
            @NonNull ImageView team2favorite) {
        this.rootView = rootView;
        this.allSeriesText = allSeriesText;
        this.bottomSeparator = bottomSeparator;
        this.card = card;
        this.date = date;
        this.dropDown = dropDown;
        this.mainTeamsView = mainTeamsView;
        this.matchesContainer = matchesContainer;
        this.score1 = score1;
        this.separator = separator;
        this.team1Logo = team1Logo;
        this.team1Name = team1Name;
        this.team1NamePlaceholder = team1NamePlaceholder;
        this.team1favorite = team1favorite;
        this.team2Logo = team2Logo;
        this.team2Name = team2Name;
        this.team2NamePlaceholder = team2NamePlaceholder;
        this.team2favorite = team2favorite;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMatchSeriesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMatchSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, so the parent only supplies layout params and
        // the call returns the inflated view rather than the parent; attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.activity_match_series, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a child is missing it still throws, and the root stays
        // added to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMatchSeriesBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Lookups follow field order and only the first missing id is reported: if
            // allSeriesText and bottomSeparator are found but card is not, id still holds
            // R.id.card when the break jumps out.
            id = R.id.allSeriesText;
            RichTextView allSeriesText = ViewBindings.findChildViewById(rootView, id);
            if (allSeriesText == null) {
                break missingId;
            }

            id = R.id.bottomSeparator;
            View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
            if (bottomSeparator == null) {
                break missingId;
            }

            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.date;
            RichTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.dropDown;
            ImageView dropDown = ViewBindings.findChildViewById(rootView, id);
            if (dropDown == null) {
                break missingId;
            }

            id = R.id.mainTeamsView;
            View mainTeamsView = ViewBindings.findChildViewById(rootView, id);
            if (mainTeamsView == null) {
                break missingId;
            }

            id = R.id.matchesContainer;
            LinearLayout matchesContainer = ViewBindings.findChildViewById(rootView, id);
            if (matchesContainer == null) {
                break missingId;
            }

            id = R.id.score1;
            PlayoffScoreView score1 = ViewBindings.findChildViewById(rootView, id);
            if (score1 == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.team1Logo;
            ImageView team1Logo = ViewBindings.findChildViewById(rootView, id);
            if (team1Logo == null) {
                break missingId;
            }

            id = R.id.team1Name;
            RichTextView team1Name = ViewBindings.findChildViewById(rootView, id);
            if (team1Name == null) {
                break missingId;
            }

            id = R.id.team1NamePlaceholder;
            View team1NamePlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (team1NamePlaceholder == null) {
                break missingId;
            }

            id = R.id.team1favorite;
            ImageView team1favorite = ViewBindings.findChildViewById(rootView, id);
            if (team1favorite == null) {
                break missingId;
            }

            id = R.id.team2Logo;
            ImageView team2Logo = ViewBindings.findChildViewById(rootView, id);
            if (team2Logo == null) {
                break missingId;
            }

            id = R.id.team2Name;
            RichTextView team2Name = ViewBindings.findChildViewById(rootView, id);
            if (team2Name == null) {
                break missingId;
            }

            id = R.id.team2NamePlaceholder;
            View team2NamePlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (team2NamePlaceholder == null) {
                break missingId;
            }

            id = R.id.team2favorite;
            ImageView team2favorite = ViewBindings.findChildViewById(rootView, id);
            if (team2favorite == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout; any other root type
            // fails here with a ClassCastException rather than the missing-view error.
            return new ActivityMatchSeriesBinding((ConstraintLayout) rootView, allSeriesText, bottomSeparator,
                    card, date, dropDown, mainTeamsView, matchesContainer, score1, separator, team1Logo,
                    team1Name, team1NamePlaceholder, team1favorite, team2Logo, team2Name, team2NamePlaceholder,
                    team2favorite);
        }
        // Reached only through a break, with id set to the view just looked up; getResourceName
        // turns that id into its package:type/entry name, so the message shows the layout id
        // instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
