/*
 * Binds a layout holding two AppCompatTextView children, a label and a value. inflate adds the
 * layout's views directly into parent and binds parent as the root, so getRoot returns the
 * caller's own container. bind fails with the resource name of the first absent child.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

/**
 * Коэфы Winline
 */
public final class ViewWinlineCoeffBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final AppCompatTextView value;

    private ViewWinlineCoeffBinding(@NonNull View rootView, @NonNull AppCompatTextView label,
            @NonNull AppCompatTextView value) {
        this.rootView = rootView;
        this.label = label;
        this.value = value;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWinlineCoeffBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected here because the annotation alone does not stop it at runtime.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_winline_coeff, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewWinlineCoeffBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.label;
            // findChildViewById looks beneath rootView, so rootView itself is never matched as
            // label.
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.value;
            AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            return new ViewWinlineCoeffBinding(rootView, label, value);
        }
        // Here id still holds the failing lookup's ID, so the message names exactly the view that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
