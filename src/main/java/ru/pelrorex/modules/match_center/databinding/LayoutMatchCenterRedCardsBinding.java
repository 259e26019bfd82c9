/*
 * Binds layout_match_center_red_cards to a ConstraintLayout root holding a Guideline and six
 * ImageView children, three with guest ids and three with home ids. Both inflate overloads inflate
 * the layout and delegate to bind, which is also the entry point for a root view inflated by other
 * means. bind resolves the seven children one at a time in declaration order and stops at the
 * first miss, throwing a NullPointerException with that id's resource name. Only when all seven
 * are present does it create the binding.
 */
package ru.pelrorex.modules.match_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match_center.R;

public final class LayoutMatchCenterRedCardsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The Guideline is bound like any other child, so its absence from the layout fails bind just
     * as a missing image would.
     */
    @NonNull
    public final Guideline centerVertical;

    @NonNull
    public final ImageView guest1;

    @NonNull
    public final ImageView guest2;

    @NonNull
    public final ImageView guest3;

    @NonNull
    public final ImageView home1;

    @NonNull
    public final ImageView home2;

    @NonNull
    public final ImageView home3;

    /**
     * Takes the children in the same order that bind resolves them.
     */
    private LayoutMatchCenterRedCardsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline centerVertical, @NonNull ImageView guest1,
            @NonNull ImageView guest2, @NonNull ImageView guest3, @NonNull ImageView home1,
            @NonNull ImageView home2, @NonNull ImageView home3) {
        this.rootView = rootView;
        this.centerVertical = centerVertical;
        this.guest1 = guest1;
        this.guest2 = guest2;
        this.guest3 = guest3;
        this.home1 = home1;
        this.home2 = home2;
        this.home3 = home3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMatchCenterRedCardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, producing an unattached root whose layout params are not
        // derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMatchCenterRedCardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the inflater only reads layout params from parent;
        // attachment is a separate, explicit step.
        View root = inflater.inflate(R.layout.layout_match_center_red_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMatchCenterRedCardsBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            // The Guideline is checked first, so a layout lacking it reports center_vertical even
            // if image ids are also missing.
            id = R.id.center_vertical;
            Guideline centerVertical = ViewBindings.findChildViewById(rootView, id);
            if (centerVertical == null) {
                break missingId;
            }

            id = R.id.guest_1;
            ImageView guest1 = ViewBindings.findChildViewById(rootView, id);
            if (guest1 == null) {
                break missingId;
            }

            id = R.id.guest_2;
            ImageView guest2 = ViewBindings.findChildViewById(rootView, id);
            if (guest2 == null) {
                break missingId;
            }

            id = R.id.guest_3;
            ImageView guest3 = ViewBindings.findChildViewById(rootView, id);
            if (guest3 == null) {
                break missingId;
            }

            id = R.id.home_1;
            ImageView home1 = ViewBindings.findChildViewById(rootView, id);
            if (home1 == null) {
                break missingId;
            }

            id = R.id.home_2;
            ImageView home2 = ViewBindings.findChildViewById(rootView, id);
            if (home2 == null) {
                break missingId;
            }

            id = R.id.home_3;
            ImageView home3 = ViewBindings.findChildViewById(rootView, id);
            if (home3 == null) {
                break missingId;
            }

            // The unchecked cast means a root of any type other than ConstraintLayout throws
            // ClassCastException here.
            return new LayoutMatchCenterRedCardsBinding((ConstraintLayout) rootView, centerVertical,
                    guest1, guest2, guest3, home1, home2, home3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
