/*
 * Creates TournamentsTask instances from providers of the tournament API and the item builder.
 */
package ru.pelrorex.modules.match.legacy.tasks.center;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.api.services.LegacyTournamentApi;
import ru.pelrorex.modules.match.legacy.ui.builders.TournamentItemBuilder;

public final class TournamentsTask_Factory implements Factory<TournamentsTask> {
	private final Provider<LegacyTournamentApi> apiProvider;
	private final Provider<TournamentItemBuilder> builderProvider;

	public TournamentsTask_Factory(Provider<LegacyTournamentApi> apiProvider,
			Provider<TournamentItemBuilder> builderProvider) {
		this.apiProvider = apiProvider;
		this.builderProvider = builderProvider;
	}

	@Override
	public TournamentsTask get() {
		// A fresh task is built on every call, with dependencies taken anew from each provider, so
		// each caller configures its own instance.
		return newInstance(apiProvider.get(), builderProvider.get());
	}

	/**
	 * Only wraps the two providers; nothing is resolved until get.
	 */
	public static TournamentsTask_Factory create(Provider<LegacyTournamentApi> apiProvider,
																							 Provider<TournamentItemBuilder> builderProvider) {
		return new TournamentsTask_Factory(apiProvider, builderProvider);
	}

	/**
	 * Constructs the task directly when the dependencies are already at hand.
	 */
	public static TournamentsTask newInstance(LegacyTournamentApi api, TournamentItemBuilder builder) {
		return new TournamentsTask(api, builder);
	}
}
