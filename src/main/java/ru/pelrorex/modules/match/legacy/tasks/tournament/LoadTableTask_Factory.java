/*
 * Supplies LoadTableTask instances for dependency injection. get() pulls a TournamentRepository
 * from the held provider on every call and passes it to newInstance, so each call builds a new
 * task. create wraps a provider, while newInstance builds directly from a repository already at
 * hand.
 */
package ru.pelrorex.modules.match.legacy.tasks.tournament;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.repository.tournament.TournamentRepository;

public final class LoadTableTask_Factory implements Factory<LoadTableTask> {
    private final Provider<TournamentRepository> repositoryProvider;

    public LoadTableTask_Factory(Provider<TournamentRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LoadTableTask get() {
        return newInstance(repositoryProvider.get());
    }

    public static LoadTableTask_Factory create(Provider<TournamentRepository> repositoryProvider) {
        return new LoadTableTask_Factory(repositoryProvider);
    }

    public static LoadTableTask newInstance(TournamentRepository repository) {
        return new LoadTableTask(repository);
    }
}
