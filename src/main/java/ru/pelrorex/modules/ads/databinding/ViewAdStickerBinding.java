/*
 * Binds the age restriction label, close button and image of the sticker ad view. inflate puts the
 * layout's content into the given parent and binds against that parent, so getRoot returns the
 * caller's container. bind checks the three IDs in turn and throws a NullPointerException naming
 * the first absent one.
 */
package ru.pelrorex.modules.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.ads.R;
import ru.pelrorex.modules.core.ui.view.AgeRestrictionTextView;

public final class ViewAdStickerBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * Typed as the custom AgeRestrictionTextView, so a view with this ID of an unrelated class
     * fails with a ClassCastException in bind rather than being reported as missing.
     */
    @NonNull
    public final AgeRestrictionTextView ageRestriction;
    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView image;

    private ViewAdStickerBinding(@NonNull View rootView, @NonNull AgeRestrictionTextView ageRestriction,
            @NonNull ImageView close, @NonNull ImageView image) {
        this.rootView = rootView;
        this.ageRestriction = ageRestriction;
        this.close = close;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The binding's root is the parent passed in, not a separate view, because the content is
     * attached to it and bind then searches it.
     */
    @NonNull
    public static ViewAdStickerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Because @NonNull does not guard against null at run time, this check makes a null parent
        // fail at once with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching is implied by passing a parent here, so repeated calls on one parent add the
        // content more than once.
        inflater.inflate(R.layout.view_ad_sticker, parent);
        return bind(parent);
    }

    /**
     * Lookup order is age_restriction, close, then image, and a missing earlier ID hides any later
     * missing ones.
     */
    @NonNull
    public static ViewAdStickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.age_restriction;
            AgeRestrictionTextView ageRestriction = ViewBindings.findChildViewById(rootView, id);
            if (ageRestriction == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            return new ViewAdStickerBinding(rootView, ageRestriction, close, image);
        }
        // Only a break leads here, so id holds the first absent ID, which is turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
