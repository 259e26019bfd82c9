/*
 * Inflates the comments screen layout, a FrameLayout root with a ViewPager2, a TabLayout and an
 * ElevatedToolBar, and holds those views as fields. inflate delegates to bind, which checks the
 * three children in order and returns the binding only when all of them exist.
 */
package ru.pelrorex.modules.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;

public final class ActivityCommentsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ElevatedToolBar toolbar;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ActivityCommentsBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 pager, @NonNull TabLayout tabs, @NonNull ElevatedToolBar toolbar) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attachment happens in the next step, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommentsBinding bind(@NonNull View rootView) {
        // Lookups run pager, then tabs, then toolbar, each nested in the previous check. id is
        // reassigned before every lookup, so when tabs is missing id stays at R.id.tabs and the
        // toolbar is never searched.
        int id = R.id.pager;
        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
        if (pager != null) {
            id = R.id.tabs;
            TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabs != null) {
                id = R.id.toolbar;
                ElevatedToolBar toolbar = (ElevatedToolBar) ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    return new ActivityCommentsBinding((FrameLayout) rootView, pager, tabs, toolbar);
                }
            }
        }
        // getResourceName yields the full package:type/entry name of the missing view, which
        // becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
