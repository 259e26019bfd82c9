/*
 * Gives typed access to the views of a match betting promo block: four layout groups, six text
 * views, two dividers and a button. Unlike the item bindings, inflate requires a parent, adds the
 * layout content into it and binds the parent itself, so the root field holds the caller's
 * container. bind then finds thirteen children by id, in the same order as the fields, and stores
 * them in final fields via the private constructor; the first missing id aborts with a
 * NullPointerException that names it.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.pelrorex.modules.match.R;

public final class LayoutMatchBettingPromoBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever container the caller supplied to inflate,
     * or any view passed to bind.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout layoutCoeffs;

    @NonNull
    public final LinearLayout layoutDraw;

    @NonNull
    public final LinearLayout layoutGuest;

    @NonNull
    public final LinearLayout layoutHome;

    /**
     * MaterialButton comes from the Material Components library; the generic lookup casts at the
     * assignment, so a different widget type under promo_button fails with a ClassCastException
     * there.
     */
    @NonNull
    public final MaterialButton promoButton;

    @NonNull
    public final TextView textCoefsDraw;

    @NonNull
    public final TextView textCoefsGuest;

    @NonNull
    public final TextView textCoefsHome;

    @NonNull
    public final TextView textH;

    @NonNull
    public final TextView textX1;

    @NonNull
    public final TextView textX2;

    @NonNull
    public final View viewDivider1;

    @NonNull
    public final View viewDivider2;

    private LayoutMatchBettingPromoBinding(@NonNull View rootView, @NonNull LinearLayout layoutCoeffs,
            @NonNull LinearLayout layoutDraw, @NonNull LinearLayout layoutGuest, @NonNull LinearLayout layoutHome,
            @NonNull MaterialButton promoButton, @NonNull TextView textCoefsDraw, @NonNull TextView textCoefsGuest,
            @NonNull TextView textCoefsHome, @NonNull TextView textH, @NonNull TextView textX1,
            @NonNull TextView textX2, @NonNull View viewDivider1, @NonNull View viewDivider2) {
        this.rootView = rootView;
        this.layoutCoeffs = layoutCoeffs;
        this.layoutDraw = layoutDraw;
        this.layoutGuest = layoutGuest;
        this.layoutHome = layoutHome;
        this.promoButton = promoButton;
        this.textCoefsDraw = textCoefsDraw;
        this.textCoefsGuest = textCoefsGuest;
        this.textCoefsHome = textCoefsHome;
        this.textH = textH;
        this.textX1 = textX1;
        this.textX2 = textX2;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMatchBettingPromoBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is mandatory because the layout's views are inflated into it and it becomes the
        // binding root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches the content to parent; its return value is not used,
        // since the binding is built around parent.
        inflater.inflate(R.layout.layout_match_betting_promo, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutMatchBettingPromoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception below can name the first missing view.
        int id;
        // Each null result jumps straight to the throw after the block. For example, if text_h is
        // missing, the eight lookups before it have already succeeded, id equals R.id.text_h at
        // the break, and the later ids are never checked.
        missingId: {
            id = R.id.layout_coeffs;
            LinearLayout layoutCoeffs = ViewBindings.findChildViewById(rootView, id);
            if (layoutCoeffs == null) {
                break missingId;
            }

            id = R.id.layout_draw;
            LinearLayout layoutDraw = ViewBindings.findChildViewById(rootView, id);
            if (layoutDraw == null) {
                break missingId;
            }

            id = R.id.layout_guest;
            LinearLayout layoutGuest = ViewBindings.findChildViewById(rootView, id);
            if (layoutGuest == null) {
                break missingId;
            }

            id = R.id.layout_home;
            LinearLayout layoutHome = ViewBindings.findChildViewById(rootView, id);
            if (layoutHome == null) {
                break missingId;
            }

            id = R.id.promo_button;
            MaterialButton promoButton = ViewBindings.findChildViewById(rootView, id);
            if (promoButton == null) {
                break missingId;
            }

            id = R.id.text_coefs_draw;
            TextView textCoefsDraw = ViewBindings.findChildViewById(rootView, id);
            if (textCoefsDraw == null) {
                break missingId;
            }

            id = R.id.text_coefs_guest;
            TextView textCoefsGuest = ViewBindings.findChildViewById(rootView, id);
            if (textCoefsGuest == null) {
                break missingId;
            }

            id = R.id.text_coefs_home;
            TextView textCoefsHome = ViewBindings.findChildViewById(rootView, id);
            if (textCoefsHome == null) {
                break missingId;
            }

            id = R.id.text_h;
            TextView textH = ViewBindings.findChildViewById(rootView, id);
            if (textH == null) {
                break missingId;
            }

            id = R.id.text_x1;
            TextView textX1 = ViewBindings.findChildViewById(rootView, id);
            if (textX1 == null) {
                break missingId;
            }

            id = R.id.text_x2;
            TextView textX2 = ViewBindings.findChildViewById(rootView, id);
            if (textX2 == null) {
                break missingId;
            }

            id = R.id.view_divider_1;
            View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider1 == null) {
                break missingId;
            }

            id = R.id.view_divider_2;
            View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider2 == null) {
                break missingId;
            }

            // rootView is passed through without a cast, so unlike the item bindings this step
            // cannot fail on the root's type.
            return new LayoutMatchBettingPromoBinding(rootView, layoutCoeffs, layoutDraw, layoutGuest, layoutHome,
                    promoButton, textCoefsDraw, textCoefsGuest, textCoefsHome, textH, textX1, textX2, viewDivider1,
                    viewDivider2);
        }
        // Resolves the id captured at the break into its full resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
