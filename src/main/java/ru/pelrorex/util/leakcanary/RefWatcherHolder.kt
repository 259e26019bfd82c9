/*
 * Reads LeakCanary's AppWatcher.objectWatcher once, each time an instance is constructed.
 */
package ru.pelrorex.util.leakcanary

import leakcanary.AppWatcher

import ru.pelrorex.modules.core.util.leakcanary.IRefWatcherHolder

class RefWatcherHolder : IRefWatcherHolder {
    init {
        AppWatcher.objectWatcher
    }
}
