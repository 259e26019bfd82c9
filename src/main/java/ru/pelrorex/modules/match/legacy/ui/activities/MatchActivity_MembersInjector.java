/*
 * Static setters that place dependencies into MatchActivity's fields one at a time. Each setter
 * assigns its argument straight to the matching field, so those fields must be visible from this
 * package and cannot be final. No setter depends on another, nothing here checks for null or
 * enforces an order, and the activity should be fully injected before it reads these fields.
 * Several fields receive a Provider rather than an instance, so the activity can request a
 * HideNotificationTask or a sport-specific match delegate only when it needs one.
 */
package ru.pelrorex.modules.match.legacy.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingBuilder;
import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager;
import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.core.tasks.push.HideNotificationTask;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.match.legacy.ui.delegates.ChatDelegate;
import ru.pelrorex.modules.match.legacy.ui.delegates.match.FootballMatchDelegate;
import ru.pelrorex.modules.match.legacy.ui.delegates.match.HockeyMatchDelegate;
import ru.pelrorex.modules.match.repository.BookmakerCoefsRepository;
import ru.pelrorex.modules.match.repository.MatchRepository;

public final class MatchActivity_MembersInjector {
    public static void injectAppPrefs(MatchActivity instance, AppPreferences appPrefs) {
        instance.appPrefs = appPrefs;
    }

    /**
     * The method name keeps the field's leading underscore as it stands, so callers must use this
     * exact name.
     */
    public static void inject_chatDelegate(MatchActivity instance, ChatDelegate _chatDelegate) {
        instance._chatDelegate = _chatDelegate;
    }

    public static void injectFavMatchManager(MatchActivity instance,
                                             FavoriteMatchesManager favMatchManager) {
        instance.favMatchManager = favMatchManager;
    }

    public static void injectCategoriesManager(MatchActivity instance,
                                               CategoriesManager categoriesManager) {
        instance.categoriesManager = categoriesManager;
    }

    public static void injectHideNotificationTasks(MatchActivity instance,
                                                   Provider<HideNotificationTask> hideNotificationTasks) {
        // Stored as a Provider so the activity can call get() each time it needs a task instead of
        // keeping one fixed task.
        instance.hideNotificationTasks = hideNotificationTasks;
    }

    public static void injectMatchRepository(MatchActivity instance, MatchRepository matchRepository
    ) {
        instance.matchRepository = matchRepository;
    }

    public static void injectCoefsRepository(MatchActivity instance,
                                             BookmakerCoefsRepository coefsRepository) {
        instance.coefsRepository = coefsRepository;
    }

    /**
     * A factory is injected rather than a builder, so the activity creates targeting builders
     * itself.
     */
    public static void injectSpecialTargetingBuilderFactory(MatchActivity instance,
                                                            SpecialTargetingBuilder.Factory specialTargetingBuilderFactory) {
        instance.specialTargetingBuilderFactory = specialTargetingBuilderFactory;
    }

    /**
     * Both delegate providers are injected, and the activity chooses which one to call get() on
     * for the sport of the match.
     */
    public static void injectFootballDelegateProvider(MatchActivity instance,
                                                      Provider<FootballMatchDelegate> footballDelegateProvider) {
        instance.footballDelegateProvider = footballDelegateProvider;
    }

    public static void injectHockeyDelegateProvider(MatchActivity instance,
                                                    Provider<HockeyMatchDelegate> hockeyDelegateProvider) {
        instance.hockeyDelegateProvider = hockeyDelegateProvider;
    }

    public static void injectLanguageFeatures(MatchActivity instance,
                                              LanguageFeatures languageFeatures) {
        instance.languageFeatures = languageFeatures;
    }
}
