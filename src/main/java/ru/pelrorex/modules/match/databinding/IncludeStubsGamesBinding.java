/*
 * Binds a merged state layout that holds a progress view and two ViewStubs, with no anchor space.
 * inflate merges the layout into the given parent and binds that parent. bind resolves progress,
 * stub_error and stub_zero in turn and throws on the first one missing.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.match.R;

public final class IncludeStubsGamesBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ProgressView progress;
    @NonNull
    public final ViewStub stubError;
    @NonNull
    public final ViewStub stubZero;

    private IncludeStubsGamesBinding(@NonNull View view, @NonNull ProgressView progressView, @NonNull ViewStub viewStub, @NonNull ViewStub viewStub2) {
        this.rootView = view;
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
    public static IncludeStubsGamesBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The views are merged rather than wrapped, so a parent is required; a null parent gives a
        // NullPointerException with the message "parent".
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.include_stubs_games, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static IncludeStubsGamesBinding bind(@NonNull View view) {
        // For example, if progress and stub_error are found but stub_zero is not, id still holds
        // stub_zero when the chain falls through, so the exception names it.
        int id = R.id.progress;
        ProgressView progressView = (ProgressView) ViewBindings.findChildViewById(view, id);
        if (progressView != null) {
            id = R.id.stub_error;
            ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
            if (viewStub != null) {
                id = R.id.stub_zero;
                ViewStub viewStub2 = (ViewStub) ViewBindings.findChildViewById(view, id);
                if (viewStub2 != null) {
                    // All three views are required here, so the constructor never receives null
                    // for any of them.
                    return new IncludeStubsGamesBinding(view, progressView, viewStub, viewStub2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
