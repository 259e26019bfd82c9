/*
 * Binds the football match setup layout, a RelativeLayout root with no child views exposed, so
 * getRoot is all the binding offers. inflate builds the tree from the layout resource and, when
 * asked, adds it to parent. It then passes the root to bind, which rejects null and casts it.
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

public final class FragmentMatchSetupFootballBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private FragmentMatchSetupFootballBinding(@NonNull final RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentMatchSetupFootballBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMatchSetupFootballBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attach false keeps the layout params that parent supplies while leaving
        // the attach to the explicit step below. That step needs a non-null parent whenever
        // attachToParent is true.
        final View root = inflater.inflate(R.layout.fragment_match_setup_football, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMatchSetupFootballBinding bind(@NonNull final View rootView) {
        // Rejects null here with a message naming rootView, since the cast below would let null
        // through. A root of the wrong type throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentMatchSetupFootballBinding((RelativeLayout) rootView);
    }
}
