/*
 * Binds a stub panel layout rooted at a LinearLayout that holds an icon, a title, a message and a
 * button. inflate builds the root detached and adds it to the parent only when asked. It then
 * hands the root to bind, which resolves the four children in a fixed order and fails on the first
 * one that is absent.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class IncludeStubViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button stubViewButton;
    @NonNull
    public final ImageView stubViewIcon;
    @NonNull
    public final RichTextView stubViewMessage;
    @NonNull
    public final RichTextView stubViewTitle;

    private IncludeStubViewBinding(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull ImageView imageView, @NonNull RichTextView richTextView, @NonNull RichTextView richTextView2) {
        this.rootView = linearLayout;
        this.stubViewButton = button;
        this.stubViewIcon = imageView;
        this.stubViewMessage = richTextView;
        this.stubViewTitle = richTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IncludeStubViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This overload inflates the root without a parent and leaves it unattached, so the caller
        // must place getRoot() into a view tree itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static IncludeStubViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is applied by hand after inflation rather than through the inflater, so
        // bind always receives the new root itself. When attachToParent is true, viewGroup must
        // not be null.
        View inflate = layoutInflater.inflate(R.layout.include_stub_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static IncludeStubViewBinding bind(@NonNull View view) {
        // Lookups run in the order button, icon, message, title. For example, a layout lacking
        // both the icon and the title reports stub_view_icon, because the chain stops at the first
        // miss.
        int id = R.id.stub_view_button;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.stub_view_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.stub_view_message;
                // The cast to RichTextView throws ClassCastException if the view under this id is
                // of another class, before any missing-view check is reached.
                RichTextView richTextView = (RichTextView) ViewBindings.findChildViewById(view, id);
                if (richTextView != null) {
                    id = R.id.stub_view_title;
                    RichTextView richTextView2 = (RichTextView) ViewBindings.findChildViewById(view, id);
                    if (richTextView2 != null) {
                        // Casting the root to LinearLayout limits this binding to layouts whose
                        // top element is a LinearLayout.
                        return new IncludeStubViewBinding((LinearLayout) view, button, imageView, richTextView, richTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
