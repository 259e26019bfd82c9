/*
 * Binds the close button and image of the catfish ad view. inflate places the layout's content
 * directly inside the given parent and binds against that parent, so the parent is the root. Both
 * views must be found, or bind throws a NullPointerException naming the first missing ID.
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

public final class ViewAdCatfishBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView image;

    private ViewAdCatfishBinding(@NonNull View rootView, @NonNull ImageView close,
            @NonNull ImageView image) {
        this.rootView = rootView;
        this.close = close;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAdCatfishBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so this check makes a null parent fail at once
        // with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches to parent, so every call adds the content again to the same container.
        inflater.inflate(R.layout.view_ad_catfish, parent);
        return bind(parent);
    }

    /**
     * close is checked before image, so when both are absent the exception names close.
     */
    @NonNull
    public static ViewAdCatfishBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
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

            return new ViewAdCatfishBinding(rootView, close, image);
        }
        // Reached only through a break, so id is the missing view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
