/*
 * Binds the view_buy_subscription_pane layout, a ConstraintLayout root holding a RichButton, an
 * ImageView, a TextView and a RichTextView, to public fields. inflate creates the view tree and
 * optionally attaches it, then bind looks up each child by ID in a fixed order. The binding is
 * built only if all four children are present; otherwise a NullPointerException names the first ID
 * not found.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.RichButton;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;

public final class ViewBuySubscriptionPaneBinding implements ViewBinding {
    @NonNull
    public final RichButton button;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView period;
    @NonNull
    public final RichTextView price;
    @NonNull
    private final ConstraintLayout rootView;

    private ViewBuySubscriptionPaneBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RichButton richButton, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull RichTextView richTextView) {
        this.rootView = constraintLayout;
        this.button = richButton;
        this.icon = imageView;
        this.period = textView;
        this.price = richTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewBuySubscriptionPaneBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewBuySubscriptionPaneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout parameters only. Attachment happens through addView, so a
        // true z with a null viewGroup fails there.
        View inflate = layoutInflater.inflate(R.layout.view_buy_subscription_pane, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ViewBuySubscriptionPaneBinding bind(@NonNull View view) {
        // i always holds the ID currently being searched, so the error thrown at the end names the
        // first missing child. For example, if button and icon are found but period is not, i is
        // R.id.period and the message ends with that ID's resource name.
        int i = R.id.button;
        RichButton richButton = (RichButton) ViewBindings.findChildViewById(view, R.id.button);
        if (richButton != null) {
            i = R.id.icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
            if (imageView != null) {
                i = R.id.period;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.period);
                if (textView != null) {
                    i = R.id.price;
                    RichTextView richTextView = (RichTextView) ViewBindings.findChildViewById(view, R.id.price);
                    if (richTextView != null) {
                        // The root is cast to ConstraintLayout only after all four children are
                        // found.
                        return new ViewBuySubscriptionPaneBinding((ConstraintLayout) view, richButton, imageView, textView, richTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
