/*
 * Binds the all_series_dialog layout, whose required children match those of activity_match_series
 * without allSeriesText, bottomSeparator, card and dropDown. Either inflate overload builds the
 * view tree from that layout and passes its root to bind. bind finds thirteen child views by id in
 * a fixed order and gives them, with the root cast to ConstraintLayout, to the private
 * constructor. If any lookup returns null, bind throws a NullPointerException that names that id's
 * resource, so no instance is ever built with an unset field. Callers use getRoot for the dialog's
 * top view and the public fields for its children.
 */
package ru.pelrorex.modules.playoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.playoff.R;
import ru.pelrorex.modules.playoff.ui.views.PlayoffScoreView;

public final class AllSeriesDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public fields are final and set once by the constructor; each is named after the id that
     * bind used to find it, such as score1 from R.id.score1.
     */
    @NonNull
    public final RichTextView date;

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
     * Only bind calls this, passing views in lookup order, all already checked for null.
     */
    private AllSeriesDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RichTextView date,
            @NonNull View mainTeamsView, @NonNull LinearLayout matchesContainer,
            @NonNull PlayoffScoreView score1, @NonNull View separator, @NonNull ImageView team1Logo,
            @NonNull RichTextView team1Name, @NonNull View team1NamePlaceholder,
            @NonNull ImageView team1favorite, @NonNull ImageView team2Logo,
            @NonNull RichTextView team2Name, @NonNull View team2NamePlaceholder,
            @NonNull ImageView team2favorite) {
        this.rootView = rootView;
        this.date = date;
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
    public static AllSeriesDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root is inflated without layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllSeriesDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so that the inflated view itself is returned; the parent, when
        // given, only shapes the layout params.
        View root = inflater.inflate(R.layout.all_series_dialog, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which requires parent to be non-null.
            parent.addView(root);
        }
        // If a child is missing, bind still throws here after the root was added to the parent.
        return bind(root);
    }

    @NonNull
    public static AllSeriesDialogBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Lookup order matters only for the error, because the first null lookup wins: with
            // date found but mainTeamsView absent, id stays R.id.mainTeamsView.
            id = R.id.date;
            RichTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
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

            // A root that is not a ConstraintLayout throws a ClassCastException here, after all
            // thirteen children were found.
            return new AllSeriesDialogBinding((ConstraintLayout) rootView, date, mainTeamsView,
                    matchesContainer, score1, separator, team1Logo, team1Name, team1NamePlaceholder,
                    team1favorite, team2Logo, team2Name, team2NamePlaceholder, team2favorite);
        }
        // getResourceName gives the package:type/entry name of the failed id, so the message is
        // readable rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
