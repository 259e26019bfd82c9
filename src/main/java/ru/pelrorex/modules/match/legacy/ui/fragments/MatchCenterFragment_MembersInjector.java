package ru.pelrorex.modules.match.legacy.ui.fragments;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.config.app.SportEtalonConfig;

public final class MatchCenterFragment_MembersInjector implements MembersInjector<MatchCenterFragment> {

    /**
     * Writes the field directly, so it needs package access to sportEtalonConfig.
     */
    public static void injectSportEtalonConfig(MatchCenterFragment instance, SportEtalonConfig sportEtalonConfig) {
        instance.sportEtalonConfig = sportEtalonConfig;
    }

}
