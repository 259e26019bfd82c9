/*
 * Binds the view_popup_menu layout, a FrameLayout root wrapping a RecyclerView named menu. inflate
 * creates and optionally attaches the view, and bind checks for the single required child before
 * building the binding.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;

public final class ViewPopupMenuBinding implements ViewBinding {
    @NonNull
    public final RecyclerView menu;
    @NonNull
    private final FrameLayout rootView;

    private ViewPopupMenuBinding(@NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.menu = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewPopupMenuBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPopupMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the returned view is the layout root. When z is true, the
        // caller's parent must be non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.view_popup_menu, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ViewPopupMenuBinding bind(@NonNull View view) {
        // With only one child there is no tracking variable, so a missing menu always reports
        // R.id.menu's resource name.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.menu);
        if (recyclerView != null) {
            // The FrameLayout cast happens only after the menu child is found.
            return new ViewPopupMenuBinding((FrameLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.menu)));
    }
}
