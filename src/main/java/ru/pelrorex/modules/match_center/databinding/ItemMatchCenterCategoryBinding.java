/*
 * Binds item_match_center_category: a LinearLayout with an ImageView icon, two RichTextView
 * counters (live_match_count and match_count) and an AppCompatTextView name. inflate routes
 * through bind, which checks the four ids in the order icon, live_match_count, match_count, name.
 * It stops at the first one absent, throwing a NullPointerException with that id's resource name,
 * and otherwise returns a binding whose fields are all non-null.
 */
package ru.pelrorex.modules.match_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match_center.R;

// View binding class generated for the file "item_match_center_category.xml".
public final class ItemMatchCenterCategoryBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView icon;

    /**
     * liveMatchCount and matchCount share a type but have separate ids, so each must exist in the
     * layout for bind to succeed.
     */
    public final RichTextView liveMatchCount;

    public final RichTextView matchCount;

    /**
     * Typed as AppCompatTextView, so a view under the name id that is not one fails in bind with
     * ClassCastException instead of a missing-view error.
     */
    public final AppCompatTextView name;

    private ItemMatchCenterCategoryBinding(LinearLayout rootView, ImageView icon,
            RichTextView liveMatchCount, RichTextView matchCount, AppCompatTextView name) {
        this.rootView = rootView;
        this.icon = icon;
        this.liveMatchCount = liveMatchCount;
        this.matchCount = matchCount;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMatchCenterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the item root is left unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchCenterCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attachToParent true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_match_center_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMatchCenterCategoryBinding bind(@NonNull View rootView) {
        // Any missing child view jumps to the error below with its id.
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.live_match_count;
            RichTextView liveMatchCount = ViewBindings.findChildViewById(rootView, id);
            if (liveMatchCount == null) {
                break missingId;
            }

            id = R.id.match_count;
            RichTextView matchCount = ViewBindings.findChildViewById(rootView, id);
            if (matchCount == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The LinearLayout cast comes after all four lookups, so a wrong root type throws
            // ClassCastException only when every child exists.
            return new ItemMatchCenterCategoryBinding((LinearLayout) rootView, icon, liveMatchCount,
                    matchCount, name);
        }
        // getResourceName maps the missing int id to its full package:type/entry name, or throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
