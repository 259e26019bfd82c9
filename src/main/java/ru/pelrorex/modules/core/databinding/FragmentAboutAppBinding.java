/*
 * Turns the about-app fragment layout into typed view references. The two inflate methods build
 * the tree and pass its root to bind, which requires all five children and throws on the first
 * absent one. Because bind either returns a complete binding or throws, callers can use every
 * field without null checks.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;

/**
 * View binding for fragment_about_app: the app logo, version, about text, copyright and developer logo.
 */
public final class FragmentAboutAppBinding implements ViewBinding {
    /**
     * Only reachable through getRoot, which returns it as ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView appLogo;

    @NonNull
    public final TextView version;

    @NonNull
    public final TextView about;

    @NonNull
    public final TextView copyright;

    @NonNull
    public final ImageView cleverLogo;

    private FragmentAboutAppBinding(@NonNull ScrollView rootView, @NonNull ImageView appLogo, @NonNull TextView version, @NonNull TextView about, @NonNull TextView copyright, @NonNull ImageView cleverLogo) {
        this.rootView = rootView;
        this.appLogo = appLogo;
        this.version = version;
        this.about = about;
        this.copyright = copyright;
        this.cleverLogo = cleverLogo;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Used when the caller attaches the view itself; no parent means no parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is always false here so that root is the inflated layout and not the parent.
        // Manual attaching then needs a non-null parent, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_about_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAboutAppBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this block with id still set to it, so the throw below
        // reports the first absent view in lookup order.
        missingId: {
            id = R.id.app_logo;
            ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
            if (appLogo == null) {
                break missingId;
            }

            id = R.id.version;
            TextView version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            id = R.id.about;
            TextView about = ViewBindings.findChildViewById(rootView, id);
            if (about == null) {
                break missingId;
            }

            id = R.id.copyright;
            TextView copyright = ViewBindings.findChildViewById(rootView, id);
            if (copyright == null) {
                break missingId;
            }

            id = R.id.clever_logo;
            ImageView cleverLogo = ViewBindings.findChildViewById(rootView, id);
            if (cleverLogo == null) {
                break missingId;
            }

            // The layout root must be a ScrollView, or this cast throws ClassCastException.
            return new FragmentAboutAppBinding((ScrollView) rootView, appLogo, version, about, copyright, cleverLogo);
        }
        // getResourceName turns the numeric id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
