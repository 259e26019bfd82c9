/*
 * Binds the view_holder_favorite_tag_item layout, a LinearLayout root containing two ImageViews
 * and a TextView. inflate builds the view, attaches it to the given parent only when z is true,
 * and delegates to bind. bind requires all three children and otherwise throws a
 * NullPointerException naming the first absent ID.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;

public final class ViewHolderFavoriteTagItemBinding implements ViewBinding {
    @NonNull
    public final ImageView favouriteImage;
    @NonNull
    public final ImageView image;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView text;

    /**
     * Argument order matters: imageView is favourite_image and imageView2 is image. Both are
     * ImageViews, so swapping them compiles but binds the wrong views.
     */
    private ViewHolderFavoriteTagItemBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.favouriteImage = imageView;
        this.image = imageView2;
        this.text = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewHolderFavoriteTagItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewHolderFavoriteTagItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so the inflater returns the layout's own root rather than the
        // parent, which is the view bind needs.
        View inflate = layoutInflater.inflate(R.layout.view_holder_favorite_tag_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ViewHolderFavoriteTagItemBinding bind(@NonNull View view) {
        // Search order is favourite_image, image, text. If favourite_image is missing, i still
        // equals R.id.favourite_image when the exception is built.
        int i = R.id.favourite_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.favourite_image);
        if (imageView != null) {
            i = R.id.image;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
            if (imageView2 != null) {
                i = R.id.text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text);
                if (textView != null) {
                    return new ViewHolderFavoriteTagItemBinding((LinearLayout) view, imageView, imageView2, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
