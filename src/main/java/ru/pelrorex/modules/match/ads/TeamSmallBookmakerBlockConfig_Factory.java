/*
 * Dagger factory for TeamSmallBookmakerBlockConfig. create stores two providers, and get pulls one
 * value from each on every call. newInstance passes the two values straight to the constructor, so
 * code that already holds plain instances can skip the providers.
 */
package ru.pelrorex.modules.match.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.config.app.FunctionsConfig;

public final class TeamSmallBookmakerBlockConfig_Factory implements Factory<TeamSmallBookmakerBlockConfig> {
    private final Provider<FunctionsConfig> funcConfigProvider;
    private final Provider<ShowAdHolder> showAdProvider;

    public TeamSmallBookmakerBlockConfig_Factory(Provider<ShowAdHolder> showAdProvider, Provider<FunctionsConfig> funcConfigProvider) {
        this.showAdProvider = showAdProvider;
        this.funcConfigProvider = funcConfigProvider;
    }

    @Override
    public TeamSmallBookmakerBlockConfig get() {
        // The ad holder is pulled first and the functions config second, matching the
        // constructor's order; nothing is cached, so each get returns a new config.
        return newInstance(this.showAdProvider.get(), this.funcConfigProvider.get());
    }

    public static TeamSmallBookmakerBlockConfig_Factory create(Provider<ShowAdHolder> showAdProvider, Provider<FunctionsConfig> funcConfigProvider) {
        return new TeamSmallBookmakerBlockConfig_Factory(showAdProvider, funcConfigProvider);
    }

    public static TeamSmallBookmakerBlockConfig newInstance(ShowAdHolder showAdHolder, FunctionsConfig functionsConfig) {
        return new TeamSmallBookmakerBlockConfig(showAdHolder, functionsConfig);
    }
}
