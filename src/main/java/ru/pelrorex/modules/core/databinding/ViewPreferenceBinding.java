/*
 * Binds the view_preference layout, a LinearLayout root with an icon, summary, title and widget
 * frame. inflate inflates the view, optionally attaches it, and passes it to bind. bind looks up
 * each child by a numeric ID written directly in the code rather than an R.id field. It throws a
 * NullPointerException naming the first ID not found.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.internal.PreferenceImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;

public final class ViewPreferenceBinding implements ViewBinding {
    @NonNull
    public final PreferenceImageView icon;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView summary;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout widgetFrame;

    /**
     * textView is summary and textView2 is title, matching the order in which bind finds them.
     */
    private ViewPreferenceBinding(@NonNull LinearLayout linearLayout, @NonNull PreferenceImageView preferenceImageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.icon = preferenceImageView;
        this.summary = textView;
        this.title = textView2;
        this.widgetFrame = linearLayout2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewPreferenceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPreferenceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used only to compute layout parameters. addView attaches the view when z
        // is true, which requires a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.view_preference, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ViewPreferenceBinding bind(@NonNull View view) {
        // Lookups run in the order shown, each updating i first, so getResourceName in the final
        // throw resolves the ID of the first absent child.
        int i = 16908294;
        PreferenceImageView preferenceImageView = (PreferenceImageView) ViewBindings.findChildViewById(view, 16908294);
        if (preferenceImageView != null) {
            i = 16908304;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 16908304);
            if (textView != null) {
                i = 16908310;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 16908310);
                if (textView2 != null) {
                    i = 16908312;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 16908312);
                    if (linearLayout != null) {
                        // Only a LinearLayout root passes this cast, and all four children have
                        // been found by this point.
                        return new ViewPreferenceBinding((LinearLayout) view, preferenceImageView, textView, textView2, linearLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
