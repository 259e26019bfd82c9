/*
 * Sets the four injected dependencies of TeamStatsFragment as a Dagger MembersInjector. The
 * constructor stores one Provider per field. injectMembers asks each provider for a value once per
 * call and assigns it through static per-field methods, in the order spinner delegate, data
 * source, spinners source, image loader. The fragment's fields are package-visible, so these
 * assignments need this class to stay in the fragment's package.
 */
package ru.pelrorex.modules.match.ui.fragments;

import javax.inject.Provider;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.match.sources.TeamMatchesSpinnersSource;
import ru.pelrorex.modules.match.sources.TeamStatsSource;
import ru.pelrorex.modules.match.sources.params.TeamParams;
import ru.pelrorex.modules.match.ui.delegates.HeaderSpinnersDelegate;

public final class TeamStatsFragment_MembersInjector implements MembersInjector<TeamStatsFragment> {
    private final Provider<HeaderSpinnersDelegate<TeamParams>> spinnersDelegateProvider;
    private final Provider<TeamStatsSource> dataSourceProvider;
    private final Provider<TeamMatchesSpinnersSource> spinnersSourceProvider;
    private final Provider<ImageLoader> imageLoaderProvider;

    public TeamStatsFragment_MembersInjector(Provider<HeaderSpinnersDelegate<TeamParams>> spinnersDelegateProvider,
            Provider<TeamStatsSource> dataSourceProvider,
            Provider<TeamMatchesSpinnersSource> spinnersSourceProvider,
            Provider<ImageLoader> imageLoaderProvider) {
        this.spinnersDelegateProvider = spinnersDelegateProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.spinnersSourceProvider = spinnersSourceProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    /**
     * Each call takes a new get() from every provider. Whether the values are shared or new
     * depends on how each provider is bound.
     */
    @Override
    public void injectMembers(TeamStatsFragment instance) {
        injectSpinnersDelegate(instance, spinnersDelegateProvider.get());
        injectDataSource(instance, dataSourceProvider.get());
        injectSpinnersSource(instance, spinnersSourceProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
    }

    /**
     * Static so a single field can be set without building the whole injector; the other three
     * setters work the same way.
     */
    public static void injectSpinnersDelegate(TeamStatsFragment instance, HeaderSpinnersDelegate<TeamParams> spinnersDelegate) {
        instance.spinnersDelegate = spinnersDelegate;
    }

    public static void injectDataSource(TeamStatsFragment instance, TeamStatsSource dataSource) {
        instance.dataSource = dataSource;
    }

    public static void injectSpinnersSource(TeamStatsFragment instance, TeamMatchesSpinnersSource spinnersSource) {
        instance.spinnersSource = spinnersSource;
    }

    public static void injectImageLoader(TeamStatsFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
