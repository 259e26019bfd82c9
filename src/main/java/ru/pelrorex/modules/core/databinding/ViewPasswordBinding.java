/*
 * Binds the view_password layout, a FrameLayout root holding a CheckBox and an EditText. inflate
 * inflates and optionally attaches the view, then bind finds both children, checkbox first. It
 * builds the binding or throws a NullPointerException naming the missing ID.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;

public final class ViewPasswordBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final EditText editText;
    @NonNull
    private final FrameLayout rootView;

    private ViewPasswordBinding(@NonNull FrameLayout frameLayout, @NonNull CheckBox checkBox, @NonNull EditText editText2) {
        this.rootView = frameLayout;
        this.checkbox = checkBox;
        this.editText = editText2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewPasswordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only contributes layout parameters here. When z is true it must be non-null,
        // because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.view_password, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ViewPasswordBinding bind(@NonNull View view) {
        // If both children are missing, only checkbox is reported, because the search stops at the
        // first null.
        int i = R.id.checkbox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.checkbox);
        if (checkBox != null) {
            i = R.id.edit_text;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.edit_text);
            if (editText2 != null) {
                // A root other than a FrameLayout fails the cast with ClassCastException.
                return new ViewPasswordBinding((FrameLayout) view, checkBox, editText2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
