/*
 * Binds a layout that is only a RelativeLayout root holding one RecyclerView, exposed as list.
 * inflate builds the tree, attaches it when asked, and passes it to bind. bind looks up list and
 * either constructs the binding or throws a NullPointerException naming the id.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class FragmentRecyclerviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RecyclerView list;

    private FragmentRecyclerviewBinding(@NonNull final RelativeLayout rootView, @NonNull final RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentRecyclerviewBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecyclerviewBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated with parent so its layout params match that container, then attached by hand
        // below; a true attachToParent requires a non-null parent.
        final View root = inflater.inflate(R.layout.fragment_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecyclerviewBinding bind(@NonNull final View rootView) {
        int id;
        // With a single lookup the block has one failure exit, so a failure here always reports
        // R.id.list.
        missingId: {
            id = R.id.list;
            final RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            // The cast runs only after list is found; a root that is not a RelativeLayout throws
            // ClassCastException.
            return new FragmentRecyclerviewBinding((RelativeLayout) rootView, list);
        }
        // Builds the message from the resource entry name of id, which at this point can only be
        // the list id.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
