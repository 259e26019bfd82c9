/*
 * Binds the three RichTextView columns of the columns_player_career_short layout. The layout is
 * always inflated into a caller-supplied parent, and that parent becomes the root of the binding.
 * bind looks up column0, column1 and column2 in that order and throws for the first one it does
 * not find, so an instance always holds all three.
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

public final class ColumnsPlayerCareerShortBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RichTextView column0;

    @NonNull
    public final RichTextView column1;

    @NonNull
    public final RichTextView column2;

    /**
     * The root is typed as View because it is the caller's container, not a view created by this
     * layout.
     */
    private ColumnsPlayerCareerShortBinding(@NonNull View rootView, @NonNull RichTextView column0,
            @NonNull RichTextView column1, @NonNull RichTextView column2) {
        this.rootView = rootView;
        this.column0 = column0;
        this.column1 = column1;
        this.column2 = column2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ColumnsPlayerCareerShortBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected with the message "parent" before inflation, even though the
        // parameter is marked @NonNull.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated content to parent, then binds parent, so the column ids are
        // searched among parent's descendants.
        inflater.inflate(R.layout.columns_player_career_short, parent);
        return bind(parent);
    }

    @NonNull
    public static ColumnsPlayerCareerShortBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the shared error path with id still naming the view that
        // was missing.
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

            id = R.id.column2;
            RichTextView column2 = ViewBindings.findChildViewById(rootView, id);
            if (column2 == null) {
                break missingId;
            }

            // Reached only when all three columns were found.
            return new ColumnsPlayerCareerShortBinding(rootView, column0, column1, column2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
