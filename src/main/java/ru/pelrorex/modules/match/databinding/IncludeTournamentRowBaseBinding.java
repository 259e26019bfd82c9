/*
 * Binds a tournament table row merged into a parent view. The row has a selection icon, a logo
 * image, a place text and a name text, a leading LinearLayout column, five RichTextView value
 * columns and an indicator view. inflate merges the row's views into the given parent and binds
 * that parent, so the parent is the root. bind looks up the eleven children in a fixed order and
 * builds the binding only when every one is found; otherwise it throws, naming the first one
 * missing.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.IconView;

public final class IncludeTournamentRowBaseBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final IconView iconSelection;
    @NonNull
    public final ImageView imageLogo;
    /**
     * tableCol0 is a LinearLayout, not a RichTextView like tableCol1 to tableCol5, so code that
     * treats all six columns alike must handle this one separately.
     */
    @NonNull
    public final LinearLayout tableCol0;
    @NonNull
    public final RichTextView tableCol1;
    @NonNull
    public final RichTextView tableCol2;
    @NonNull
    public final RichTextView tableCol3;
    @NonNull
    public final RichTextView tableCol4;
    @NonNull
    public final RichTextView tableCol5;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textPlace;
    /**
     * viewIndicator is typed as a plain View, so no cast is applied and a view of any class under
     * view_indicator is accepted.
     */
    @NonNull
    public final View viewIndicator;

    /**
     * The arguments follow the lookup order in bind, which is alphabetical by id, so the two
     * TextViews and the final View come after the columns.
     */
    private IncludeTournamentRowBaseBinding(@NonNull View view, @NonNull IconView iconView, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull RichTextView richTextView, @NonNull RichTextView richTextView2, @NonNull RichTextView richTextView3, @NonNull RichTextView richTextView4, @NonNull RichTextView richTextView5, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view2) {
        this.rootView = view;
        this.iconSelection = iconView;
        this.imageLogo = imageView;
        this.tableCol0 = linearLayout;
        this.tableCol1 = richTextView;
        this.tableCol2 = richTextView2;
        this.tableCol3 = richTextView3;
        this.tableCol4 = richTextView4;
        this.tableCol5 = richTextView5;
        this.textName = textView;
        this.textPlace = textView2;
        this.viewIndicator = view2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IncludeTournamentRowBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent throws NullPointerException("parent"), because the row cannot be merged
        // without a parent to hold its views.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.include_tournament_row_base, viewGroup);
            // Binding the parent means the row's views are searched for among the parent's
            // children, which include anything the parent held before this inflate.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static IncludeTournamentRowBaseBinding bind(@NonNull View view) {
        // Lookups run in the order icon_selection, image_logo, table_col0 to table_col5,
        // text_name, text_place, view_indicator. id is updated before each lookup, so it always
        // names the current target.
        int id = R.id.icon_selection;
        IconView iconView = (IconView) ViewBindings.findChildViewById(view, id);
        if (iconView != null) {
            id = R.id.image_logo;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.table_col0;
                // A type mismatch fails in a different way: a view under table_col0 that is not a
                // LinearLayout throws ClassCastException, not the missing-view exception.
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = R.id.table_col1;
                    RichTextView richTextView = (RichTextView) ViewBindings.findChildViewById(view, id);
                    if (richTextView != null) {
                        id = R.id.table_col2;
                        RichTextView richTextView2 = (RichTextView) ViewBindings.findChildViewById(view, id);
                        if (richTextView2 != null) {
                            id = R.id.table_col3;
                            RichTextView richTextView3 = (RichTextView) ViewBindings.findChildViewById(view, id);
                            if (richTextView3 != null) {
                                id = R.id.table_col4;
                                RichTextView richTextView4 = (RichTextView) ViewBindings.findChildViewById(view, id);
                                if (richTextView4 != null) {
                                    id = R.id.table_col5;
                                    RichTextView richTextView5 = (RichTextView) ViewBindings.findChildViewById(view, id);
                                    if (richTextView5 != null) {
                                        id = R.id.text_name;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView != null) {
                                            id = R.id.text_place;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView2 != null) {
                                                id = R.id.view_indicator;
                                                // view_indicator is the last of the eleven lookups,
                                                // and reaching the constructor means none of them
                                                // returned null. For example, if every view except
                                                // text_place is present, the chain stops at the
                                                // tenth lookup and reports text_place, even though
                                                // view_indicator was never checked.
                                                View findChildViewById = ViewBindings.findChildViewById(view, id);
                                                if (findChildViewById != null) {
                                                    return new IncludeTournamentRowBaseBinding(view, iconView, imageView, linearLayout, richTextView, richTextView2, richTextView3, richTextView4, richTextView5, textView, textView2, findChildViewById);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Also thrown if the views exist but under other ids; renaming an id in the layout needs a
        // matching R.id here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
