/*
 * Holds typed references to the views of the activity_debug layout, so callers read fields instead
 * of searching by ID. Each inflate overload builds the view tree and hands it to bind. Bind looks
 * up the twelve required children in a fixed order and creates the instance only when every one is
 * found. The first absent ID ends the search and is named in the exception message. All fields are
 * final and set once in the private constructor, so an instance either holds every view or is
 * never created.
 */
package ru.pelrorex.modules.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;
import ru.pelrorex.modules.dev.R;

/**
 * Views Bindings and Fields for {@code activity_debug.xml}.
 */
@SuppressWarnings("unused")
public final class ActivityDebugBinding implements ViewBinding {

    /**
     * The layout's top view, reached only through getRoot; bind fills it by casting the given view
     * to LinearLayout.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final RadioButton debugButtonMain;
    @NonNull public final RadioButton debugButtonStaging;
    @NonNull public final Button debugChangeDomain;
    @NonNull public final Button debugChangeGraphqlEndpoint;
    @NonNull public final Button debugClearCache;
    @NonNull public final Button debugOpenDependenciesScreen;
    /**
     * Typed as plain View, so callers must cast it before using any widget-specific methods.
     */
    @NonNull public final View debugToggleVip;
    @NonNull public final MaterialCheckBox enableAdLogs;
    @NonNull public final MaterialCheckBox forceEnableDonations;
    @NonNull public final MaterialButton showAdLogs;
    @NonNull public final TextView token;
    @NonNull public final ElevatedToolBar toolbar;

    private ActivityDebugBinding(@NonNull LinearLayout rootView,
                                 @NonNull RadioButton debugButtonMain,
                                 @NonNull RadioButton debugButtonStaging,
                                 @NonNull Button debugChangeDomain,
                                 @NonNull Button debugChangeGraphqlEndpoint,
                                 @NonNull Button debugClearCache,
                                 @NonNull Button debugOpenDependenciesScreen,
                                 @NonNull View debugToggleVip,
                                 @NonNull MaterialCheckBox enableAdLogs,
                                 @NonNull MaterialCheckBox forceEnableDonations,
                                 @NonNull MaterialButton showAdLogs,
                                 @NonNull TextView token,
                                 @NonNull ElevatedToolBar toolbar) {
        this.rootView = rootView;
        this.debugButtonMain = debugButtonMain;
        this.debugButtonStaging = debugButtonStaging;
        this.debugChangeDomain = debugChangeDomain;
        this.debugChangeGraphqlEndpoint = debugChangeGraphqlEndpoint;
        this.debugClearCache = debugClearCache;
        this.debugOpenDependenciesScreen = debugOpenDependenciesScreen;
        this.debugToggleVip = debugToggleVip;
        this.enableAdLogs = enableAdLogs;
        this.forceEnableDonations = forceEnableDonations;
        this.showAdLogs = showAdLogs;
        this.token = token;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same root object on every call; this is the view to attach to a window or
     * parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a parent and is attached
     * nowhere.
     */
    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and attaching is done here by hand after
     * inflation. When a root is given, it still supplies layout parameters to the new view.
     * Calling with attachToRoot true and a null root fails at root.addView with a
     * NullPointerException.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        final View view = inflater.inflate(R.layout.activity_debug, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @SuppressWarnings("CodeBlock2Expr")
    @NonNull
    public static ActivityDebugBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; after a break it still holds the ID that was not
        // found, which the message below names.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the exception,
        // so one exit serves all twelve failed lookups.
        missingId:
        {
            id = R.id.debug_button_main;
            // findChildViewById searches the child views of rootView and returns null when none
            // has the ID. Its generic result is cast to RadioButton on assignment, so a view of
            // another type with this ID throws ClassCastException here rather than the missing-ID
            // error.
            final RadioButton debugButtonMain = ViewBindings.findChildViewById(rootView, id);
            if (debugButtonMain == null) break missingId;

            id = R.id.debug_button_staging;
            final RadioButton debugButtonStaging = ViewBindings.findChildViewById(rootView, id);
            if (debugButtonStaging == null) break missingId;

            id = R.id.debug_change_domain;
            final Button debugChangeDomain = ViewBindings.findChildViewById(rootView, id);
            if (debugChangeDomain == null) break missingId;

            id = R.id.debug_change_graphql_endpoint;
            final Button debugChangeGraphqlEndpoint = ViewBindings.findChildViewById(rootView, id);
            if (debugChangeGraphqlEndpoint == null) break missingId;

            id = R.id.debug_clear_cache;
            final Button debugClearCache = ViewBindings.findChildViewById(rootView, id);
            if (debugClearCache == null) break missingId;

            id = R.id.debug_open_dependencies_screen;
            final Button debugOpenDependenciesScreen = ViewBindings.findChildViewById(rootView, id);
            if (debugOpenDependenciesScreen == null) break missingId;

            id = R.id.debug_toggle_vip;
            // Any view type is accepted for this ID, since the target type is View.
            final View debugToggleVip = ViewBindings.findChildViewById(rootView, id);
            if (debugToggleVip == null) break missingId;

            id = R.id.enable_ad_logs;
            final MaterialCheckBox enableAdLogs = ViewBindings.findChildViewById(rootView, id);
            if (enableAdLogs == null) break missingId;

            id = R.id.force_enable_donations;
            final MaterialCheckBox forceEnableDonations = ViewBindings.findChildViewById(rootView, id);
            if (forceEnableDonations == null) break missingId;

            id = R.id.show_ad_logs;
            final MaterialButton showAdLogs = ViewBindings.findChildViewById(rootView, id);
            if (showAdLogs == null) break missingId;

            id = R.id.token;
            final TextView token = ViewBindings.findChildViewById(rootView, id);
            if (token == null) break missingId;

            id = R.id.toolbar;
            final ElevatedToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;

            // Reached only when all twelve lookups succeeded. The inflated root must itself be a
            // LinearLayout, or this cast throws ClassCastException.
            return new ActivityDebugBinding((LinearLayout) rootView, debugButtonMain,
                    debugButtonStaging, debugChangeDomain, debugChangeGraphqlEndpoint, debugClearCache,
                    debugOpenDependenciesScreen, debugToggleVip, enableAdLogs, forceEnableDonations,
                    showAdLogs, token, toolbar);
        }
        // getResourceName gives the full package:id/name form. For example, if debug_clear_cache
        // is absent, the first five lookups succeed, id still equals R.id.debug_clear_cache, and
        // the message ends with id/debug_clear_cache.
        final String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers are not forced to catch it; any later views are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
