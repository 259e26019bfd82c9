/*
 * Declares the entry points of the core dependency graph: each inject overload fills the
 * injectable members of an object that was created elsewhere, and two getters hand out graph-built
 * instances to code that cannot be injected. Callers must run the matching inject call before they
 * read any injected field. Overloads are chosen by the argument's static type, so an object passed
 * as BaseActivity or BaseFragment gets only the members those types declare.
 */
package ru.pelrorex.modules.core.di.components;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.manualupdate.ui.activities.ManualUpdateBlockingActivity;
import ru.pelrorex.modules.core.manualupdate.ui.fragments.ManualUpdateFragment;
import ru.pelrorex.modules.core.push.PushService;
import ru.pelrorex.modules.core.push.RefreshTokenService;
import ru.pelrorex.modules.core.services.BaseBroadcastReceiver;
import ru.pelrorex.modules.core.ui.activities.AppLinkActivity;
import ru.pelrorex.modules.core.ui.activities.BaseActivity;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.core.ui.activities.Splash2Activity;
import ru.pelrorex.modules.core.ui.activities.TourTeamsActivity;
import ru.pelrorex.modules.core.ui.activities.UrlImageActivity;
import ru.pelrorex.modules.core.ui.activities.ViewModelActivity;
import ru.pelrorex.modules.core.ui.activities.WebPageActivity;
import ru.pelrorex.modules.core.ui.activities.auth.SignUpFragment;
import ru.pelrorex.modules.core.ui.dialogs.AppReviewDialog;
import ru.pelrorex.modules.core.ui.dialogs.PasswordRestoreDialog;
import ru.pelrorex.modules.core.ui.dialogs.PushTokenDialog;
import ru.pelrorex.modules.core.ui.dialogs.SubscriptionDialogFragment;
import ru.pelrorex.modules.core.ui.fragments.AboutAppFragment;
import ru.pelrorex.modules.core.ui.fragments.BaseFragment;
import ru.pelrorex.modules.core.ui.fragments.BaseTagSearchFragment;
import ru.pelrorex.modules.core.ui.fragments.CategoriesFragment;
import ru.pelrorex.modules.core.ui.fragments.RateAndReleaseNotesFragment;
import ru.pelrorex.modules.core.ui.fragments.UpdateVersionFragment;
import ru.pelrorex.modules.core.ui.fragments.WebPageFragment;
import ru.pelrorex.modules.core.ui.fragments.auth.BanFragment;
import ru.pelrorex.modules.core.ui.fragments.auth.LoginFragment;
import ru.pelrorex.modules.core.ui.sidebar.SidebarDelegate;
import ru.pelrorex.modules.core.ui.util.discovery.ListDiscoveryHelper;
import ru.pelrorex.modules.core.ui.util.gilde.GlideConfiguration;
import ru.pelrorex.modules.core.ui.util.web.SportsWebView;
import ru.pelrorex.modules.core.ui.util.web.SportsWebViewClient;
import ru.pelrorex.modules.core.ui.view.AgeRestrictionTextView;
import ru.pelrorex.modules.core.ui.view.text.SizeableButton;
import ru.pelrorex.modules.core.ui.view.text.SizeableEditText;
import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;
import ru.pelrorex.modules.core.util.HostChangeHelper;
import ru.pelrorex.modules.core.util.SharedStoryAppChooseReceiver;
import ru.pelrorex.modules.core.util.SocialAuthorizer;
import ru.pelrorex.modules.core.ui.dialogs.DebugBaseUrlDialogFragment;
import ru.pelrorex.modules.core.ads.nativeads.dailybonus.DailyBonusAdViewHolder;

/**
 * One overload per concrete type is needed because members injection is resolved at compile time
 * from the parameter type; making a new class injectable means adding an overload here.
 */
public interface CoreComponent {
  void inject(ManualUpdateBlockingActivity obj);

  void inject(ManualUpdateFragment obj);

  void inject(PushService obj);

  void inject(RefreshTokenService service);

  void inject(BaseBroadcastReceiver baseBroadcastReceiver);

  void inject(AppLinkActivity activity);

  /**
   * A subclass with its own injected fields needs its own overload; calling this one with it sets
   * only the fields BaseActivity declares.
   */
  void inject(BaseActivity baseActivity);

  void inject(ContainerActivity activity);

  void inject(MainActivity activity);

  void inject(Splash2Activity activity);

  void inject(TourTeamsActivity tourTeamsActivity);

  void inject(UrlImageActivity activity);

  void inject(ViewModelActivity activity);

  void inject(WebPageActivity webPageActivity);

  void inject(SignUpFragment signUpFragment);

  void inject(AppReviewDialog dialog);

  void inject(DebugBaseUrlDialogFragment dialog);

  void inject(PasswordRestoreDialog dialog);

  void inject(PushTokenDialog dialog);

  void inject(SubscriptionDialogFragment subscriptionDialogFragment);

  void inject(AboutAppFragment aboutAppFragment);

  /**
   * Same rule as for BaseActivity: passing a subclass here leaves that subclass's own injected
   * fields unset.
   */
  void inject(BaseFragment baseFragment);

  void inject(BaseTagSearchFragment baseTagSearchFragment);

  void inject(CategoriesFragment categoriesFragment);

  void inject(RateAndReleaseNotesFragment fragment);

  void inject(UpdateVersionFragment fragment);

  void inject(WebPageFragment webPageFragment);

  void inject(BanFragment banFragment);

  void inject(LoginFragment loginFragment);

  /**
   * The final modifier on the parameter only stops reassignment inside an implementation and does
   * not change which overload is picked.
   */
  void inject(final SidebarDelegate obj);

  void inject(ListDiscoveryHelper obj);

  void inject(GlideConfiguration glideConfiguration);

  /**
   * Views listed here, such as SportsWebView and the Sizeable text widgets, are objects the graph
   * does not construct, so they pull their dependencies through these calls.
   */
  void inject(SportsWebView sportsWebView);

  void inject(SportsWebViewClient sportsWebViewClient);

  void inject(AgeRestrictionTextView ageRestrictionTextView);

  void inject(SizeableButton sizeableButton);

  void inject(SizeableEditText sizeableEditText);

  void inject(SizeableTextView sizeableTextView);

  void inject(SharedStoryAppChooseReceiver sharedStoryAppChooseReceiver);

  void inject(SocialAuthorizer socialAuthorizer);

  void inject(DailyBonusAdViewHolder holder);

  /**
   * Provision methods: unlike inject, these return an instance built by the graph, for callers
   * that need the object itself rather than having fields filled.
   */
  ShowAdHolder getShowAdHolder();

  HostChangeHelper getHostChangeHelper();
}
