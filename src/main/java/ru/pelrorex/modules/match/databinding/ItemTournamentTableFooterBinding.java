/*
 * Wraps a footer layout that is a single TextView with no child views to look up, so bind only
 * checks for null and casts the root.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;

/**
 * View binding for item_tournament_table_footer.xml
 */
public final class ItemTournamentTableFooterBinding implements ViewBinding {

    @NonNull
    private final TextView view;

    /**
     * The root is the only field, so all footer content is set through getRoot.
     */
    private ItemTournamentTableFooterBinding(@NonNull TextView view) {
        this.view = view;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return view;
    }

    @NonNull
    public static ItemTournamentTableFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTournamentTableFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated unattached first; the parent, when given, supplies layout parameters, and the
        // view is attached below only if attachToRoot is true.
        View view = inflater.inflate(R.layout.item_tournament_table_footer, root, false);

        if (attachToRoot) {
            root.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ItemTournamentTableFooterBinding bind(@NonNull View view) {
        // A null view is reported as "rootView"; a root that is not a TextView throws
        // ClassCastException at the cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        } else {
            return new ItemTournamentTableFooterBinding((TextView) view);
        }
    }
}
