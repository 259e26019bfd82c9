/*
 * Binds the view_gif layout, whose views are inflated straight into a caller-supplied parent
 * rather than under a root of their own. inflate requires that parent, adds the layout's views to
 * it, then binds the parent itself. As a result, getRoot returns the parent and the three children
 * are looked up beneath it.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wang.avi.AVLoadingIndicatorView;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.AdjustableImageView;

public final class ViewGifBinding implements ViewBinding {
    @NonNull
    public final ImageView gifIcon;
    @NonNull
    public final AdjustableImageView image;
    @NonNull
    public final AVLoadingIndicatorView progress;
    @NonNull
    private final View rootView;

    private ViewGifBinding(@NonNull View view, @NonNull ImageView imageView, @NonNull AdjustableImageView adjustableImageView, @NonNull AVLoadingIndicatorView aVLoadingIndicatorView) {
        this.rootView = view;
        this.gifIcon = imageView;
        this.image = adjustableImageView;
        this.progress = aVLoadingIndicatorView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewGifBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent throws NullPointerException with the message parent before any inflation
        // happens.
        if (viewGroup != null) {
            // The two-argument inflate attaches to the parent because it is non-null, so the
            // inflated views become its children.
            layoutInflater.inflate(R.layout.view_gif, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static ViewGifBinding bind(@NonNull View view) {
        // Children are looked up in the order gif_icon, image, progress, and the first missing one
        // is named in the thrown exception.
        int i = R.id.gif_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.gif_icon);
        if (imageView != null) {
            i = R.id.image;
            AdjustableImageView adjustableImageView = (AdjustableImageView) ViewBindings.findChildViewById(view, R.id.image);
            if (adjustableImageView != null) {
                i = R.id.progress;
                AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) ViewBindings.findChildViewById(view, R.id.progress);
                if (aVLoadingIndicatorView != null) {
                    // The root is kept as a plain View with no cast, so a parent of any type is
                    // accepted.
                    return new ViewGifBinding(view, imageView, adjustableImageView, aVLoadingIndicatorView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
