/*
 * Wraps the item_match_instagram_gallery layout, whose root is an ImageView, so bind only
 * null-checks and casts the root. inflate builds the view from the resource and optionally
 * attaches it to a parent before binding.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;

public final class ItemMatchInstagramGalleryBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private ItemMatchInstagramGalleryBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMatchInstagramGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchInstagramGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the image view itself; attaching, if asked, happens
        // below.
        View root = inflater.inflate(R.layout.item_match_instagram_gallery, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMatchInstagramGalleryBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so this check is what stops a null root from being stored
        // and later returned by getRoot.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not an ImageView.
        return new ItemMatchInstagramGalleryBinding((ImageView) rootView);
    }
}
