/*
 * Declares the app-wide Dagger component, which Dagger turns into one generated class that merges
 * all listed modules into a single object graph and implements every feature component interface
 * this type extends. Code that holds that instance either asks it for shared objects through the
 * getter methods, or passes an object the framework created to the matching inject overload, which
 * fills that object's @Inject members from the graph. Because every feature component collapses
 * into this one interface, all features draw on the same bindings and share the same
 * @Singleton-scoped instances. Conflicting or missing bindings across these modules show up when
 * the component is generated at build time, not at runtime.
 */
package ru.pelrorex.di.components;

import dagger.Component;

import javax.inject.Singleton;

import ru.pelrorex.SportsApplication;
import ru.pelrorex.analytics.LocaleChangeReceiver;
import ru.pelrorex.cache.TournamentsManager;
import ru.pelrorex.di.modules.AppModule;
import ru.pelrorex.di.modules.InitializationModule;
import ru.pelrorex.etalon_sport.ui.fragments.SidebarTournamentsFragment;
import ru.pelrorex.modules.ads.adfox.nativead.AdFoxNativeAdHolder;
import ru.pelrorex.modules.ads.custom.catfish.CatfishAdView;
import ru.pelrorex.modules.ads.custom.catfish.StickerAdView;
import ru.pelrorex.modules.ads.custom.dailybonus.DailyBonusAdViewHolder;
import ru.pelrorex.modules.ads.di.AdsComponent;
import ru.pelrorex.modules.ads.di.AdsModule;
import ru.pelrorex.modules.ads.framework.banner.BannerAdLoader;
import ru.pelrorex.modules.ads.framework.unite.wrapper.UniteRecyclerAdapterWrapper;
import ru.pelrorex.modules.bookmaker.bonus.di.components.BookmakerBonusComponent;
import ru.pelrorex.modules.bookmaker.bonus.di.modules.BookmakerBonusModule;
import ru.pelrorex.modules.bookmaker.bonus.di.modules.BookmakerBonusViewModelModule;
import ru.pelrorex.modules.bookmaker.bonus.ui.fragments.BookmakerBonusFlowFragment;
import ru.pelrorex.modules.bookmaker.bonus.ui.fragments.BookmakerBonusFragment;
import ru.pelrorex.modules.bookmaker.bonus.ui.fragments.BookmakerBottomSheetDialog;
import ru.pelrorex.modules.bookmaker.bonus.ui.fragments.BookmakerValidationFragment;
import ru.pelrorex.modules.comments.di.components.CommentsComponent;
import ru.pelrorex.modules.comments.di.modules.CommentsModule;
import ru.pelrorex.modules.comments.di.modules.CommentsViewModelModule;
import ru.pelrorex.modules.comments.push.directreply.PushDirectReplyCommentHandler;
import ru.pelrorex.modules.comments.ui.activities.CommentsTreeActivity;
import ru.pelrorex.modules.comments.ui.activities.FeedCommentsActivity;
import ru.pelrorex.modules.comments.ui.adapters.CommentsAdapter;
import ru.pelrorex.modules.comments.ui.fragments.CommentInputFragment;
import ru.pelrorex.modules.comments.ui.fragments.CommentOptionsFragment;
import ru.pelrorex.modules.comments.ui.fragments.CommentsFragment;
import ru.pelrorex.modules.comments.ui.util.discovery.CommentOptionsProfileDiscoveryHelper;
import ru.pelrorex.modules.comments.ui.util.discovery.CommentsProfileDiscoveryHelper;
import ru.pelrorex.modules.common.di.components.AutoBiathlonComponent;
import ru.pelrorex.modules.common.di.modules.AutoBiathlonModule;
import ru.pelrorex.modules.common.ui.fragments.CalendarFragment;
import ru.pelrorex.modules.common.ui.fragments.TournamentTableFragment;
import ru.pelrorex.modules.core.applinks.core.IAppLinkHandler;
import ru.pelrorex.modules.core.di.ABTestModule;
import ru.pelrorex.modules.core.di.ConfigurationModule;
import ru.pelrorex.modules.core.di.CoreApiModule;
import ru.pelrorex.modules.core.di.CoreModule;
import ru.pelrorex.modules.core.di.CoreViewModelModule;
import ru.pelrorex.modules.core.di.DBModule;
import ru.pelrorex.modules.core.di.components.CoreComponent;
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesSyncManager;
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsSyncManager;
import ru.pelrorex.modules.core.push.PushPreferences;
import ru.pelrorex.modules.core.ui.activities.MainActivity;
import ru.pelrorex.modules.core.ui.sidebar.SidebarDelegate;
import ru.pelrorex.modules.dev.di.DevOptionsComponent;
import ru.pelrorex.modules.dev.di.DevOptionsModule;
import ru.pelrorex.modules.dev.ui.activities.DebugActivity;
import ru.pelrorex.modules.dev.ui.activities.DebugDependenciesActivity;
import ru.pelrorex.modules.dev.ui.fragments.AdsLogFragment;
import ru.pelrorex.modules.dev.ui.fragments.DebugBaseUrlDialogFragment;
import ru.pelrorex.modules.dev.ui.fragments.DebugGraphqlEndpointFragment;
import ru.pelrorex.modules.donations.di.DonationsComponent;
import ru.pelrorex.modules.donations.di.DonationsModule;
import ru.pelrorex.modules.donations.ui.fragments.DonationsFragment;
import ru.pelrorex.modules.fantasy.runners.di.FantasyComponent;
import ru.pelrorex.modules.fantasy.runners.di.FantasyModule;
import ru.pelrorex.modules.fantasy.runners.ui.fragments.FantasyFragment;
import ru.pelrorex.modules.feed.di.components.FeedComponent;
import ru.pelrorex.modules.feed.di.modules.FeedModule;
import ru.pelrorex.modules.feed.di.modules.FeedViewModelModule;
import ru.pelrorex.modules.feed.extended.di.components.ExtendedFeedComponent;
import ru.pelrorex.modules.feed.extended.di.modules.ExtendedFeedModule;
import ru.pelrorex.modules.feedback.di.FeedbackComponent;
import ru.pelrorex.modules.feedback.di.FeedbackModule;
import ru.pelrorex.modules.feedback.ui.fragments.FeedbackFragment;
import ru.pelrorex.modules.match.di.components.MatchComponent;
import ru.pelrorex.modules.match.di.modules.MatchModule;
import ru.pelrorex.modules.match.di.modules.MatchViewModelModule;
import ru.pelrorex.modules.match.favourites.presentation.fragments.FavoriteTagsFragment;
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent;
import ru.pelrorex.modules.match.legacy.di.module.LegacyMatchModule;
import ru.pelrorex.modules.match.transfers.ui.fragments.TransfersFragment;
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity;
import ru.pelrorex.modules.match.ui.fragments.TagCalendarFragment;
import ru.pelrorex.modules.match.ui.fragments.TagCustomPageFragment;
import ru.pelrorex.modules.match.ui.fragments.matchonline.MatchChatFragment;
import ru.pelrorex.modules.match.ui.fragments.matchonline.MatchCoefsFragment;
import ru.pelrorex.modules.match.ui.fragments.player.PlayerCareerFragment;
import ru.pelrorex.modules.match.ui.fragments.player.PlayerCareerNewFragment;
import ru.pelrorex.modules.match.ui.fragments.player.PlayerStatFragment;
import ru.pelrorex.modules.match.ui.fragments.team.TeamLineUpFragment;
import ru.pelrorex.modules.match.ui.fragments.team.TeamStatsFragment;
import ru.pelrorex.modules.match.ui.fragments.team.TeamTableFragment;
import ru.pelrorex.modules.match.ui.fragments.team.TeamTableHockeyFragment;
import ru.pelrorex.modules.match.ui.fragments.tournament.TournamentGroupStageFragment;
import ru.pelrorex.modules.match.ui.fragments.tournament.TournamentStatFragment;
import ru.pelrorex.modules.match.ui.fragments.tournament.UberTournamentCalendarFragment;
import ru.pelrorex.modules.match.ui.viewmodels.matchonline.BookmakerViewModel;
import ru.pelrorex.modules.match.ui.views.MatchBettingPromoView;
import ru.pelrorex.modules.matchcenter.di.MatchCenterComponent;
import ru.pelrorex.modules.matchcenter.di.MatchCenterModule;
import ru.pelrorex.modules.matchcenter.old.ui.fragments.OldMatchCenterPageFragment;
import ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterCategoriesSheetFragment;
import ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterDefaultCategoryFragment;
import ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterExtraOptionsFragment;
import ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterFragment;
import ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterOptionsFragment;
import ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterPageFragment;
import ru.pelrorex.modules.matchcenter.utils.discovery.MatchXgDiscoveryHelper;
import ru.pelrorex.modules.matchcenter.utils.discovery.OptionsXgDiscoveryHelper;
import ru.pelrorex.modules.notifications.di.NotificationsComponent;
import ru.pelrorex.modules.notifications.di.NotificationsModule;
import ru.pelrorex.modules.notifications.di.NotificationsViewModelModule;
import ru.pelrorex.modules.notifications.presentation.activities.MailActivity;
import ru.pelrorex.modules.notifications.presentation.fragments.AuthNotificationFragment;
import ru.pelrorex.modules.notifications.presentation.fragments.NotificationContainerFragment;
import ru.pelrorex.modules.notifications.presentation.fragments.NotificationListFragment;
import ru.pelrorex.modules.olympics.di.OlympicsComponent;
import ru.pelrorex.modules.olympics.di.modules.OlympicsModule;
import ru.pelrorex.modules.olympics.ui.fragments.OlympicsMedalsFragment;
import ru.pelrorex.modules.olympics.ui.fragments.OlympicsScheduleSubpageFragment;
import ru.pelrorex.modules.olympics.ui.fragments.OlympicsTeamFragment;
import ru.pelrorex.modules.olympics.ui.fragments.RioSchedulePageFragment;
import ru.pelrorex.modules.playoff.di.PlayoffComponent;
import ru.pelrorex.modules.playoff.di.PlayoffModule;
import ru.pelrorex.modules.playoff.ui.PlayoffActivity;
import ru.pelrorex.modules.playoff.ui.activities.MatchSeriesActivity;
import ru.pelrorex.modules.playoff.ui.fragments.PlayoffFragment;
import ru.pelrorex.modules.playoff.ui.fragments.PlayoffStageFragment;
import ru.pelrorex.modules.podcasts.di.PodcastsComponent;
import ru.pelrorex.modules.podcasts.di.PodcastsModule;
import ru.pelrorex.modules.podcasts.di.PodcastsViewModelModule;
import ru.pelrorex.modules.podcasts.ui.fragments.PodcastsFragment;
import ru.pelrorex.modules.podcasts.ui.fragments.PodcastsListFragment;
import ru.pelrorex.modules.postseditor.di.PostsEditorComponent;
import ru.pelrorex.modules.postseditor.di.PostsEditorModule;
import ru.pelrorex.modules.postseditor.ui.fragments.NewPostOptionsBottomSheetDialog;
import ru.pelrorex.modules.postseditor.ui.fragments.PostEditorFragment;
import ru.pelrorex.modules.postseditor.ui.fragments.PostsDraftsFragment;
import ru.pelrorex.modules.profile.di.ProfileComponent;
import ru.pelrorex.modules.profile.di.ProfileModule;
import ru.pelrorex.modules.profile.di.ProfileViewModelModule;
import ru.pelrorex.modules.profile.ui.fragments.MyProfileFlowFragment;
import ru.pelrorex.modules.profile.ui.fragments.ProfileFeedFragment;
import ru.pelrorex.modules.profile.ui.fragments.ProfileFeedSectionFragment;
import ru.pelrorex.modules.profile.ui.fragments.ProfileFragment;
import ru.pelrorex.modules.profile.ui.fragments.ProfileInfoFragment;
import ru.pelrorex.modules.profile.ui.fragments.ProfileOptionsFragment;
import ru.pelrorex.modules.purchases.di.PurchasesComponent;
import ru.pelrorex.modules.purchases.di.PurchasesModule;
import ru.pelrorex.modules.purchases.ui.activities.AmediatekaActivity;
import ru.pelrorex.modules.purchases.ui.activities.BuySubscriptionActivity;
import ru.pelrorex.modules.search.di.SearchComponent;
import ru.pelrorex.modules.search.di.SearchModule;
import ru.pelrorex.modules.search.ui.fragments.UniversalSearchFragment;
import ru.pelrorex.modules.settings.di.SettingsComponent;
import ru.pelrorex.modules.settings.di.SettingsModule;
import ru.pelrorex.modules.settings.ui.activities.MainPreferencesActivity;
import ru.pelrorex.modules.settings.ui.fragments.CategoriesPushSettingsFragment;
import ru.pelrorex.modules.settings.ui.fragments.ChooseCategoriesFragment;
import ru.pelrorex.modules.settings.ui.fragments.MainPreferencesFragment;
import ru.pelrorex.modules.settings.ui.fragments.OurAppsFragment;
import ru.pelrorex.modules.settings.ui.fragments.PushSettingsFragment;
import ru.pelrorex.modules.settings.ui.fragments.UiPreferencesFragment;
import ru.pelrorex.modules.settings.ui.fragments.push.MatchPushPreferencesPageBaseFragment;
import ru.pelrorex.modules.settings.ui.fragments.textsize.FontSizeBasePreviewFragment;
import ru.pelrorex.modules.settings.ui.fragments.textsize.FontSizeCommentsPreviewFragment;
import ru.pelrorex.modules.settings.ui.fragments.textsize.FontSizeFeedListPreviewFragment;
import ru.pelrorex.modules.settings.ui.fragments.textsize.FontSizePreferencesFragment;
import ru.pelrorex.modules.statuses.di.components.StatusesComponent;
import ru.pelrorex.modules.statuses.di.modules.StatusesModule;
import ru.pelrorex.modules.statuses.ui.activities.NewStatusActivity;
import ru.pelrorex.modules.statuses.ui.activities.StatusActivity;
import ru.pelrorex.modules.statuses.ui.fragments.NewStatusFragment;
import ru.pelrorex.modules.statuses.ui.fragments.RightNowFragment;
import ru.pelrorex.modules.statuses.ui.fragments.StatusFragment;
import ru.pelrorex.modules.statuses.ui.fragments.StatusTabsFragment;
import ru.pelrorex.modules.statuses.ui.fragments.StatusesListFragment;
import ru.pelrorex.modules.tour.di.TourComponent;
import ru.pelrorex.modules.tour.di.TourModule;
import ru.pelrorex.modules.tour.new_tour.ui.activities.NewTourActivity;
import ru.pelrorex.modules.tour.new_tour.ui.fragments.SvTourHelloFragment;
import ru.pelrorex.modules.tour.new_tour.ui.fragments.TourAuthFragment;
import ru.pelrorex.modules.tour.new_tour.ui.fragments.TourFavoritesFragment;
import ru.pelrorex.modules.tour.new_tour.ui.fragments.TourFavoritesSearchFragment;
import ru.pelrorex.modules.tour.new_tour.ui.fragments.TourHelloFragment;
import ru.pelrorex.modules.tour.new_tour.ui.fragments.TourPushFragment;
import ru.pelrorex.modules.tour.new_tour.ui.fragments.TourPushHelpDialogFragment;
import ru.pelrorex.modules.tour.tournament.ui.activity.TournamentTourActivity;
import ru.pelrorex.modules.tour.tournament.ui.fragment.TournamentTourAuthFragment;
import ru.pelrorex.modules.tour.tournament.ui.fragment.TournamentTourPushFragment;
import ru.pelrorex.modules.tour.tournament.ui.fragment.TournamentTourTeamsFragment;
import ru.pelrorex.modules.verification.di.VerificationComponent;
import ru.pelrorex.modules.verification.di.VerificationModule;
import ru.pelrorex.modules.verification.ui.fragments.VerificationCodeFragment;
import ru.pelrorex.modules.verification.ui.fragments.VerificationFlowFragment;
import ru.pelrorex.modules.verification.ui.fragments.VerificationPhoneFragment;
import ru.pelrorex.modules.verification.ui.fragments.VerificationResultFragment;
import ru.pelrorex.modules.worldcup.di.WorldCupComponent;
import ru.pelrorex.modules.worldcup.di.WorldCupModule;
import ru.pelrorex.modules.worldcup.ui.fragments.WorldCupCountriesDiscoveryFragment;
import ru.pelrorex.modules.worldcup.utils.discovery.WorldCupFabDiscoveryHelper;
import ru.pelrorex.update.MigrationManager;

