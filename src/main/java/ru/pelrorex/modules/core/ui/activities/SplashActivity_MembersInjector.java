/*
 * Fills seven fields of a SplashActivity with objects taken from Dagger providers. The constructor
 * stores one provider per dependency. injectMembers then pulls a value from each provider and
 * passes it to a matching static setter, in a fixed order from the initialization manager to the
 * local push tester. The static setters write straight to the activity's fields, so they can also
 * be called on their own with any value.
 */
package ru.pelrorex.modules.core.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.cache.IInitializationManager;
import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.config.ServerConfig;
import ru.pelrorex.modules.core.push.LocalPushTester;
import ru.pelrorex.modules.core.tasks.update.IMigrationManager;
import ru.pelrorex.modules.core.ui.delegates.SplashDelegate;
import ru.pelrorex.modules.core.ui.delegates.VersionDelegate;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    /**
     * Only stores the providers. None of them is asked for a value until injectMembers runs.
     */
    public SplashActivity_MembersInjector(Provider<IInitializationManager> initManagerProvider,
            Provider<CategoriesManager> categoriesManagerProvider,
            Provider<IMigrationManager> migrationManagerProvider,
            Provider<VersionDelegate> versionDelegateProvider,
            Provider<SplashDelegate> splashDelegateProvider,
            Provider<ServerConfig> serverConfigProvider,
            Provider<LocalPushTester> localPushTesterProvider) {
        this.initManagerProvider = initManagerProvider;
        this.categoriesManagerProvider = categoriesManagerProvider;
        this.migrationManagerProvider = migrationManagerProvider;
        this.versionDelegateProvider = versionDelegateProvider;
        this.splashDelegateProvider = splashDelegateProvider;
        this.serverConfigProvider = serverConfigProvider;
        this.localPushTesterProvider = localPushTesterProvider;
    }

    /**
     * Values are fetched on each call and never cached here. Injecting the same activity twice can
     * therefore assign different objects when a provider is unscoped.
     */
    @Override
    public void injectMembers(SplashActivity instance) {
        // A provider that throws stops the sequence at that point, and every field after it, such
        // as the push tester, stays unset.
        injectInitManager(instance, this.initManagerProvider.get());
        injectCategoriesManager(instance, this.categoriesManagerProvider.get());
        injectMigrationManager(instance, this.migrationManagerProvider.get());
        injectVersionDelegate(instance, this.versionDelegateProvider.get());
        injectSplashDelegate(instance, this.splashDelegateProvider.get());
        injectServerConfig(instance, this.serverConfigProvider.get());
        injectLocalPushTester(instance, this.localPushTesterProvider.get());
    }

    /**
     * Assigns the activity field directly, so that field cannot be private. The same holds for
     * every setter below.
     */
    public static void injectInitManager(SplashActivity instance, IInitializationManager initManager) {
        instance.initManager = initManager;
    }

    public static void injectCategoriesManager(SplashActivity instance, CategoriesManager categoriesManager) {
        instance.categoriesManager = categoriesManager;
    }

    public static void injectMigrationManager(SplashActivity instance, IMigrationManager migrationManager) {
        instance.migrationManager = migrationManager;
    }

    public static void injectVersionDelegate(SplashActivity instance, VersionDelegate versionDelegate) {
        instance.versionDelegate = versionDelegate;
    }

    public static void injectSplashDelegate(SplashActivity instance, SplashDelegate splashDelegate) {
        instance.splashDelegate = splashDelegate;
    }

    public static void injectServerConfig(SplashActivity instance, ServerConfig serverConfig) {
        instance.serverConfig = serverConfig;
    }

    public static void injectLocalPushTester(SplashActivity instance, LocalPushTester localPushTester) {
        instance.localPushTester = localPushTester;
    }

    /**
     * Assigned by the constructor; injectMembers asks each of them again on every call.
     */
    private Provider<IInitializationManager> initManagerProvider;
    private Provider<CategoriesManager> categoriesManagerProvider;
    private Provider<IMigrationManager> migrationManagerProvider;
    private Provider<VersionDelegate> versionDelegateProvider;
    private Provider<SplashDelegate> splashDelegateProvider;
    private Provider<ServerConfig> serverConfigProvider;
    private Provider<LocalPushTester> localPushTesterProvider;
}
