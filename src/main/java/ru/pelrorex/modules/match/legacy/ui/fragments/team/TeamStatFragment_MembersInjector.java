/*
 * Dagger member injector that gives TeamStatFragment its two task providers. Both providers are
 * stored as they are, not resolved, so the fragment can get a season or stat task for each
 * request. The static methods set each field on its own.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.team;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.tasks.team.TeamStatSeasonsTask;
import ru.pelrorex.modules.match.legacy.tasks.team.TeamStatTask;

public final class TeamStatFragment_MembersInjector implements MembersInjector<TeamStatFragment> {

    private final Provider<TeamStatSeasonsTask> seasonsTasksProvider;
    private final Provider<TeamStatTask> statTasksProvider;

    public TeamStatFragment_MembersInjector(Provider<TeamStatSeasonsTask> seasonsTasksProvider,
                                            Provider<TeamStatTask> statTasksProvider) {
        this.seasonsTasksProvider = seasonsTasksProvider;
        this.statTasksProvider = statTasksProvider;
    }

    @Override
    public void injectMembers(TeamStatFragment instance) {
        // Stored as a provider so each executeRequest call can get its own seasons task.
        instance.seasonsTasks = seasonsTasksProvider;
        // Stored as a provider so each loadStat call can get its own stat task.
        instance.statTasks = statTasksProvider;
    }

    /**
     * Sets only the seasons provider and leaves the stat provider unchanged.
     */
    public static void injectSeasonsTasks(TeamStatFragment instance, Provider<TeamStatSeasonsTask> seasonsTasks) {
        instance.seasonsTasks = seasonsTasks;
    }

    /**
     * Sets only the stat provider and leaves the seasons provider unchanged.
     */
    public static void injectStatTasks(TeamStatFragment instance, Provider<TeamStatTask> statTasks) {
        instance.statTasks = statTasks;
    }

}
