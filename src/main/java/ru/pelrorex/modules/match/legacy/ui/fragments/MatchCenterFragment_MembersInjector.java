/*
 * Fills the @Inject field of MatchCenterFragment for Dagger. injectMembers takes a
 * SportEtalonConfig from the provider each time it runs, then hands it to the static
 * injectSportEtalonConfig, which assigns the fragment's package-visible field directly.
 * MatchCenterFragment.inject reaches this through MatchComponent.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.SportEtalonConfig;

public final class MatchCenterFragment_MembersInjector implements MembersInjector<MatchCenterFragment> {

    private final Provider<SportEtalonConfig> sportEtalonConfigProvider;

    public MatchCenterFragment_MembersInjector(Provider<SportEtalonConfig> sportEtalonConfigProvider) {
        this.sportEtalonConfigProvider = sportEtalonConfigProvider;
    }

    @Override
    public void injectMembers(MatchCenterFragment instance) {
        injectSportEtalonConfig(instance, sportEtalonConfigProvider.get());
    }

    public static void injectSportEtalonConfig(MatchCenterFragment instance, SportEtalonConfig sportEtalonConfig) {
        instance.sportEtalonConfig = sportEtalonConfig;
    }

}
