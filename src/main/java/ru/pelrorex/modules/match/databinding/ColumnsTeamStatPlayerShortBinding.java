/*
 * Binds the three RichTextView columns of the columns_team_stat_player_short layout. inflate
 * requires a parent, adds the layout's content to it, and then calls bind on the parent. The
 * parent is therefore what getRoot returns. bind checks the three ids in order and throws for the
 * first one that is absent, naming it by its resource name.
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

public final class ColumnsTeamStatPlayerShortBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RichTextView column0;

    @NonNull
    public final RichTextView column1;

    @NonNull
    public final RichTextView column2;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private ColumnsTeamStatPlayerShortBinding(@NonNull View rootView,
            @NonNull RichTextView column0, @NonNull RichTextView column1,
            @NonNull RichTextView column2) {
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
    public static ColumnsTeamStatPlayerShortBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The runtime null check gives a clear "parent" message instead of a failure deeper inside
        // the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a parent and no attach flag adds the content to parent, which is why the
        // next line binds parent rather than a returned view.
        inflater.inflate(R.layout.columns_team_stat_player_short, parent);
        return bind(parent);
    }

    @NonNull
    public static ColumnsTeamStatPlayerShortBinding bind(@NonNull View rootView) {
        int id;
        // A lookup that returns null jumps out of this block, leaving id set to that view's id for
        // the error message.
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

            return new ColumnsTeamStatPlayerShortBinding(rootView, column0, column1, column2);
        }
        // getResourceName turns the failed id into its resource name so the exception identifies
        // the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
