/*
 * Binds the two RichTextView columns of the columns_mvp layout. Unlike the inflate methods that
 * return a new root, inflate here takes a required parent, inflates the layout directly into it
 * and binds the parent itself. As a result, getRoot returns the caller's container rather than a
 * freshly created view.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class ColumnsMvpBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RichTextView column0;

    @NonNull
    public final RichTextView column1;

    private ColumnsMvpBinding(@NonNull View rootView, @NonNull RichTextView column0,
            @NonNull RichTextView column1) {
        this.rootView = rootView;
        this.column0 = column0;
        this.column1 = column1;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ColumnsMvpBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // This explicit check enforces the @NonNull contract at runtime: a null parent fails here,
        // with the message "parent", before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to parent and its return value is not kept.
        // The column lookups that follow run against parent.
        inflater.inflate(R.layout.columns_mvp, parent);
        return bind(parent);
    }

    @NonNull
    public static ColumnsMvpBinding bind(@NonNull View rootView) {
        // If column0 is missing, the break leaves id at column0, so that is the view named in the
        // exception.
        int id;
        missingId: {
            id = R.id.column0;
            RichTextView column0 = ViewBindings.findChildViewById(rootView, id);
            if (column0 == null) {
                break missingId;
            }

            id = R.id.column1;
            RichTextView column1 = ViewBindings.findChildViewById(rootView, id);
            if (column1 == null) {
                break missingId;
            }

            // No cast is needed: the root is kept as a plain View, since it is whatever container
            // was passed in.
            return new ColumnsMvpBinding(rootView, column0, column1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
