/*
 * Binds a state layout merged into a parent: a progress view, two ViewStubs under the error and
 * zero ids, and an optional anchor space. inflate adds the layout's views to the given parent and
 * binds that parent, so getRoot returns the parent. The stubs are held as found at bind time, and
 * inflating them is left to the caller.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.match.R;

public final class IncludeStubsBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @Nullable
    public final Space anchorStub;
    @NonNull
    public final ProgressView progress;
    @NonNull
    public final ViewStub stubError;
    @NonNull
    public final ViewStub stubZero;

    private IncludeStubsBinding(@NonNull View view, @Nullable Space space, @NonNull ProgressView progressView, @NonNull ViewStub viewStub, @NonNull ViewStub viewStub2) {
        this.rootView = view;
        this.anchorStub = space;
        this.progress = progressView;
        this.stubError = viewStub;
        this.stubZero = viewStub2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IncludeStubsBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent is rejected with a NullPointerException before any inflation takes place.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.include_stubs, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static IncludeStubsBinding bind(@NonNull View view) {
        // anchor_stub is optional. It is fetched without a check and may leave anchorStub null,
        // and it never causes the exception below.
        Space space = (Space) ViewBindings.findChildViewById(view, R.id.anchor_stub);
        // Required lookups run in the order progress, stub_error, stub_zero. Whichever id is
        // current when a lookup returns null is the one reported.
        int id = R.id.progress;
        ProgressView progressView = (ProgressView) ViewBindings.findChildViewById(view, id);
        if (progressView != null) {
            id = R.id.stub_error;
            // Each result is cast to the field's type, so a view of another class under this id
            // throws ClassCastException rather than the missing-view error.
            ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
            if (viewStub != null) {
                id = R.id.stub_zero;
                ViewStub viewStub2 = (ViewStub) ViewBindings.findChildViewById(view, id);
                if (viewStub2 != null) {
                    return new IncludeStubsBinding(view, space, progressView, viewStub, viewStub2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
