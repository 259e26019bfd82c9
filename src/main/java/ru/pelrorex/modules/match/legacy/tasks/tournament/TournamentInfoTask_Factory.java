/*
 * Supplies TournamentInfoTask instances for dependency injection. Each get() call fetches a
 * TournamentRepository from the stored provider and constructs a fresh task through newInstance.
 * create is the static way to build the factory from a provider, and newInstance skips the
 * provider when a repository is already available.
 */
package ru.pelrorex.modules.match.legacy.tasks.tournament;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.repository.tournament.TournamentRepository;

public final class TournamentInfoTask_Factory implements Factory<TournamentInfoTask> {
    private final Provider<TournamentRepository> repositoryProvider;

    public TournamentInfoTask_Factory(Provider<TournamentRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public TournamentInfoTask get() {
        return newInstance(repositoryProvider.get());
    }

    public static TournamentInfoTask_Factory create(Provider<TournamentRepository> repositoryProvider) {
        return new TournamentInfoTask_Factory(repositoryProvider);
    }

    public static TournamentInfoTask newInstance(TournamentRepository repository) {
        return new TournamentInfoTask(repository);
    }
}
