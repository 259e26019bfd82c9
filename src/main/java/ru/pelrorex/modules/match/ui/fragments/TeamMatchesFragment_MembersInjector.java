/*
 * Dagger member injector whose static methods write an image loader, a matches source, a season
 * spinners source and a spinner delegate straight into TeamMatchesFragment's fields. Because the
 * assignments are direct, those fields cannot be private.
 */
package ru.pelrorex.modules.match.ui.fragments;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.match.sources.TeamMatchesSource;
import ru.pelrorex.modules.match.sources.TeamSeasonsSpinnersSource;
import ru.pelrorex.modules.match.sources.params.TeamParams;
import ru.pelrorex.modules.match.ui.delegates.HeaderSpinnersDelegate;

public final class TeamMatchesFragment_MembersInjector implements MembersInjector<TeamMatchesFragment> {
    public static void injectImageLoader(TeamMatchesFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectTeamMatchesSource(TeamMatchesFragment instance, TeamMatchesSource teamMatchesSource) {
        instance.teamMatchesSource = teamMatchesSource;
    }

    public static void injectSpinnersSource(TeamMatchesFragment instance, TeamSeasonsSpinnersSource spinnersSource) {
        instance.spinnersSource = spinnersSource;
    }

    /**
     * The spinner delegate is typed to TeamParams, so the fragment field must use the same type
     * argument.
     */
    public static void injectSpinnersDelegate(TeamMatchesFragment instance, HeaderSpinnersDelegate<TeamParams> spinnersDelegate) {
        instance.spinnersDelegate = spinnersDelegate;
    }
}
