/*
 * Static setters that assign MvpActivityBase's injected fields directly, one per dependency, with
 * no checks and no required order. The players task arrives as a Provider, so the activity can
 * obtain a task through get() whenever it needs one. The image loader, fact manager and event
 * manager arrive as single instances.
 */
package ru.pelrorex.modules.match.legacy.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.match.legacy.db.FactManager;
import ru.pelrorex.modules.match.legacy.tasks.MvpAllPlayersTask;
import ru.pelrorex.modules.match.legacy.util.MvpEventManager;

public final class MvpActivityBase_MembersInjector {
    public static void injectPlayersTasks(MvpActivityBase instance,
                                          Provider<MvpAllPlayersTask> playersTasks) {
        instance.playersTasks = playersTasks;
    }

    public static void injectImageLoader(MvpActivityBase instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectFactManager(MvpActivityBase instance, FactManager factManager) {
        instance.factManager = factManager;
    }

    public static void injectMvpEventManager(MvpActivityBase instance,
                                             MvpEventManager mvpEventManager) {
        instance.mvpEventManager = mvpEventManager;
    }
}
