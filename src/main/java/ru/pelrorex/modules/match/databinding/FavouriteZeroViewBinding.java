/*
 * Wraps the favourite_zero_view layout, whose root is a LinearLayout. The binding exposes no child
 * views, so it holds only the root. inflate creates the view and passes it to bind, which checks
 * it is not null and casts it.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;

public final class FavouriteZeroViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FavouriteZeroViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavouriteZeroViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavouriteZeroViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters. Attaching is done below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.favourite_zero_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavouriteZeroViewBinding bind(@NonNull View rootView) {
        // With no child ids to look up, this null check is the only validation bind performs, and
        // it fails with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a LinearLayout.
        return new FavouriteZeroViewBinding((LinearLayout) rootView);
    }
}
