/*
 * Binds the default variant of the stub panel, whose views are merged into a parent the caller
 * supplies; that parent then serves as the root. It exposes the same icon, title, message and
 * button as the stand-alone stub binding, plus a top anchor space that bind allows to be absent.
 * inflate must be given a parent, inflates into it and then binds that parent.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class IncludeStubViewDefaultBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @Nullable
    public final Space anchorTop;
    @NonNull
    public final Button stubViewButton;
    @NonNull
    public final ImageView stubViewIcon;
    @NonNull
    public final RichTextView stubViewMessage;
    @NonNull
    public final RichTextView stubViewTitle;

    private IncludeStubViewDefaultBinding(@NonNull View view, @Nullable Space space, @NonNull Button button, @NonNull ImageView imageView, @NonNull RichTextView richTextView, @NonNull RichTextView richTextView2) {
        this.rootView = view;
        this.anchorTop = space;
        this.stubViewButton = button;
        this.stubViewIcon = imageView;
        this.stubViewMessage = richTextView;
        this.stubViewTitle = richTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IncludeStubViewDefaultBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent is rejected with a NullPointerException carrying "parent", because the
        // merged views need a parent to go into.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.include_stub_view_default, viewGroup);
            // The parent is passed to bind, which makes it the root returned by getRoot.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static IncludeStubViewDefaultBinding bind(@NonNull View view) {
        // anchor_top is looked up outside the required chain and never checked. anchorTop is
        // therefore null when the layout lacks that view, and its absence never causes an
        // exception.
        Space space = (Space) ViewBindings.findChildViewById(view, R.id.anchor_top);
        // The required views are resolved in the order button, icon, message, title. The id held
        // when the chain breaks names the missing view in the exception.
        int id = R.id.stub_view_button;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.stub_view_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.stub_view_message;
                RichTextView richTextView = (RichTextView) ViewBindings.findChildViewById(view, id);
                if (richTextView != null) {
                    id = R.id.stub_view_title;
                    RichTextView richTextView2 = (RichTextView) ViewBindings.findChildViewById(view, id);
                    if (richTextView2 != null) {
                        // Unlike the stand-alone stub binding, the root is kept as a plain View
                        // and not cast, so a parent of any type can be bound.
                        return new IncludeStubViewDefaultBinding(view, space, button, imageView, richTextView, richTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
