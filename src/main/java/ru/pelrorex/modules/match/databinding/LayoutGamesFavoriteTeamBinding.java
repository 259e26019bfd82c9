/*
 * Binds a layout with no child views to expose; inflate adds the layout's content straight into
 * the caller's container and binds that container, so the binding created by inflate has the
 * parent as its root.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;

public final class LayoutGamesFavoriteTeamBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LayoutGamesFavoriteTeamBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGamesFavoriteTeamBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The layout is added to parent, so this call has no form without one.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(R.layout.layout_games_favorite_team, parent);
        // bind receives parent, not the value inflate returned, so getRoot gives back the caller's
        // own container.
        return bind(parent);
    }

    @NonNull
    public static LayoutGamesFavoriteTeamBinding bind(@NonNull View rootView) {
        // The only check bind makes, since there are no child ids to resolve.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutGamesFavoriteTeamBinding(rootView);
    }
}
