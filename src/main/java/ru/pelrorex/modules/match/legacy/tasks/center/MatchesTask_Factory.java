/*
 * Builds MatchesTask instances from injected providers of MatchApi, FavoritesManager and
 * MatchBuilder.
 */
package ru.pelrorex.modules.match.legacy.tasks.center;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.match.legacy.api.services.MatchApi;
import ru.pelrorex.modules.match.legacy.ui.builders.MatchBuilder;

public final class MatchesTask_Factory implements Factory<MatchesTask> {
	private final Provider<MatchApi> apiProvider;
	private final Provider<FavoritesManager> favManagerProvider;
	private final Provider<MatchBuilder> builderProvider;

	public MatchesTask_Factory(Provider<MatchApi> apiProvider,
			Provider<FavoritesManager> favManagerProvider,
			Provider<MatchBuilder> builderProvider) {
		this.apiProvider = apiProvider;
		this.favManagerProvider = favManagerProvider;
		this.builderProvider = builderProvider;
	}

	@Override
	public MatchesTask get() {
		// Each call asks every provider again and constructs a new task, so parameters set with
		// withParams on one task are never shared with another.
		return newInstance(apiProvider.get(), favManagerProvider.get(), builderProvider.get());
	}

	/**
	 * Only stores the providers; nothing is resolved until get is called.
	 */
	public static MatchesTask_Factory create(Provider<MatchApi> apiProvider,
																					 Provider<FavoritesManager> favManagerProvider,
																					 Provider<MatchBuilder> builderProvider) {
		return new MatchesTask_Factory(apiProvider, favManagerProvider, builderProvider);
	}

	/**
	 * Constructs the task directly from dependencies that are already resolved, passing them
	 * straight to the constructor.
	 */
	public static MatchesTask newInstance(MatchApi api,
																				FavoritesManager favManager,
																				MatchBuilder builder) {
		return new MatchesTask(api, favManager, builder);
	}
}
