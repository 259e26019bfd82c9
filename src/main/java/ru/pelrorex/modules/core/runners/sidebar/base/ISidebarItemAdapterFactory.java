/*
 * Declares one factory method that turns a single sidebar item's config, together with a coroutine
 * scope, into a SidebarAdapter.
 */
package ru.pelrorex.modules.core.runners.sidebar.base;

import androidx.annotation.NonNull;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

public interface ISidebarItemAdapterFactory {
    SidebarAdapter build(@NonNull SidebarItemConfig itemConfig, @NonNull CoroutineScope coroutineScope);
}
