/*
 * Gives typed access to the single title TextView of the category-title row. inflate builds the
 * row and hands it to bind, which finds the title among the root's descendants, casts the root to
 * LinearLayout and throws a NullPointerException naming the id when the title is absent.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;

/**
 * View binding for item_choose_category_title: the title row of the category chooser.
 */
public final class ItemChooseCategoryTitleBinding implements ViewBinding {
    /**
     * Root returned by getRoot; the same view that was passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    private ItemChooseCategoryTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row's root layout parameters come from the layout alone and the row
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseCategoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout parameters; addView attaches the row, and
        // true with a null parent fails there.
        View root = inflater.inflate(R.layout.item_choose_category_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseCategoryTitleBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, a failure here always reports R.id.title.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemChooseCategoryTitleBinding((LinearLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
