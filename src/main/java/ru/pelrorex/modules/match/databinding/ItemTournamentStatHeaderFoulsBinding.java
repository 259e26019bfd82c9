/*
 * Binds a header layout that is a single RichTextView, so there are no child lookups and the root
 * itself serves as column0. inflate builds the view and passes it to bind, which only casts it.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

/**
 * View binding for item_tournament_stat_header_fouls.xml
 */
public final class ItemTournamentStatHeaderFoulsBinding implements ViewBinding {

    @NonNull
    public final RichTextView column0;
    @NonNull
    private final RichTextView view;

    /**
     * bind passes the same object for both fields, so changing column0 changes the root view.
     */
    private ItemTournamentStatHeaderFoulsBinding(@NonNull RichTextView view, @NonNull RichTextView column0) {
        this.view = view;
        this.column0 = column0;
    }

    @Override
    @NonNull
    public RichTextView getRoot() {
        return view;
    }

    @NonNull
    public static ItemTournamentStatHeaderFoulsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemTournamentStatHeaderFoulsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = layoutInflater.inflate(R.layout.item_tournament_stat_header_fouls, root, false);

        if (attachToRoot) {
            root.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ItemTournamentStatHeaderFoulsBinding bind(@NonNull View view) {
        // A null view is checked explicitly and reported as "rootView", despite the annotation,
        // instead of failing later at the cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        } else {
            // A root of any other type throws ClassCastException here.
            RichTextView richTextView = (RichTextView)view;
            return new ItemTournamentStatHeaderFoulsBinding(richTextView, richTextView);
        }
    }
}
