/*
 * Holds typed references to the activity_debug_dependencies layout: a root LinearLayout with a
 * ListView and a toolbar found by ID. Inflation goes through bind, which finds the two children in
 * order and throws, naming the first one missing, if either is absent.
 */
package ru.pelrorex.modules.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;
import ru.pelrorex.modules.dev.R;

/**
 * Views Bindings and Fields for {@code activity_debug_dependencies.xml}.
 */
@SuppressWarnings("unused")
public final class ActivityDebugDependenciesBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;
    @NonNull public final ListView list;
    @NonNull public final ElevatedToolBar toolbar;

    /**
     * Called only from bind once both children are known to be non-null.
     */
    private ActivityDebugDependenciesBinding(@NonNull LinearLayout rootView,
                                             @NonNull ListView list,
                                             @NonNull ElevatedToolBar toolbar) {
        this.rootView = rootView;
        this.list = list;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDebugDependenciesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root only lends layout parameters during inflation. The view is added to it afterwards,
     * and only when attachToRoot is true, which then requires a non-null root.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @NonNull
    public static ActivityDebugDependenciesBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        final View view = inflater.inflate(R.layout.activity_debug_dependencies, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @SuppressWarnings("CodeBlock2Expr")
    @NonNull
    public static ActivityDebugDependenciesBinding bind(@NonNull View rootView) {
        // Last ID tried; after a break it identifies the missing view.
        int id;
        missingId:
        {
            id = R.id.list;
            final ListView list = ViewBindings.findChildViewById(rootView, id);
            // A null result jumps past the return straight to the exception below.
            if (list == null) break missingId;

            id = R.id.toolbar;
            final ElevatedToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;

            // Reached only when both lookups succeeded; the root must itself be a LinearLayout, or
            // the cast throws.
            return new ActivityDebugDependenciesBinding((LinearLayout) rootView, list, toolbar);
        }
        // If list is missing, toolbar is never looked up and the message names list alone, ending
        // in id/list.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
