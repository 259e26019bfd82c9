/*
 * Keeps references to two RichTextView children, text1 and text2, of a LinearLayout from the
 * item_player_info layout. Both inflate methods end in bind, which looks up text1 and then text2
 * by id. bind returns the holder, or throws naming the first one it did not find.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class ItemPlayerInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RichTextView text1;

    @NonNull
    public final RichTextView text2;

    /**
     * Private; bind creates the holder only when both text views were found.
     */
    private ItemPlayerInfoBinding(@NonNull LinearLayout rootView, @NonNull RichTextView text1,
            @NonNull RichTextView text2) {
        this.rootView = rootView;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so root is the new row. addView attaches it when asked,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_player_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlayerInfoBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // Breaking out skips the return and reaches the throw with id set to the failed lookup. If
        // text1 is found and text2 is not, the message names text2.
        missingId: {
            id = R.id.text1;
            RichTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            RichTextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemPlayerInfoBinding((LinearLayout) rootView, text1, text2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
