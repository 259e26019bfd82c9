/*
 * Sets each of SidebarDelegate's injected fields by direct assignment, one static method per
 * field. The fields are package-private, so this class must stay in the same package. All four
 * must be called before SidebarDelegate.init, since init reads sidebarContext and preferences.
 */
package ru.pelrorex.modules.core.ui.sidebar;

import dagger.MembersInjector;

import kotlinx.coroutines.flow.MutableStateFlow;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.config.sidebar.SidebarContext;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class SidebarDelegate_MembersInjector {

    public static void injectSidebarContext(SidebarDelegate instance, SidebarContext sidebarContext) {
        instance.sidebarContext = sidebarContext;
    }

    public static void injectPreferences(SidebarDelegate instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectSidebarState(SidebarDelegate instance, MutableStateFlow<Boolean> sidebarState) {
        instance.sidebarState = sidebarState;
    }

    public static void injectAnalytics(SidebarDelegate instance, Analytics analytics) {
        instance.analytics = analytics;
    }
}
