/*
 * Implements Dagger's MembersInjector for TourVideoFragment by writing its two @Inject fields, the
 * app link handler and the onboarding state, with values taken from providers. Each injectMembers
 * call asks both providers again. The static setters let each field be assigned on its own, and
 * because they write package-private fields they must stay in the fragment's package.
 */
package ru.pelrorex.modules.tour.ui.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.user.AppOnboarding;

public final class TourVideoFragment_MembersInjector implements MembersInjector<TourVideoFragment> {
	private final Provider<IAppLinkHandler> appLinkHandlerProvider;

	private final Provider<AppOnboarding> appOnboardingProvider;

	public TourVideoFragment_MembersInjector(Provider<IAppLinkHandler> appLinkHandlerProvider, Provider<AppOnboarding> appOnboardingProvider) {
		this.appLinkHandlerProvider = appLinkHandlerProvider;
		this.appOnboardingProvider = appOnboardingProvider;
	}

	@Override
	public void injectMembers(TourVideoFragment instance) {
		// The app link handler is set first and the onboarding object second; each value comes
		// from a fresh provider call.
		injectAppLinkHandler(instance, appLinkHandlerProvider.get());
		injectAppOnboarding(instance, appOnboardingProvider.get());
	}

	public static void injectAppLinkHandler(TourVideoFragment instance, IAppLinkHandler appLinkHandler) {
		instance.appLinkHandler = appLinkHandler;
	}

	public static void injectAppOnboarding(TourVideoFragment instance, AppOnboarding appOnboarding) {
		instance.appOnboarding = appOnboarding;
	}
}
