/*
 * Binds the view_preference_badge layout: a LinearLayout root with a badge TextView inside a badge
 * container, plus an icon, summary, title and widget frame. inflate inflates the layout detached,
 * adds it to a parent only when z is true, and then bind resolves all six children in a fixed
 * order. The binding is created only when every child is present; otherwise a NullPointerException
 * names the first missing one.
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

public final class ViewPreferenceBadgeBinding implements ViewBinding {
    @NonNull
    public final TextView badge;
    @NonNull
    public final LinearLayout badgeContainer;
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
     * Parameter order matches the lookup order in bind: badge, badge container, icon, summary,
     * title, widget frame. The two TextViews after the icon are summary and then title.
     */
    private ViewPreferenceBadgeBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull LinearLayout linearLayout2, @NonNull PreferenceImageView preferenceImageView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull LinearLayout linearLayout3) {
        this.rootView = linearLayout;
        this.badge = textView;
        this.badgeContainer = linearLayout2;
        this.icon = preferenceImageView;
        this.summary = textView2;
        this.title = textView3;
        this.widgetFrame = linearLayout3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewPreferenceBadgeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the inflater ignores layout parameters set on the root in XML.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPreferenceBadgeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout params for that
        // parent while still returning the layout root for bind.
        View inflate = layoutInflater.inflate(R.layout.view_preference_badge, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ViewPreferenceBadgeBinding bind(@NonNull View view) {
        // i is reassigned before every lookup, so the exception after the nested checks reports
        // the ID that came back null. For example, a found badge with a missing badge_container
        // leaves i at R.id.badge_container.
        int i = R.id.badge;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.badge);
        if (textView != null) {
            i = R.id.badge_container;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.badge_container);
            if (linearLayout != null) {
                // The last four lookups use numeric IDs written directly instead of R.id fields.
                // They are resolved by getResourceName in the same way if missing.
                i = 16908294;
                // A child of the wrong class at any of these IDs throws ClassCastException from
                // the cast rather than the missing-view exception.
                PreferenceImageView preferenceImageView = (PreferenceImageView) ViewBindings.findChildViewById(view, 16908294);
                if (preferenceImageView != null) {
                    i = 16908304;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 16908304);
                    if (textView2 != null) {
                        i = 16908310;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 16908310);
                        if (textView3 != null) {
                            i = 16908312;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 16908312);
                            if (linearLayout2 != null) {
                                return new ViewPreferenceBadgeBinding((LinearLayout) view, textView, linearLayout, preferenceImageView, textView2, textView3, linearLayout2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
