/*
 * Wraps the tag_feed_item layout, whose root is itself an ImageView. The inflate overloads inflate
 * the layout, optionally add it to a parent, and pass the view to bind, so rootView and image end
 * up as the same object.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.core.R;

public final class TagFeedItemBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView image;

    private TagFeedItemBinding(@NonNull ImageView imageView, @NonNull ImageView imageView2) {
        this.rootView = imageView;
        this.image = imageView2;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TagFeedItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static TagFeedItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the inflater can build matching layout parameters.
        // attachToRoot is false and addView below does the attaching, so when z is true viewGroup
        // must be non-null.
        View inflate = layoutInflater.inflate(R.layout.tag_feed_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static TagFeedItemBinding bind(@NonNull View view) {
        if (view != null) {
            // The cast throws ClassCastException if the given view is not an ImageView.
            ImageView imageView = (ImageView) view;
            return new TagFeedItemBinding(imageView, imageView);
        }
        throw new NullPointerException("rootView");
    }
}
