/*
 * Gives typed access to the thirteen id-bearing child views of a ConstraintLayout-rooted layout,
 * several of which are containers or app-specific views. Either inflate overload inflates the
 * layout and passes its root to bind. bind resolves each child in a fixed order, stops at the
 * first absent id, and builds the instance only when all are present. The three WinlineCoefView
 * fields and the two ConstraintLayout fields are themselves view groups, but the binding holds
 * only their outer views, not their children.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.AgeRestrictionTextView;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.views.WinlineCoefView;

public final class ItemBookmakerWinlineBlockNewBinding implements ViewBinding {
    @NonNull
    public final View background;
    /**
     * A constraint barrier that takes part in layout without drawing anything. It is still
     * mandatory for bind to succeed.
     */
    @NonNull
    public final Barrier backgroundBarrier;
    @NonNull
    public final LinearLayout buttonWatchAndBet;
    /**
     * Declared as ConstraintLayout, so bind's cast fails with ClassCastException if the layout
     * ever places a different view group under buttonWin.
     */
    @NonNull
    public final ConstraintLayout buttonWin;
    @NonNull
    public final ImageView chip;
    @NonNull
    public final ConstraintLayout coefs;
    /**
     * A custom view type from this module. Like the other two WinlineCoefView fields it is found
     * by id and cast, and the binding does not configure it.
     */
    @NonNull
    public final WinlineCoefView layoutCoefsDraw;
    @NonNull
    public final WinlineCoefView layoutCoefsTeam1;
    @NonNull
    public final WinlineCoefView layoutCoefsTeam2;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final AgeRestrictionTextView nativeAgeRestriction;
    /**
     * The inflated root, kept private and returned through getRoot. bind casts the incoming view
     * to ConstraintLayout to fill it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView textWatchAndBet;
    /**
     * A RichTextView from the core UI module, so bind's cast requires that exact type or a
     * subclass under textWin.
     */
    @NonNull
    public final RichTextView textWin;

    /**
     * Private, so bind is the only caller, and it calls this only after confirming every view is
     * non-null. The parameter order must match the call in bind, because several parameters share
     * a type and a swap would still compile.
     */
    private ItemBookmakerWinlineBlockNewBinding(@NonNull ConstraintLayout rootView, @NonNull View background, @NonNull Barrier backgroundBarrier, @NonNull LinearLayout buttonWatchAndBet, @NonNull ConstraintLayout buttonWin, @NonNull ImageView chip, @NonNull ConstraintLayout coefs, @NonNull WinlineCoefView layoutCoefsDraw, @NonNull WinlineCoefView layoutCoefsTeam1, @NonNull WinlineCoefView layoutCoefsTeam2, @NonNull ImageView logo, @NonNull AgeRestrictionTextView nativeAgeRestriction, @NonNull AppCompatTextView textWatchAndBet, @NonNull RichTextView textWin) {
        this.rootView = rootView;
        this.background = background;
        this.backgroundBarrier = backgroundBarrier;
        this.buttonWatchAndBet = buttonWatchAndBet;
        this.buttonWin = buttonWin;
        this.chip = chip;
        this.coefs = coefs;
        this.layoutCoefsDraw = layoutCoefsDraw;
        this.layoutCoefsTeam1 = layoutCoefsTeam1;
        this.layoutCoefsTeam2 = layoutCoefsTeam2;
        this.logo = logo;
        this.nativeAgeRestriction = nativeAgeRestriction;
        this.textWatchAndBet = textWatchAndBet;
        this.textWin = textWin;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemBookmakerWinlineBlockNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment. The root therefore gets no parent-derived
        // LayoutParams until some container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookmakerWinlineBlockNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, inflate would return parent instead of the
        // layout root, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.item_bookmaker_winline_block_new, parent, false);
        // A true flag with a null parent fails at addView. Callers that want attachment must pass
        // a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookmakerWinlineBlockNewBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id in id. If background is found but background_barrier is
        // not, id still equals R.id.background_barrier when control falls to the exception, so the
        // message names that view.
        int id = R.id.background;
        View background = ViewBindings.findChildViewById(rootView, id);
        if (background != null) {
            id = R.id.background_barrier;
            Barrier backgroundBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (backgroundBarrier != null) {
                id = R.id.buttonWatchAndBet;
                LinearLayout buttonWatchAndBet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (buttonWatchAndBet != null) {
                    id = R.id.buttonWin;
                    ConstraintLayout buttonWin = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (buttonWin != null) {
                        id = R.id.chip;
                        ImageView chip = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (chip != null) {
                            id = R.id.coefs;
                            ConstraintLayout coefs = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (coefs != null) {
                                id = R.id.layoutCoefsDraw;
                                // The cast happens right after the lookup, so a view of the wrong
                                // type fails here with ClassCastException rather than reaching the
                                // null check.
                                WinlineCoefView layoutCoefsDraw = (WinlineCoefView) ViewBindings.findChildViewById(rootView, id);
                                if (layoutCoefsDraw != null) {
                                    id = R.id.layoutCoefsTeam1;
                                    WinlineCoefView layoutCoefsTeam1 = (WinlineCoefView) ViewBindings.findChildViewById(rootView, id);
                                    if (layoutCoefsTeam1 != null) {
                                        id = R.id.layoutCoefsTeam2;
                                        WinlineCoefView layoutCoefsTeam2 = (WinlineCoefView) ViewBindings.findChildViewById(rootView, id);
                                        if (layoutCoefsTeam2 != null) {
                                            id = R.id.logo;
                                            ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (logo != null) {
                                                id = R.id.nativeAgeRestriction;
                                                AgeRestrictionTextView nativeAgeRestriction = (AgeRestrictionTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (nativeAgeRestriction != null) {
                                                    id = R.id.textWatchAndBet;
                                                    AppCompatTextView textWatchAndBet = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textWatchAndBet != null) {
                                                        id = R.id.textWin;
                                                        RichTextView textWin = (RichTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (textWin != null) {
                                                            // Runs only after all thirteen checks pass. The root
                                                            // cast requires the view handed to bind to be a
                                                            // ConstraintLayout.
                                                            return new ItemBookmakerWinlineBlockNewBinding((ConstraintLayout) rootView, background, backgroundBarrier, buttonWatchAndBet, buttonWin, chip, coefs, layoutCoefsDraw, layoutCoefsTeam1, layoutCoefsTeam2, logo, nativeAgeRestriction, textWatchAndBet, textWin);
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
        // Only reached when a lookup returned null. id holds the first missing view's id, and
        // getResourceName gives its readable package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException with the missing view's name replaces a null return, so the
        // @NonNull result of bind always holds.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
