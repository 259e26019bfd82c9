package ru.pelrorex.modules.tour.ui.fragments;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.user.AppOnboarding;

/**
 * Writes the injected fields directly, which is why they are package-visible rather than private.
 */
public final class TourVideoFragment_MembersInjector implements MembersInjector<TourVideoFragment> {
	public static void injectAppLinkHandler(TourVideoFragment instance, IAppLinkHandler appLinkHandler) {
		instance.appLinkHandler = appLinkHandler;
	}

	public static void injectAppOnboarding(TourVideoFragment instance, AppOnboarding appOnboarding) {
		instance.appOnboarding = appOnboarding;
	}
}
