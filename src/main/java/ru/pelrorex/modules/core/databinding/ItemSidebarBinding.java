/*
 * Binds item_sidebar, a LinearLayout row with a name, a description, an icon and a badge TextView
 * inside its own LinearLayout container. bind looks up five children in order and throws on the
 * first one missing. The badge and its container are separate fields, so callers can reach the
 * text and its enclosing layout independently.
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

public final class ItemSidebarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Field names are camel-case forms of the material_drawer_* IDs that bind looks up.
     */
    @NonNull
    public final TextView materialDrawerBadge;

    /**
     * A LinearLayout nested in the root. findChildViewById searches below the root's direct
     * children as well, so nested views such as the badge are found through the root.
     */
    @NonNull
    public final LinearLayout materialDrawerBadgeContainer;

    @NonNull
    public final TextView materialDrawerDescription;

    @NonNull
    public final ImageView materialDrawerIcon;

    @NonNull
    public final TextView materialDrawerName;

    /**
     * The constructor is private; bind is the only caller and passes only views it has checked for
     * null.
     */
    private ItemSidebarBinding(@NonNull LinearLayout rootView, @NonNull TextView materialDrawerBadge,
            @NonNull LinearLayout materialDrawerBadgeContainer, @NonNull TextView materialDrawerDescription,
            @NonNull ImageView materialDrawerIcon, @NonNull TextView materialDrawerName) {
        this.rootView = rootView;
        this.materialDrawerBadge = materialDrawerBadge;
        this.materialDrawerBadgeContainer = materialDrawerBadgeContainer;
        this.materialDrawerDescription = materialDrawerDescription;
        this.materialDrawerIcon = materialDrawerIcon;
        this.materialDrawerName = materialDrawerName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSidebarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attaching; the caller must add the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSidebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sidebar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSidebarBinding bind(@NonNull View rootView) {
        int id;
        // The order is badge, badge container, description, icon, name; the first missing view
        // ends the search and is the only one reported.
        missingId: {
            id = R.id.material_drawer_badge;
            TextView materialDrawerBadge = ViewBindings.findChildViewById(rootView, id);
            if (materialDrawerBadge == null) {
                break missingId;
            }

            id = R.id.material_drawer_badge_container;
            // The target type comes from this assignment, so a view with this ID that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout materialDrawerBadgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (materialDrawerBadgeContainer == null) {
                break missingId;
            }

            id = R.id.material_drawer_description;
            TextView materialDrawerDescription = ViewBindings.findChildViewById(rootView, id);
            if (materialDrawerDescription == null) {
                break missingId;
            }

            id = R.id.material_drawer_icon;
            ImageView materialDrawerIcon = ViewBindings.findChildViewById(rootView, id);
            if (materialDrawerIcon == null) {
                break missingId;
            }

            id = R.id.material_drawer_name;
            TextView materialDrawerName = ViewBindings.findChildViewById(rootView, id);
            if (materialDrawerName == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all five children are found.
            return new ItemSidebarBinding((LinearLayout) rootView, materialDrawerBadge, materialDrawerBadgeContainer,
                    materialDrawerDescription, materialDrawerIcon, materialDrawerName);
        }
        // id still holds the ID whose lookup failed, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
