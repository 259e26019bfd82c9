/*
 * Gives typed access to the toolbar layout, whose root view is an ElevatedToolBar, so the root and
 * the toolbar field hold the same object. inflate inflates the layout, optionally adds it to a
 * parent, and hands the result to bind.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    private final ElevatedToolBar rootView;
    @NonNull
    public final ElevatedToolBar toolbar;

    private ToolbarBinding(@NonNull ElevatedToolBar elevatedToolBar, @NonNull ElevatedToolBar elevatedToolBar2) {
        this.rootView = elevatedToolBar;
        this.toolbar = elevatedToolBar2;
    }

    @Override
    @NonNull
    public ElevatedToolBar getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and z false, the inflater ignores the root's layout parameters and
        // the view is not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.toolbar, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        if (view != null) {
            // bind accepts any view, but the cast means only an ElevatedToolBar root works. Any
            // other view throws ClassCastException, and null throws NullPointerException with the
            // message rootView.
            ElevatedToolBar elevatedToolBar = (ElevatedToolBar) view;
            return new ToolbarBinding(elevatedToolBar, elevatedToolBar);
        }
        throw new NullPointerException("rootView");
    }
}
