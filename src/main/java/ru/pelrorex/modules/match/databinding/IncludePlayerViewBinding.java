/*
 * Binds a player row layout whose root is a ConstraintLayout holding a divider view and a title
 * and value text pair. Unlike the merge-style bindings, inflate creates a fresh root, adds it to
 * the parent only when asked, and passes that root to bind. bind then resolves the three children
 * by id.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class IncludePlayerViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View line;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView value;

    private IncludePlayerViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.line = view;
        this.title = textView;
        this.value = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IncludePlayerViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, the inflated root gets no layout params from a parent and is not
        // attached anywhere, so the caller must add getRoot() to a view tree.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static IncludePlayerViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below, so attachToParent set to true requires a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.include_player_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static IncludePlayerViewBinding bind(@NonNull View view) {
        // Lookups run in the order line, title, value. The id left in this variable when a lookup
        // returns null is the one named in the exception.
        int id = R.id.line;
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            id = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.value;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    // The cast assumes the layout root is a ConstraintLayout. Binding any other
                    // view type throws ClassCastException even when all three children are found.
                    return new IncludePlayerViewBinding((ConstraintLayout) view, findChildViewById, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