@Singleton
@Component(modules = {
        AppModule.class, InitializationModule.class, CoreModule.class, AdsModule.class, ABTestModule.class, TourModule.class,
        FeedModule.class, FeedViewModelModule.class, MatchModule.class, MatchViewModelModule.class, MatchCenterModule.class, PlayoffModule.class,
        NotificationsModule.class, CoreApiModule.class, StatusesModule.class, CommentsModule.class,
        LegacyMatchModule.class, ExtendedFeedModule.class, ConfigurationModule.class, AutoBiathlonModule.class, CoreViewModelModule.class,
        BookmakerBonusModule.class, NotificationsViewModelModule.class, CommentsViewModelModule.class,
        BookmakerBonusViewModelModule.class, PodcastsModule.class, PodcastsViewModelModule.class, PostsEditorModule.class, OlympicsModule.class,
        DBModule.class, SettingsModule.class, ProfileModule.class, ProfileViewModelModule.class, SearchModule.class, PurchasesModule.class,
        FeedbackModule.class, DevOptionsModule.class, FantasyModule.class, WorldCupModule.class, VerificationModule.class, DonationsModule.class
})
public interface AppComponent extends
        CoreComponent,
        MatchComponent, MatchCenterComponent,
        LegacyMatchComponent,
        CommentsComponent,
        StatusesComponent,
        FeedComponent, ExtendedFeedComponent,
        TourComponent,
        PlayoffComponent,
        NotificationsComponent,
        AutoBiathlonComponent,
        BookmakerBonusComponent,
        PodcastsComponent,
        PostsEditorComponent,
        OlympicsComponent,
        SettingsComponent,
        ProfileComponent,
        SearchComponent,
        PurchasesComponent,
        FeedbackComponent,
        DevOptionsComponent,
        FantasyComponent,
        VerificationComponent,
        WorldCupComponent,
        DonationsComponent,
        AdsComponent  {


    // region Инициализация
    void inject(SportsApplication application);

    // Members injection: the generated code assigns the receiver's @Inject fields and calls its
    // @Inject methods from the graph. It never constructs the receiver, so the receiver's own code
    // has to call this after creation. Until then those fields keep their Java defaults, which is
    // null for references.
    void inject(LocaleChangeReceiver receiver);
    // endregion

    // region Features
    void inject(TournamentsManager manager);
    // endregion

    // region Fragments
    void inject(SidebarTournamentsFragment fragment);
    // The fragment is named with its full package instead of being imported. The overload is the
    // same either way, and Java selects it when the argument's static type is this fragment.
    void inject(ru.pelrorex.adidas.ui.fragments.AdidasFragment fragment);
    // endregion

    IAppLinkHandler getApplinkHandler();

    // Provision method: it returns whatever the graph binds for PushPreferences. If that binding
    // is @Singleton-scoped, repeated calls and every injected PushPreferences field receive the
    // same object. Otherwise each call may build a new one.
    PushPreferences getPushPreferences();

    // Dagger matches provision methods by return type and qualifier, never by method name. This
    // getter and the one below can therefore be renamed without changing which sync manager they
    // return.
    FavoriteMatchesSyncManager getFavoritesMatchesSyncManager();

    // Gives code that holds the component, but has no injected fields, direct access to the tag
    // sync manager. The returned object follows the same scoping rule as the push preferences
    // getter above.
    FavoriteTagsSyncManager getFavoritesTagsSyncManager();

    // @Override marks this, and each method annotated the same way below, as redeclaring a method
    // a parent component already declares. Dagger still generates one implementation per
    // signature. The compiler rejects the annotation if the parent no longer declares that method.
    @Override
    void inject(AdFoxNativeAdHolder holder);

    // Dagger injects only the members of the declared parameter type and its supertypes. If a
    // subclass of CatfishAdView is passed here, its own @Inject members stay unset unless it gets
    // an overload of its own.
    @Override
    void inject(CatfishAdView view);

    @Override
    void inject(StickerAdView view);

    @Override
    void inject(DailyBonusAdViewHolder holder);

    // Dagger can inject plain classes as well as Android types. The loader still has to pass
    // itself in, because members injection fills an existing object and never creates one.
    @Override
    void inject(BannerAdLoader loader);

    @Override
    void inject(UniteRecyclerAdapterWrapper wrapper);

    // Any binding these four bookmaker bonus targets need must come from one of the listed
    // modules. A missing binding stops code generation instead of failing when the screen opens.
    @Override
    void inject(BookmakerBonusFlowFragment fragment);

    @Override
    void inject(BookmakerBonusFragment fragment);

    @Override
    void inject(BookmakerBottomSheetDialog dialog);

    @Override
    void inject(BookmakerValidationFragment fragment);

    // Injecting the direct-reply handler does not depend on any activity or fragment. It only
    // needs access to the component instance and a handler object to fill.
    @Override
    void inject(PushDirectReplyCommentHandler handler);

    @Override
    void inject(CommentsTreeActivity activity);

    @Override
    void inject(FeedCommentsActivity activity);

    // An injected adapter receives its dependencies only after its constructor returns. Anything
    // the adapter's constructor reads from @Inject fields is still unset at that point.
    @Override
    void inject(CommentsAdapter adapter);

    @Override
    void inject(CommentInputFragment fragment);

    @Override
    void inject(CommentOptionsFragment fragment);

    @Override
    void inject(CommentsFragment fragment);

    // Each discovery helper has its own overload, because Java resolves inject by the argument's
    // static type. A helper passed as some shared supertype would match a different overload, or
    // none at all.
    @Override
    void inject(CommentOptionsProfileDiscoveryHelper helper);

    @Override
    void inject(CommentsProfileDiscoveryHelper helper);

    @Override
    void inject(CalendarFragment fragment);

    // This overload takes the common TournamentTableFragment imported at the top. The match
    // module's class with the same simple name has its own overload further down, and the call
    // site's static type decides which overload runs.
    @Override
    void inject(TournamentTableFragment fragment);

    // Activities are instantiated by the Android framework, not by Dagger. That is why they enter
    // the graph through members injection rather than constructor injection.
    @Override
    void inject(MainActivity activity);

    @Override
    void inject(SidebarDelegate delegate);

    // Debug and dev-option screens are injected from the same graph as the regular screens. They
    // therefore see the same @Singleton-scoped instances the rest of the app uses.
    @Override
    void inject(DebugActivity activity);

    @Override
    void inject(DebugDependenciesActivity activity);

    @Override
    void inject(AdsLogFragment fragment);

    @Override
    void inject(DebugBaseUrlDialogFragment fragment);

    @Override
    void inject(DebugGraphqlEndpointFragment fragment);

    @Override
    void inject(DonationsFragment fragment);

    @Override
    void inject(FantasyFragment fragment);

    @Override
    void inject(FeedbackFragment fragment);

    // The favorite tags fragment is filled from the same graph that backs the favorite tags sync
    // manager getter above. If that manager is bound as @Singleton, the fragment and any caller of
    // the getter share one instance.
    @Override
    void inject(FavoriteTagsFragment fragment);

    @Override
    void inject(TransfersFragment fragment);

    @Override
    void inject(TagDetailsActivity activity);

    // TagActivity and PlayerActivity are written with full package names rather than imported. The
    // generated injector treats them exactly like imported types.
    @Override
    void inject(ru.pelrorex.modules.match.ui.activities.TagActivity activity);

    @Override
    void inject(ru.pelrorex.modules.match.ui.activities.PlayerActivity activity);

    @Override
    void inject(TagCalendarFragment fragment);

    @Override
    void inject(TagCustomPageFragment fragment);

    @Override
    void inject(MatchChatFragment fragment);

    @Override
    void inject(MatchCoefsFragment fragment);

    // PlayerCareerFragment and PlayerCareerNewFragment are separate parameter types. Each one gets
    // its members filled only through its own overload.
    @Override
    void inject(PlayerCareerFragment fragment);

    @Override
    void inject(PlayerCareerNewFragment fragment);

    @Override
    void inject(PlayerStatFragment fragment);

    @Override
    void inject(TeamLineUpFragment fragment);

    @Override
    void inject(TeamStatsFragment fragment);

    @Override
    void inject(TeamTableFragment fragment);

    @Override
    void inject(TeamTableHockeyFragment fragment);

    @Override
    void inject(TournamentGroupStageFragment fragment);

    @Override
    void inject(TournamentStatFragment fragment);

    // This type is fully qualified because the simple name TournamentTableFragment already refers
    // to the imported common fragment. Dropping the package would duplicate that earlier signature
    // and fail compilation.
    @Override
    void inject(ru.pelrorex.modules.match.ui.fragments.tournament.TournamentTableFragment fragment);

    @Override
    void inject(UberTournamentCalendarFragment fragment);

    // The view model gets its dependencies through this call, after it has been constructed. Its
    // constructor and any initializer code therefore run before the @Inject fields are assigned.
    void inject(BookmakerViewModel viewModel);

    // Views inflated from layouts are created by the framework. The promo view can reach graph
    // objects only through this overload, once the view itself exists.
    @Override
    void inject(MatchBettingPromoView view);

    @Override
    void inject(OldMatchCenterPageFragment fragment);

    @Override
    void inject(MatchCenterCategoriesSheetFragment fragment);

    @Override
    void inject(MatchCenterDefaultCategoryFragment fragment);

    @Override
    void inject(MatchCenterExtraOptionsFragment fragment);

    @Override
    void inject(MatchCenterFragment fragment);

    @Override
    void inject(MatchCenterOptionsFragment fragment);

    // Each match center page and options fragment is listed separately. Dagger requires a distinct
    // overload per concrete parameter type whose declared members should be injected.
    @Override
    void inject(MatchCenterPageFragment fragment);

    @Override
    void inject(MatchXgDiscoveryHelper helper);

    @Override
    void inject(OptionsXgDiscoveryHelper helper);

    @Override
    void inject(MailActivity activity);

    @Override
    void inject(AuthNotificationFragment fragment);

    @Override
    void inject(NotificationContainerFragment fragment);

    @Override
    void inject(NotificationListFragment fragment);

    @Override
    void inject(OlympicsMedalsFragment fragment);

    @Override
    void inject(OlympicsScheduleSubpageFragment fragment);

    @Override
    void inject(OlympicsTeamFragment fragment);

    @Override
    void inject(RioSchedulePageFragment fragment);

    // This method has no @Override, so the compiler checks it against no parent component. Dagger
    // generates the same injector whether or not a parent also declares it.
    void inject(PlayoffActivity activity);

    @Override
    void inject(MatchSeriesActivity activity);

    @Override
    void inject(PlayoffFragment fragment);

    @Override
    void inject(PlayoffStageFragment fragment);

    // The podcast fragments draw on PodcastsModule and PodcastsViewModelModule, both listed in the
    // module set above. Every binding they request must be resolvable there or in another listed
    // module.
    @Override
    void inject(PodcastsFragment fragment);

    @Override
    void inject(PodcastsListFragment fragment);

    @Override
    void inject(NewPostOptionsBottomSheetDialog dialog);

    // Editor fragments are injected each time the caller invokes this. Calling it again on the
    // same fragment re-assigns its fields: the same objects for @Singleton bindings, and possibly
    // new ones for unscoped bindings.
    @Override
    void inject(PostEditorFragment fragment);

    @Override
    void inject(PostsDraftsFragment fragment);

    @Override
    void inject(MyProfileFlowFragment fragment);

    @Override
    void inject(ProfileFeedFragment fragment);

    @Override
    void inject(ProfileFeedSectionFragment fragment);

    // Profile fragments of all kinds share this graph, so one @Singleton-scoped object is seen
    // identically by every profile screen and by the feature modules that inject it.
    @Override
    void inject(ProfileFragment fragment);

    @Override
    void inject(ProfileInfoFragment fragment);

    @Override
    void inject(ProfileOptionsFragment fragment);

    @Override
    void inject(AmediatekaActivity activity);

    // Subscription purchase screens are injected like other activities. Their dependencies must be
    // bound in PurchasesModule or another listed module for generation to succeed.
    @Override
    void inject(BuySubscriptionActivity activity);

    @Override
    void inject(UniversalSearchFragment fragment);

    @Override
    void inject(MainPreferencesActivity activity);

    @Override
    void inject(CategoriesPushSettingsFragment fragment);

    @Override
    void inject(ChooseCategoriesFragment fragment);

    @Override
    void inject(MainPreferencesFragment fragment);

    @Override
    void inject(OurAppsFragment fragment);

    @Override
    void inject(PushSettingsFragment fragment);

    @Override
    void inject(UiPreferencesFragment fragment);

    // Only members declared on MatchPushPreferencesPageBaseFragment and its supertypes are filled
    // here. A subclass that adds its own @Inject fields and is passed through this overload leaves
    // those fields unset.
    @Override
    void inject(MatchPushPreferencesPageBaseFragment fragment);

    // The same rule applies to the font size preview fragments. Where an argument's static type
    // matches one of the more specific overloads below, Java picks that one, and that type's
    // declared members are injected.
    @Override
    void inject(FontSizeBasePreviewFragment fragment);

    @Override
    void inject(FontSizeCommentsPreviewFragment fragment);

    @Override
    void inject(FontSizeFeedListPreviewFragment fragment);

    @Override
    void inject(FontSizePreferencesFragment fragment);

    // This method is declared without @Override, like the playoff activity overload above. It is
    // generated and called exactly like the annotated ones.
    void inject(NewStatusActivity activity);

    @Override
    void inject(StatusActivity activity);

    @Override
    void inject(NewStatusFragment fragment);

    @Override
    void inject(RightNowFragment fragment);

    @Override
    void inject(StatusFragment fragment);

    @Override
    void inject(StatusTabsFragment fragment);

    @Override
    void inject(StatusesListFragment fragment);

    // Each tour screen, both activities and their fragments, has its own overload. Every class
    // with @Inject members must be named here to be filled.
    @Override
    void inject(NewTourActivity activity);

    @Override
    void inject(SvTourHelloFragment fragment);

    @Override
    void inject(TourAuthFragment fragment);

    @Override
    void inject(TourFavoritesFragment fragment);

    @Override
    void inject(TourFavoritesSearchFragment fragment);

    @Override
    void inject(TourHelloFragment fragment);

    @Override
    void inject(TourPushFragment fragment);

    @Override
    void inject(TourPushHelpDialogFragment fragment);

    // The tournament tour activity and its three fragments are injected independently. Injecting
    // the activity does not inject fragments it hosts, so each fragment must make its own call.
    @Override
    void inject(TournamentTourActivity activity);

    @Override
    void inject(TournamentTourAuthFragment fragment);

    @Override
    void inject(TournamentTourPushFragment fragment);

    @Override
    void inject(TournamentTourTeamsFragment fragment);

    // Verification fragments share the singleton graph, so state held in a @Singleton-scoped
    // binding survives moving between the phone, code and result steps while the component lives.
    @Override
    void inject(VerificationCodeFragment fragment);

    @Override
    void inject(VerificationFlowFragment fragment);

    @Override
    void inject(VerificationPhoneFragment fragment);

    @Override
    void inject(VerificationResultFragment fragment);

    @Override
    void inject(WorldCupCountriesDiscoveryFragment fragment);

    // Helpers, like fragments, have to pass themselves in. Dagger fills the members of objects it
    // receives through these overloads and creates no helper instances on its own.
    @Override
    void inject(WorldCupFabDiscoveryHelper helper);

    // The migration manager is injected like every other target, by assigning only its members
    // annotated @Inject. Any code that runs before this call sees those members unset.
    void inject(MigrationManager migrationManager);
}
