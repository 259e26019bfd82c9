/*
 * Holds typed references to the views of the big native ad layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, and bind can also be called on a root that
 * was inflated elsewhere. bind looks up all sixteen required children by ID in one fixed order. It
 * builds the instance only when every one is found and throws at the first missing one. The fields
 * are final, so a binding stays tied to the one view tree it was built from.
 */
package ru.pelrorex.modules.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.ads.R;
import ru.pelrorex.modules.core.ui.view.AgeRestrictionTextView;
import ru.pelrorex.modules.core.ui.view.RoundedImageView;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;

/**
 * Each child view is a public final field named after its layout ID, for example
 * ad_marker_container becomes adMarkerContainer. Only the root is private and is reached through
 * getRoot.
 */
public final class LayoutNativeBigDirectBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout rather than View because bind casts the root to that type, so
     * getRoot can hand it back without another cast.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout adMarkerContainer;
    @NonNull
    public final TextView age;
    /**
     * A ConstraintLayout helper rather than a visible widget, yet bind still requires it like any
     * other child.
     */
    @NonNull
    public final Barrier barrierAge;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView feedback;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final FrameLayout mediaContainer;
    @NonNull
    public final TextView nativeAge;
    @NonNull
    public final AgeRestrictionTextView nativeAgeRestriction;
    @NonNull
    public final Button nativeCta;
    @NonNull
    public final RoundedImageView nativeIcon;
    @NonNull
    public final TextView nativeText;
    @NonNull
    public final RichTextView nativeTitle;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView sponsored;
    @NonNull
    public final TextView warning;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private LayoutNativeBigDirectBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adMarkerContainer, @NonNull TextView age,
            @NonNull Barrier barrierAge, @NonNull View divider, @NonNull ImageView feedback,
            @NonNull LinearLayout linearLayout, @NonNull FrameLayout mediaContainer,
            @NonNull TextView nativeAge, @NonNull AgeRestrictionTextView nativeAgeRestriction,
            @NonNull Button nativeCta, @NonNull RoundedImageView nativeIcon,
            @NonNull TextView nativeText, @NonNull RichTextView nativeTitle, @NonNull TextView price,
            @NonNull TextView sponsored, @NonNull TextView warning) {
        this.rootView = rootView;
        this.adMarkerContainer = adMarkerContainer;
        this.age = age;
        this.barrierAge = barrierAge;
        this.divider = divider;
        this.feedback = feedback;
        this.linearLayout = linearLayout;
        this.mediaContainer = mediaContainer;
        this.nativeAge = nativeAge;
        this.nativeAgeRestriction = nativeAgeRestriction;
        this.nativeCta = nativeCta;
        this.nativeIcon = nativeIcon;
        this.nativeText = nativeText;
        this.nativeTitle = nativeTitle;
        this.price = price;
        this.sponsored = sponsored;
        this.warning = warning;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a container and is attached
     * nowhere; the caller must add getRoot to a parent itself.
     */
    @NonNull
    public static LayoutNativeBigDirectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to build the root's layout params, because attaching is always false
     * here. The view is added by hand, and only when attachToParent is true. With attachToParent
     * true and a null parent, addView throws a NullPointerException.
     */
    @NonNull
    public static LayoutNativeBigDirectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_native_big_direct, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup that returns null breaks out of the labeled block while id still holds that
     * lookup's ID. Falling past the block therefore always means a view was missing. When several
     * are missing, only the first in this order is reported: a tree lacking both age and price
     * names age.
     */
    @NonNull
    public static LayoutNativeBigDirectBinding bind(@NonNull View rootView) {
        // Declared outside the block so its last value survives the break and can name the missing
        // view.
        int id;
                missingId: {
            id = R.id.ad_marker_container;
            // findChildViewById is generic, so a view found under this ID but of an unrelated
            // class fails with a ClassCastException at this assignment instead of yielding null.
            FrameLayout adMarkerContainer = ViewBindings.findChildViewById(rootView, id);
            if (adMarkerContainer == null) {
                break missingId;
            }

            id = R.id.age;
            TextView age = ViewBindings.findChildViewById(rootView, id);
            if (age == null) {
                break missingId;
            }

            id = R.id.barrierAge;
            Barrier barrierAge = ViewBindings.findChildViewById(rootView, id);
            if (barrierAge == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.feedback;
            ImageView feedback = ViewBindings.findChildViewById(rootView, id);
            if (feedback == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.media_container;
            FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
            if (mediaContainer == null) {
                break missingId;
            }

            id = R.id.nativeAge;
            TextView nativeAge = ViewBindings.findChildViewById(rootView, id);
            if (nativeAge == null) {
                break missingId;
            }

            id = R.id.nativeAgeRestriction;
            AgeRestrictionTextView nativeAgeRestriction = ViewBindings.findChildViewById(rootView, id);
            if (nativeAgeRestriction == null) {
                break missingId;
            }

            id = R.id.nativeCta;
            Button nativeCta = ViewBindings.findChildViewById(rootView, id);
            if (nativeCta == null) {
                break missingId;
            }

            id = R.id.nativeIcon;
            RoundedImageView nativeIcon = ViewBindings.findChildViewById(rootView, id);
            if (nativeIcon == null) {
                break missingId;
            }

            id = R.id.nativeText;
            TextView nativeText = ViewBindings.findChildViewById(rootView, id);
            if (nativeText == null) {
                break missingId;
            }

            id = R.id.native_title;
            RichTextView nativeTitle = ViewBindings.findChildViewById(rootView, id);
            if (nativeTitle == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.sponsored;
            TextView sponsored = ViewBindings.findChildViewById(rootView, id);
            if (sponsored == null) {
                break missingId;
            }

            id = R.id.warning;
            TextView warning = ViewBindings.findChildViewById(rootView, id);
            if (warning == null) {
                break missingId;
            }

            // Even when every child is found, this cast throws a ClassCastException if rootView is
            // not a ConstraintLayout.
            return new LayoutNativeBigDirectBinding((ConstraintLayout) rootView, adMarkerContainer,
                    age, barrierAge, divider, feedback, linearLayout, mediaContainer, nativeAge,
                    nativeAgeRestriction, nativeCta, nativeIcon, nativeText, nativeTitle, price,
                    sponsored, warning);
        }
        // Turns the numeric ID left by the break into its resource name, so the message names the
        // view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
