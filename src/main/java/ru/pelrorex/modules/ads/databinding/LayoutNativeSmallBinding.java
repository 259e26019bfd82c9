/*
 * Holds typed references to the fifteen required views of the small native ad layout, whose root
 * is a ConstraintLayout. The inflate overloads create the view tree and pass it to bind, and bind
 * can also take a root inflated elsewhere. bind resolves the IDs one after another and either
 * returns a fully populated binding or throws a NullPointerException naming the first ID it could
 * not find. This layout has three Barrier helpers and a plain TextView title, and it has no price,
 * ad marker container or LinearLayout.
 */
package ru.pelrorex.modules.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

/**
 * Child views are public final fields named after their layout IDs; the root stays private behind
 * getRoot.
 */
public final class LayoutNativeSmallBinding implements ViewBinding {
    /**
     * Stored as ConstraintLayout because bind casts the root to that type before calling the
     * constructor.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView age;
    /**
     * The three Barrier fields are ConstraintLayout helpers, not visible content, but a layout
     * missing any of them still fails bind.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final Barrier barrierAge;
    @NonNull
    public final Barrier barrierMediaView;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView feedback;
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
    /**
     * A plain TextView here, so any view with this ID whose class extends TextView satisfies bind.
     */
    @NonNull
    public final TextView nativeTitle;
    @NonNull
    public final TextView sponsored;
    @NonNull
    public final TextView warning;

    /**
     * Reachable only through bind, which supplies every argument only after each lookup succeeded.
     */
    private LayoutNativeSmallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView age,
            @NonNull Barrier barrier, @NonNull Barrier barrierAge, @NonNull Barrier barrierMediaView,
            @NonNull View divider, @NonNull ImageView feedback, @NonNull FrameLayout mediaContainer,
            @NonNull TextView nativeAge, @NonNull AgeRestrictionTextView nativeAgeRestriction,
            @NonNull Button nativeCta, @NonNull RoundedImageView nativeIcon,
            @NonNull TextView nativeText, @NonNull TextView nativeTitle, @NonNull TextView sponsored,
            @NonNull TextView warning) {
        this.rootView = rootView;
        this.age = age;
        this.barrier = barrier;
        this.barrierAge = barrierAge;
        this.barrierMediaView = barrierMediaView;
        this.divider = divider;
        this.feedback = feedback;
        this.mediaContainer = mediaContainer;
        this.nativeAge = nativeAge;
        this.nativeAgeRestriction = nativeAgeRestriction;
        this.nativeCta = nativeCta;
        this.nativeIcon = nativeIcon;
        this.nativeText = nativeText;
        this.nativeTitle = nativeTitle;
        this.sponsored = sponsored;
        this.warning = warning;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is detached and has no container layout params until
     * the caller adds it somewhere.
     */
    @NonNull
    public static LayoutNativeSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attaching off, so parent only shapes the root's layout params. addView
     * attaches the root by hand when attachToParent is true, which needs a non-null parent or it
     * throws a NullPointerException.
     */
    @NonNull
    public static LayoutNativeSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_native_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the IDs up in a fixed order inside the labeled block. The first null result breaks out
     * with id set to that lookup's ID. If both barrier and warning are absent, the exception names
     * barrier because it is checked first.
     */
    @NonNull
    public static LayoutNativeSmallBinding bind(@NonNull View rootView) {
        int id;
                missingId: {
            id = R.id.age;
            // The generic lookup casts silently, so a view found under this ID with an unrelated
            // type throws a ClassCastException here rather than counting as missing.
            TextView age = ViewBindings.findChildViewById(rootView, id);
            if (age == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.barrierAge;
            Barrier barrierAge = ViewBindings.findChildViewById(rootView, id);
            if (barrierAge == null) {
                break missingId;
            }

            id = R.id.barrierMediaView;
            Barrier barrierMediaView = ViewBindings.findChildViewById(rootView, id);
            if (barrierMediaView == null) {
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
            TextView nativeTitle = ViewBindings.findChildViewById(rootView, id);
            if (nativeTitle == null) {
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

            // Reached only when all fifteen lookups succeeded. The cast still throws a
            // ClassCastException if rootView is not a ConstraintLayout.
            return new LayoutNativeSmallBinding((ConstraintLayout) rootView, age, barrier, barrierAge,
                    barrierMediaView, divider, feedback, mediaContainer, nativeAge,
                    nativeAgeRestriction, nativeCta, nativeIcon, nativeText, nativeTitle, sponsored,
                    warning);
        }
        // Only a break leads here, so id is the first missing ID, and its resource name makes the
        // exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
