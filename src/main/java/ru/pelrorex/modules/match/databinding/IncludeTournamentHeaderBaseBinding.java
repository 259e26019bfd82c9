/*
 * Binds a tournament table header made of six RichTextView columns merged into a parent view.
 * inflate places the header's views inside the parent and binds the parent, so getRoot returns
 * that parent rather than a header container. bind fetches column0 through column5 in ascending
 * order and stops at the first one it cannot find. The views are stored in fields numbered the
 * same way as their ids.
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

public final class IncludeTournamentHeaderBaseBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * The fields column0 to column5 match the ids column0 to column5 one for one, and the
     * constructor takes them in that order.
     */
    @NonNull
    public final RichTextView column0;
    @NonNull
    public final RichTextView column1;
    @NonNull
    public final RichTextView column2;
    @NonNull
    public final RichTextView column3;
    @NonNull
    public final RichTextView column4;
    @NonNull
    public final RichTextView column5;

    private IncludeTournamentHeaderBaseBinding(@NonNull View view, @NonNull RichTextView richTextView, @NonNull RichTextView richTextView2, @NonNull RichTextView richTextView3, @NonNull RichTextView richTextView4, @NonNull RichTextView richTextView5, @NonNull RichTextView richTextView6) {
        this.rootView = view;
        this.column0 = richTextView;
        this.column1 = richTextView2;
        this.column2 = richTextView3;
        this.column3 = richTextView4;
        this.column4 = richTextView5;
        this.column5 = richTextView6;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IncludeTournamentHeaderBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent throws NullPointerException("parent") before inflating, even though the
        // parameter is marked @NonNull.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.include_tournament_header_base, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static IncludeTournamentHeaderBaseBinding bind(@NonNull View view) {
        // id holds the column currently being looked up. For example, with column0 to column2
        // present and column3 absent, the fourth lookup returns null and the exception reports the
        // resource name of column3.
        int id = R.id.column0;
        RichTextView richTextView = (RichTextView) ViewBindings.findChildViewById(view, id);
        if (richTextView != null) {
            id = R.id.column1;
            RichTextView richTextView2 = (RichTextView) ViewBindings.findChildViewById(view, id);
            if (richTextView2 != null) {
                id = R.id.column2;
                RichTextView richTextView3 = (RichTextView) ViewBindings.findChildViewById(view, id);
                if (richTextView3 != null) {
                    id = R.id.column3;
                    RichTextView richTextView4 = (RichTextView) ViewBindings.findChildViewById(view, id);
                    if (richTextView4 != null) {
                        id = R.id.column4;
                        RichTextView richTextView5 = (RichTextView) ViewBindings.findChildViewById(view, id);
                        if (richTextView5 != null) {
                            id = R.id.column5;
                            // column5 is the last required lookup, and a binding is built only
                            // when all six columns are non-null.
                            RichTextView richTextView6 = (RichTextView) ViewBindings.findChildViewById(view, id);
                            if (richTextView6 != null) {
                                return new IncludeTournamentHeaderBaseBinding(view, richTextView, richTextView2, richTextView3, richTextView4, richTextView5, richTextView6);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves the numeric id through the root's Resources, so the message
        // carries the readable name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
