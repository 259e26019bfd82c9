/*
 * Holds typed references to the fourteen id-bearing child views of the layout this binding
 * inflates, whose root must be a ConstraintLayout. Both inflate overloads end in bind, and callers
 * that already have an inflated root may call bind directly. bind looks up every child by id in a
 * fixed order, fails on the first one it cannot find, and only then calls the private constructor.
 * Every field is final and set once, so the binding keeps pointing at the views that existed when
 * bind ran.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.AgeRestrictionTextView;
import ru.pelrorex.modules.match.R;

public final class ItemBookmakerSmallBlockFonbetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View coefDivider1;
    @NonNull
    public final View coefDivider2;
    @NonNull
    public final Barrier coeffsBarrierLeft;
    @NonNull
    public final Guideline contentBottom;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView drawCoeff;
    @NonNull
    public final TextView drawLabel;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final AgeRestrictionTextView nativeAgeRestriction;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final TextView win1Coeff;
    @NonNull
    public final TextView win1Label;
    @NonNull
    public final TextView win2Coeff;
    @NonNull
    public final TextView win2Label;

    private ItemBookmakerSmallBlockFonbetBinding(@NonNull ConstraintLayout rootView, @NonNull View coefDivider1, @NonNull View coefDivider2, @NonNull Barrier coeffsBarrierLeft, @NonNull Guideline contentBottom, @NonNull View divider, @NonNull TextView drawCoeff, @NonNull TextView drawLabel, @NonNull ImageView logo, @NonNull AgeRestrictionTextView nativeAgeRestriction, @NonNull ImageView playButton, @NonNull TextView win1Coeff, @NonNull TextView win1Label, @NonNull TextView win2Coeff, @NonNull TextView win2Label) {
        this.rootView = rootView;
        this.coefDivider1 = coefDivider1;
        this.coefDivider2 = coefDivider2;
        this.coeffsBarrierLeft = coeffsBarrierLeft;
        this.contentBottom = contentBottom;
        this.divider = divider;
        this.drawCoeff = drawCoeff;
        this.drawLabel = drawLabel;
        this.logo = logo;
        this.nativeAgeRestriction = nativeAgeRestriction;
        this.playButton = playButton;
        this.win1Coeff = win1Coeff;
        this.win1Label = win1Label;
        this.win2Coeff = win2Coeff;
        this.win2Label = win2Label;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemBookmakerSmallBlockFonbetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater builds no LayoutParams for the root's layout_ attributes.
        // Whatever container later adds the view must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookmakerSmallBlockFonbetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the parent generate LayoutParams
        // for the root. The call still returns the inflated root rather than the parent, and that
        // root is what bind must receive.
        View root = inflater.inflate(R.layout.item_bookmaker_small_block_fonbet, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookmakerSmallBlockFonbetBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup fails it still holds the id that
        // failed. For example, if both dividers are found but coeffs_barrier_left is not, the
        // exception names coeffs_barrier_left and no later lookups run.
        int id = R.id.coef_divider_1;
        // findChildViewById searches the views below rootView and returns null when nothing has
        // this id. That null is what each nested check tests.
        View coefDivider1 = ViewBindings.findChildViewById(rootView, id);
        if (coefDivider1 != null) {
            id = R.id.coef_divider_2;
            View coefDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (coefDivider2 != null) {
                id = R.id.coeffs_barrier_left;
                Barrier coeffsBarrierLeft = (Barrier) ViewBindings.findChildViewById(rootView, id);
                if (coeffsBarrierLeft != null) {
                    id = R.id.content_bottom;
                    Guideline contentBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    if (contentBottom != null) {
                        id = R.id.divider;
                        View divider = ViewBindings.findChildViewById(rootView, id);
                        if (divider != null) {
                            id = R.id.draw_coeff;
                            TextView drawCoeff = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (drawCoeff != null) {
                                id = R.id.draw_label;
                                TextView drawLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (drawLabel != null) {
                                    id = R.id.logo;
                                    ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (logo != null) {
                                        id = R.id.nativeAgeRestriction;
                                        AgeRestrictionTextView nativeAgeRestriction = (AgeRestrictionTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (nativeAgeRestriction != null) {
                                            id = R.id.play_button;
                                            ImageView playButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (playButton != null) {
                                                id = R.id.win_1_coeff;
                                                TextView win1Coeff = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (win1Coeff != null) {
                                                    id = R.id.win_1_label;
                                                    TextView win1Label = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (win1Label != null) {
                                                        id = R.id.win_2_coeff;
                                                        TextView win2Coeff = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (win2Coeff != null) {
                                                            id = R.id.win_2_label;
                                                            TextView win2Label = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (win2Label != null) {
                                                                // Reached only when all fourteen lookups succeeded.
                                                                // The cast still throws ClassCastException if bind
                                                                // was given a root that is not a ConstraintLayout.
                                                                return new ItemBookmakerSmallBlockFonbetBinding((ConstraintLayout) rootView, coefDivider1, coefDivider2, coeffsBarrierLeft, contentBottom, divider, drawCoeff, drawLabel, logo, nativeAgeRestriction, playButton, win1Coeff, win1Label, win2Coeff, win2Label);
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
            }
        }
        // Reached whenever any lookup returned null. getResourceName turns the numeric id into its
        // package:type/name form, which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, keeps bind's @NonNull return contract, so
        // callers never have to handle a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
