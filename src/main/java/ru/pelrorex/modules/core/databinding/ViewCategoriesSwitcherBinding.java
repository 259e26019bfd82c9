/*
 * Binds the view_categories_switcher layout, a LinearLayout root with a dropdown ImageView, a
 * small title TextView and a RichTextView title. inflate inflates the layout without attaching it,
 * adds it to the parent itself when asked, and passes it to bind. bind looks up the three children
 * in order and fails with a NullPointerException naming the first one it cannot find.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;

public final class ViewCategoriesSwitcherBinding implements ViewBinding {
    @NonNull
    public final ImageView dropdown;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView smallTitle;
    @NonNull
    public final RichTextView title;

    private ViewCategoriesSwitcherBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull RichTextView richTextView) {
        this.rootView = linearLayout;
        this.dropdown = imageView;
        this.smallTitle = textView;
        this.title = richTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewCategoriesSwitcherBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent, the inflater ignores the layout root's layout parameters and the view
        // stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewCategoriesSwitcherBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_categories_switcher, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ViewCategoriesSwitcherBinding bind(@NonNull View view) {
        // Lookup order is dropdown, small_title, title. i tracks the current ID, so a layout
        // lacking only title reports R.id.title's resource name.
        int i = R.id.dropdown;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.dropdown);
        if (imageView != null) {
            i = R.id.small_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.small_title);
            if (textView != null) {
                i = R.id.title;
                RichTextView richTextView = (RichTextView) ViewBindings.findChildViewById(view, R.id.title);
                if (richTextView != null) {
                    // A root that is not a LinearLayout throws ClassCastException here, after all
                    // children were found.
                    return new ViewCategoriesSwitcherBinding((LinearLayout) view, imageView, textView, richTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
