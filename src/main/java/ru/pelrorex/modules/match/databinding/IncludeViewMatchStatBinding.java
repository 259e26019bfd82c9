/*
 * Gives typed access to the three views that the include_view_match_stat layout adds straight into
 * a caller's container: two RichTextView values and a TextView between them. inflate attaches the
 * layout's views to the given parent and then calls bind on that same parent, so the caller's
 * container becomes the root that getRoot returns. bind looks up each child by id in a fixed order
 * and either builds the binding or throws, naming the first id it could not find.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class IncludeViewMatchStatBinding implements ViewBinding {
    /**
     * Holds the container passed to inflate or bind rather than a view created from the layout,
     * which is why it is typed as a plain View.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RichTextView statValueLeft;

    @NonNull
    public final TextView statValueName;

    @NonNull
    public final RichTextView statValueRight;

    private IncludeViewMatchStatBinding(@NonNull View rootView, @NonNull RichTextView statValueLeft,
            @NonNull TextView statValueName, @NonNull RichTextView statValueRight) {
        this.rootView = rootView;
        this.statValueLeft = statValueLeft;
        this.statValueName = statValueName;
        this.statValueRight = statValueRight;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeViewMatchStatBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation does not stop a null at run time. bind searches under the parent rather
        // than under what inflate returns, so the layout has to land in a real container, and a
        // null is refused before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because parent is non-null, this overload attaches the inflated views to it. The
        // returned view is ignored because bind works from the parent.
        inflater.inflate(R.layout.include_view_match_stat, parent);
        return bind(parent);
    }

    @NonNull
    public static IncludeViewMatchStatBinding bind(@NonNull View rootView) {
        // The last id tried is kept so the failure message can name the missing view.
        int id;
        // Worked case: if stat_value_name is missing, stat_value_left is found, id is left at
        // R.id.stat_value_name, statValueRight is never searched, and the exception names
        // stat_value_name.
        missingId: {
            id = R.id.stat_value_left;
            RichTextView statValueLeft = ViewBindings.findChildViewById(rootView, id);
            if (statValueLeft == null) {
                break missingId;
            }

            id = R.id.stat_value_name;
            TextView statValueName = ViewBindings.findChildViewById(rootView, id);
            if (statValueName == null) {
                break missingId;
            }

            id = R.id.stat_value_right;
            RichTextView statValueRight = ViewBindings.findChildViewById(rootView, id);
            if (statValueRight == null) {
                break missingId;
            }

            return new IncludeViewMatchStatBinding(rootView, statValueLeft, statValueName, statValueRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
