/*
 * Holds typed references to the child views of the item_team_matches_match layout so callers can
 * fill one match row without repeated ID lookups. An instance comes either from inflate, which
 * builds the layout and hands its root to bind, or from bind called directly on an existing view.
 * bind resolves the twelve child IDs in a fixed order. It constructs the binding only when every
 * one is found; otherwise it throws an exception naming the first missing ID. The root
 * RelativeLayout stays private and is reached through getRoot.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.view.ScoreView;

public final class ItemTeamMatchesMatchBinding implements ViewBinding {
    @NonNull
    public final ImageView calendarIcon;
    /**
     * Kept private and typed as RelativeLayout because bind casts the supplied root to that class;
     * getRoot is the only way out.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FrameLayout matchCalendarArea;
    @NonNull
    public final RichTextView matchInfo;
    @NonNull
    public final RichTextView matchName;
    @NonNull
    public final FrameLayout matchSubscribeArea;
    @NonNull
    public final RichTextView penalty;
    @NonNull
    public final RichTextView score;
    @NonNull
    public final ScoreView scoreBg;
    @NonNull
    public final FrameLayout scoreHolder;
    @NonNull
    public final ImageView subscribeIcon;
    @NonNull
    public final ImageView team1Logo;
    @NonNull
    public final ImageView team2Logo;

    private ItemTeamMatchesMatchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView calendarIcon, @NonNull FrameLayout matchCalendarArea, @NonNull RichTextView matchInfo, @NonNull RichTextView matchName, @NonNull FrameLayout matchSubscribeArea, @NonNull RichTextView penalty, @NonNull RichTextView score, @NonNull ScoreView scoreBg, @NonNull FrameLayout scoreHolder, @NonNull ImageView subscribeIcon, @NonNull ImageView team1Logo, @NonNull ImageView team2Logo) {
        this.rootView = rootView;
        this.calendarIcon = calendarIcon;
        this.matchCalendarArea = matchCalendarArea;
        this.matchInfo = matchInfo;
        this.matchName = matchName;
        this.matchSubscribeArea = matchSubscribeArea;
        this.penalty = penalty;
        this.score = score;
        this.scoreBg = scoreBg;
        this.scoreHolder = scoreHolder;
        this.subscribeIcon = subscribeIcon;
        this.team1Logo = team1Logo;
        this.team2Logo = team2Logo;
    }

    @NonNull
    public static ItemTeamMatchesMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes LayoutInflater return the inflated row itself
        // rather than the parent, while a non-null parent still supplies layout params; attaching
        // is done by hand below so bind always receives the row root.
        View view = inflater.inflate(R.layout.item_team_matches_match, parent, false);
        // A true flag needs a non-null parent, since addView is invoked on it directly.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ItemTeamMatchesMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the row gets no parent-derived layout params and is not attached
        // anywhere; the caller must add getRoot() to a container itself.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemTeamMatchesMatchBinding bind(@NonNull View rootView) {
        // idx is overwritten just before each lookup, so when a check fails it still holds the ID
        // that was missing. For example, if calendar_icon is found but match_calendar_area is not,
        // the nesting exits with idx equal to R.id.match_calendar_area and the message names that
        // ID.
        int idx = R.id.calendar_icon;
        ImageView calendarIcon = (ImageView) ViewBindings.findChildViewById(rootView, idx);
        if (calendarIcon != null) {
            idx = R.id.match_calendar_area;
            FrameLayout matchCalendarArea = (FrameLayout) ViewBindings.findChildViewById(rootView, idx);
            if (matchCalendarArea != null) {
                idx = R.id.match_info;
                RichTextView matchInfo = (RichTextView) ViewBindings.findChildViewById(rootView, idx);
                if (matchInfo != null) {
                    idx = R.id.match_name;
                    RichTextView matchName = (RichTextView) ViewBindings.findChildViewById(rootView, idx);
                    if (matchName != null) {
                        idx = R.id.match_subscribe_area;
                        FrameLayout matchSubscribeArea = (FrameLayout) ViewBindings.findChildViewById(rootView, idx);
                        if (matchSubscribeArea != null) {
                            idx = R.id.penalty;
                            RichTextView penalty = (RichTextView) ViewBindings.findChildViewById(rootView, idx);
                            if (penalty != null) {
                                idx = R.id.score;
                                RichTextView score = (RichTextView) ViewBindings.findChildViewById(rootView, idx);
                                if (score != null) {
                                    idx = R.id.score_bg;
                                    ScoreView scoreBg = (ScoreView) ViewBindings.findChildViewById(rootView, idx);
                                    if (scoreBg != null) {
                                        idx = R.id.score_holder;
                                        FrameLayout scoreHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, idx);
                                        if (scoreHolder != null) {
                                            idx = R.id.subscribe_icon;
                                            ImageView subscribeIcon = (ImageView) ViewBindings.findChildViewById(rootView, idx);
                                            if (subscribeIcon != null) {
                                                idx = R.id.team1_logo;
                                                ImageView team1Logo = (ImageView) ViewBindings.findChildViewById(rootView, idx);
                                                if (team1Logo != null) {
                                                    idx = R.id.team2_logo;
                                                    ImageView team2Logo = (ImageView) ViewBindings.findChildViewById(rootView, idx);
                                                    if (team2Logo != null) {
                                                        // The cast throws ClassCastException if the view
                                                        // passed to bind is not a RelativeLayout, even when
                                                        // all twelve children were found.
                                                        return new ItemTeamMatchesMatchBinding((RelativeLayout) rootView, calendarIcon, matchCalendarArea, matchInfo, matchName, matchSubscribeArea, penalty, score, scoreBg, scoreHolder, subscribeIcon, team1Logo, team2Logo);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its readable resource name for the message.
        String resourceName = rootView.getResources().getResourceName(idx);
        // Failing outright means a caller never receives a binding with some fields unset.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the exact view given to bind, so a binding built from inflate returns the row that
     * was inflated.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
