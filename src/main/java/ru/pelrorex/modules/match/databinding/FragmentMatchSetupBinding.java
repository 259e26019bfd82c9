/*
 * Binds the match setup layout, whose RelativeLayout root has no child views exposed, so the
 * binding carries only the root. inflate builds the tree from the layout resource, optionally
 * attaches it to parent, then hands it to bind, which checks for null and casts.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;

public final class FragmentMatchSetupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private FragmentMatchSetupBinding(@NonNull final RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentMatchSetupBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMatchSetupBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The root is inflated against parent but not attached here, so it gets layout params for
        // that parent. When attachToParent is true, parent must be non-null for the addView below.
        final View root = inflater.inflate(R.layout.fragment_match_setup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMatchSetupBinding bind(@NonNull final View rootView) {
        // Without this check, a null argument would pass through the cast and give a binding whose
        // root is null. A non-null root that is not a RelativeLayout still fails, with
        // ClassCastException on the next line.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentMatchSetupBinding((RelativeLayout) rootView);
    }
}
