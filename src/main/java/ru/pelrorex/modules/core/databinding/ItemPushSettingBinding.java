/*
 * Binds item_push_setting, a ConstraintLayout row with a title, a description, an icon, a settings
 * button, a SwitchMaterial and a Barrier. bind looks up all six children in a fixed order and
 * stops at the first one not found, throwing with that view's resource name. Only when all six
 * exist does it build the binding, so every public field is non-null. Both inflate overloads route
 * through bind.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.pelrorex.modules.core.R;

public final class ItemPushSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView description;

    /**
     * A Barrier is a ConstraintLayout helper that positions other views rather than showing
     * content; bind still requires it like any other child.
     */
    @NonNull
    public final Barrier descriptionBarrier;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MaterialButton settings;

    /**
     * Required SwitchMaterial found under R.id.switch1; the field name repeats the ID as it
     * stands.
     */
    @NonNull
    public final SwitchMaterial switch1;

    @NonNull
    public final TextView title;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument for null.
     */
    private ItemPushSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
            @NonNull Barrier descriptionBarrier, @NonNull ImageView icon, @NonNull MaterialButton settings,
            @NonNull SwitchMaterial switch1, @NonNull TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.descriptionBarrier = descriptionBarrier;
        this.icon = icon;
        this.settings = settings;
        this.switch1 = switch1;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPushSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_push_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPushSettingBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order description, descriptionBarrier, icon, settings, switch1,
        // title. If both icon and title are missing, the exception names only icon, because the
        // search stops at the first miss.
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.descriptionBarrier;
            Barrier descriptionBarrier = ViewBindings.findChildViewById(rootView, id);
            if (descriptionBarrier == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.settings;
            MaterialButton settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            id = R.id.switch1;
            SwitchMaterial switch1 = ViewBindings.findChildViewById(rootView, id);
            if (switch1 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast runs only after all six children are found; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ItemPushSettingBinding((ConstraintLayout) rootView, description, descriptionBarrier, icon,
                    settings, switch1, title);
        }
        // id still holds the failed lookup's ID, which is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
