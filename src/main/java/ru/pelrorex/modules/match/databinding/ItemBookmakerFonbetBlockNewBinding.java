/*
 * Gives typed access to a ConstraintLayout block from its layout resource and fifteen views inside
 * it. These are two CardViews, three ImageViews, a second ConstraintLayout named coefs, three
 * FrameLayouts, an AgeRestrictionTextView and five TextViews. The inflate overloads create the
 * block unattached, add it to a parent only when asked, and pass the block to bind. bind resolves
 * all fifteen ids in one fixed order and stops at the first that is absent, throwing with its
 * resource name. Otherwise it passes the views to the private constructor in that same order and
 * casts the root to ConstraintLayout only at the end.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.AgeRestrictionTextView;
import ru.pelrorex.modules.match.R;

public final class ItemBookmakerFonbetBlockNewBinding implements ViewBinding {
    /**
     * Holds the block passed to bind, kept as a ConstraintLayout so getRoot can return it without
     * a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView buttonWatchAndBet;

    @NonNull
    public final CardView buttonWin;

    @NonNull
    public final ConstraintLayout coefs;

    @NonNull
    public final ImageView imageWatchAndBet;

    @NonNull
    public final ImageView imageWin;

    @NonNull
    public final FrameLayout layoutCoefsDraw;

    @NonNull
    public final FrameLayout layoutCoefsTeam1;

    @NonNull
    public final FrameLayout layoutCoefsTeam2;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final AgeRestrictionTextView nativeAgeRestriction;

    @NonNull
    public final TextView text1stTeamCoef;

    @NonNull
    public final TextView text2stTeamCoef;

    @NonNull
    public final TextView textDrawCoef;

    @NonNull
    public final TextView textWatchAndBet;

    @NonNull
    public final TextView textWin;

    /**
     * Parameter order matches the lookup order in bind. Many arguments share a type (five
     * TextViews, three FrameLayouts, three ImageViews, two CardViews), so swapping two of the same
     * type would still compile but would wire the wrong views to the fields.
     */
    private ItemBookmakerFonbetBlockNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView buttonWatchAndBet, @NonNull CardView buttonWin,
            @NonNull ConstraintLayout coefs, @NonNull ImageView imageWatchAndBet,
            @NonNull ImageView imageWin, @NonNull FrameLayout layoutCoefsDraw,
            @NonNull FrameLayout layoutCoefsTeam1, @NonNull FrameLayout layoutCoefsTeam2,
            @NonNull ImageView logo, @NonNull AgeRestrictionTextView nativeAgeRestriction,
            @NonNull TextView text1stTeamCoef, @NonNull TextView text2stTeamCoef,
            @NonNull TextView textDrawCoef, @NonNull TextView textWatchAndBet,
            @NonNull TextView textWin) {
        this.rootView = rootView;
        this.buttonWatchAndBet = buttonWatchAndBet;
        this.buttonWin = buttonWin;
        this.coefs = coefs;
        this.imageWatchAndBet = imageWatchAndBet;
        this.imageWin = imageWin;
        this.layoutCoefsDraw = layoutCoefsDraw;
        this.layoutCoefsTeam1 = layoutCoefsTeam1;
        this.layoutCoefsTeam2 = layoutCoefsTeam2;
        this.logo = logo;
        this.nativeAgeRestriction = nativeAgeRestriction;
        this.text1stTeamCoef = text1stTeamCoef;
        this.text2stTeamCoef = text2stTeamCoef;
        this.textDrawCoef = textDrawCoef;
        this.textWatchAndBet = textWatchAndBet;
        this.textWin = textWin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookmakerFonbetBlockNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the block gets no container layout parameters and is left for
        // the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookmakerFonbetBlockNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only shapes layout parameters. The addView below
        // then attaches the block, which is the view bind receives.
        View root = inflater.inflate(R.layout.item_bookmaker_fonbet_block_new, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookmakerFonbetBlockNewBinding bind(@NonNull View rootView) {
        // The last id tried is kept so the failure message can name the missing view.
        int id;
        // Worked case: if layoutCoefsTeam2 is missing, the first seven views are found, id holds
        // R.id.layoutCoefsTeam2, and the remaining seven lookups are skipped. Only that one id
        // appears in the exception, so any further missing views are reported one at a time on
        // later calls.
        missingId: {
            id = R.id.buttonWatchAndBet;
            CardView buttonWatchAndBet = ViewBindings.findChildViewById(rootView, id);
            if (buttonWatchAndBet == null) {
                break missingId;
            }

            id = R.id.buttonWin;
            CardView buttonWin = ViewBindings.findChildViewById(rootView, id);
            if (buttonWin == null) {
                break missingId;
            }

            id = R.id.coefs;
            // coefs is itself a ConstraintLayout. The search for it and for every later id starts
            // from the root, so each lookup works whether or not those views sit inside coefs.
            ConstraintLayout coefs = ViewBindings.findChildViewById(rootView, id);
            if (coefs == null) {
                break missingId;
            }

            id = R.id.imageWatchAndBet;
            ImageView imageWatchAndBet = ViewBindings.findChildViewById(rootView, id);
            if (imageWatchAndBet == null) {
                break missingId;
            }

            id = R.id.imageWin;
            ImageView imageWin = ViewBindings.findChildViewById(rootView, id);
            if (imageWin == null) {
                break missingId;
            }

            id = R.id.layoutCoefsDraw;
            FrameLayout layoutCoefsDraw = ViewBindings.findChildViewById(rootView, id);
            if (layoutCoefsDraw == null) {
                break missingId;
            }

            id = R.id.layoutCoefsTeam1;
            FrameLayout layoutCoefsTeam1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutCoefsTeam1 == null) {
                break missingId;
            }

            id = R.id.layoutCoefsTeam2;
            FrameLayout layoutCoefsTeam2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutCoefsTeam2 == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.nativeAgeRestriction;
            // The target type is AgeRestrictionTextView. A view of a different class under this id
            // fails the cast with ClassCastException rather than being reported as missing.
            AgeRestrictionTextView nativeAgeRestriction = ViewBindings.findChildViewById(rootView, id);
            if (nativeAgeRestriction == null) {
                break missingId;
            }

            id = R.id.text1stTeamCoef;
            TextView text1stTeamCoef = ViewBindings.findChildViewById(rootView, id);
            if (text1stTeamCoef == null) {
                break missingId;
            }

            id = R.id.text2stTeamCoef;
            TextView text2stTeamCoef = ViewBindings.findChildViewById(rootView, id);
            if (text2stTeamCoef == null) {
                break missingId;
            }

            id = R.id.textDrawCoef;
            TextView textDrawCoef = ViewBindings.findChildViewById(rootView, id);
            if (textDrawCoef == null) {
                break missingId;
            }

            id = R.id.textWatchAndBet;
            TextView textWatchAndBet = ViewBindings.findChildViewById(rootView, id);
            if (textWatchAndBet == null) {
                break missingId;
            }

            id = R.id.textWin;
            TextView textWin = ViewBindings.findChildViewById(rootView, id);
            if (textWin == null) {
                break missingId;
            }

            // Cast and construction happen only after all fifteen lookups pass, so a root that is
            // not a ConstraintLayout surfaces as ClassCastException, not as a missing view.
            return new ItemBookmakerFonbetBlockNewBinding((ConstraintLayout) rootView,
                    buttonWatchAndBet, buttonWin, coefs, imageWatchAndBet, imageWin, layoutCoefsDraw,
                    layoutCoefsTeam1, layoutCoefsTeam2, logo, nativeAgeRestriction, text1stTeamCoef,
                    text2stTeamCoef, textDrawCoef, textWatchAndBet, textWin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
