/*
 * Drives startup caching: checkCategoriesAndUpdate either trusts a category cache under one day
 * old or runs the facts and categories tasks. It also starts geo detection, favourites and friends
 * sync, and tournament loading for ETALON_SPORT. Task events, the tournament callback and the
 * country-driven start step set readiness flags and then call checkSuccess. Once every required
 * flag is set, checkSuccess stores the cache time, unregisters and emits a success
 * DataCachedEvent; exhausted retries emit one saying whether an older cache exists. A fresh
 * category list is then reconciled with favourites: defaults, new categories, removed categories
 * and a one-time Kazakhstan favourite.
 */
package ru.pelrorex.cache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.analytics.UserProperties;
import ru.pelrorex.modules.core.cache.DataCachedEvent;
import ru.pelrorex.modules.core.cache.IInitializationManager;
import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.config.ServerConfig;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.app.ApplicationType;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.events.EventManager;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.favorites.FavoritesSyncManager;
import ru.pelrorex.modules.core.friends.FriendsManager;
import ru.pelrorex.modules.core.repositories.model.GeoCountry;
import ru.pelrorex.modules.core.tasks.CacheCategoriesTask;
import ru.pelrorex.modules.core.tasks.DetectGeoTask;
import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.core.user.PreferencesAdapter;
import ru.pelrorex.modules.core.user.SessionManager;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.legacy.tasks.CacheFactsTask;
import ru.pelrorex.modules.storage.model.categories.Category;
import ru.pelrorex.modules.storage.model.categories.FavouriteCategory;
import ru.pelrorex.modules.storage.model.tournament.Tournament;
import ru.pelrorex.modules.utils.text.StringUtils;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

import timber.log.Timber;

// todo рефакторинг
public class InitializationManager implements IInitializationManager {
    /**
     * Collaborators are filled in by the constructor's inject call; they are package-private
     * because Dagger field injection cannot set private fields.
     */
    @Inject
    TaskExecutor executor;
    @Inject
    EventManager eventManager;
    /**
     * Providers rather than instances, so each get() supplies the task object for one run; the
     * category retry path calls get() again per attempt.
     */
    @Inject
    Provider<DetectGeoTask> geoTasks;
    @Inject
    Provider<CacheFactsTask> factsTasks;
    @Inject
    Provider<CacheCategoriesTask> categoriesTasks;
    @Inject
    CategoriesManager categoriesManager;
    @Inject
    SessionManager sessionManager;
    @Inject
    FavoritesSyncManager syncManager;
    @Inject
    FriendsManager friendsManager;
    @Inject
    ApplicationConfig appConfig;
    @Inject
    TournamentsManager tournamentsManager;
    @Inject
    FavoritesManager favManager;
    @Inject
    AppPreferences prefs;
    @Inject
    Analytics analytics;
    @Inject
    ServerConfig serverConfig;

    /**
     * Preference keys are MD5 hashes of readable names, so changing a name string changes the key
     * and loses values stored under the old one.
     */
    private static final String KEY_LAST_CACHE_TIME = StringUtils.md5("key_last_cache_time");
    private static final String KEY_DEFAULT_CATEGORIES_SAVED = StringUtils.md5("key_default_categories_saved");
    private static final String KEY_KZ_CHECKED = StringUtils.md5("key_kz_checked");

    /**
     * Readiness flags are only ever set to true; checkSuccess needs facts and categories, plus
     * tournaments for ETALON_SPORT.
     */
    private boolean factsReady;
    private boolean categoriesReady;
    /**
     * Attempt budgets: tries counts category task runs (3 means the first run plus two retries),
     * and triesToStart counts country subscriptions in start.
     */
    private int tries = 3;
    private int triesToStart = 3;
    private boolean tournamentsReady;

    /**
     * PublishSubject only delivers to current subscribers, so a listener must subscribe before
     * checkCategoriesAndUpdate, whose fresh-cache path can emit synchronously.
     */
    private PublishSubject<DataCachedEvent> dataCachedEventSubject = PublishSubject.create();
    /**
     * Country subscription, held so the start callback can cancel it after its first value.
     */
    private Subscription subscription;

    /**
     * Fields stay null until this inject call returns; the injector's component must be an
     * AppComponent or the cast throws ClassCastException.
     */
    public InitializationManager(Injector injector) {
        ((AppComponent) injector.component()).inject(this);
    }


    @Override
    public void checkCategoriesAndUpdate() {
        // lastCacheTime defaults to 0 when never stored, so the age check fails and a full load
        // runs on first start.
        long now = Calendar.getInstance().getTimeInMillis();
        long lastCacheTime = prefs.getAdapter().get(KEY_LAST_CACHE_TIME, 0L);

        // Registering before any task starts ensures their completion events reach the onEvent
        // handlers.
        eventManager.register(this);

        // cached data is considered fresh for one day
        boolean cachedRecent = categoriesManager.isCached() && (now-lastCacheTime) <= 86400000L;

        // Example: cached at 10:00 and now 09:00 the next day gives 82,800,000 ms, within
        // 86,400,000, so the tasks are skipped; two hours later they run.
        if(cachedRecent) {
            factsReady = true;
            categoriesReady = true;
            checkSuccess();
        } else {
            // Only the stale path runs the facts and categories tasks; their events later flip
            // factsReady and categoriesReady.
            executor.execute(factsTasks.get());
            getCategories();
        }

        // Geo detection and both syncs run on either path and are not part of the readiness check.
        executor.execute(geoTasks.get());
        syncManager.sync();
        friendsManager.sync();

        // A tournament failure goes straight to reportFail with no retry; other application types
        // never load tournaments and never wait on tournamentsReady.
        if(appConfig.getApplicationType() == ApplicationType.ETALON_SPORT)
            tournamentsManager.loadTournaments()
                    .subscribe(this::onTournamentsLoaded, e -> reportFail());
    }

    /**
     * Hands the list to tournamentsManager before marking tournaments ready, so success is only
     * signalled after finishInit.
     */
    private void onTournamentsLoaded(List<Tournament> list) {
        tournamentsManager.finishInit(list);
        tournamentsReady = true;
        checkSuccess();
    }

    @Override
    public PublishSubject<DataCachedEvent> getDataCacheEventSubject() {
        return dataCachedEventSubject;
    }

    /**
     * EventBus delivers this on the main thread; any facts task event counts as ready, with no
     * error check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CacheFactsTask.Event event) {
        factsReady = true;
        checkSuccess();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CacheCategoriesTask.Event event) {
        // Example with tries = 3: the first error leaves 2 and retries, the second leaves 1 and
        // retries, the third leaves 0 and reports failure.
        if (event.isError()){
            tries--;

            if(tries > 0) {
                getCategories();
            } else {
                reportFail();
            }
        } else {
            // A successful load continues in start, which still waits for a country before
            // categoriesReady is set.
            start(event);
        }
    }

    /**
     * Waits for one country value, then reconciles the loaded categories with favourites;
     * saveDefaultCategoriesIfNeed runs first because it may set KEY_KZ_CHECKED, which makes
     * addKazakhstanIfNeeded skip.
     */
    private void start(CacheCategoriesTask.Event event) {
        subscription = serverConfig.getCountrySubject()
                .subscribe(country -> {
                    // Cancelling after the first country stops later emissions from rerunning
                    // reconciliation; subscription is still null if the subject emits during
                    // subscribe, hence the check.
                    if (subscription != null) subscription.unsubscribe();

                    saveDefaultCategoriesIfNeed(event.getValue(), country);
                    checkForNewCategories(event.getValue());
                    checkForRemovedCategories(event.getValue());
                    addKazakhstanIfNeeded(event.getValue(), country);

                    categoriesReady = true;
                    checkSuccess();
                }, t -> {
                    // retry a limited number of times before reporting failure
                    Timber.e(t);
                    // Each error resubscribes with the same event; with triesToStart = 3 the third
                    // error reports failure.
                    triesToStart--;
                    if (triesToStart > 0) start(event);
                    else reportFail();
                });
    }

    /**
     * Takes a new task from the provider each time, so a retry does not reuse the failed task
     * object.
     */
    private void getCategories() {
        executor.execute(categoriesTasks.get());
    }

    /**
     * Called from several callbacks; only when all required flags are true does it record the
     * cache time and emit success.
     */
    private void checkSuccess() {
        boolean dataReady = factsReady && categoriesReady;
        if(appConfig.getApplicationType() == ApplicationType.ETALON_SPORT) {
            dataReady = dataReady && tournamentsReady;
        }
        if(dataReady) {
            // The next checkCategoriesAndUpdate measures cache age from this timestamp, which is
            // refreshed even when the cached path was taken.
            prefs.getAdapter().put(KEY_LAST_CACHE_TIME, Calendar.getInstance().getTimeInMillis());
            // Unregistering stops further task events from reaching this object.
            eventManager.unregister(this);

            dataCachedEventSubject.onNext(new DataCachedEvent(Boolean.TRUE));
        }
    }

    /**
     * Emits true when an older category cache exists, so listeners can carry on with stale data,
     * and false otherwise.
     */
    private void reportFail() {
        dataCachedEventSubject.onNext(new DataCachedEvent(categoriesManager.isCached()));
    }

    /**
     * Runs once per install: KEY_KZ_CHECKED is set at the end whatever the country, so non-KZ
     * users are never checked again.
     */
    private void addKazakhstanIfNeeded(List<Category> categories, GeoCountry country) {
        PreferencesAdapter prefsAdapter = prefs.getAdapter();

        if (!prefsAdapter.get(KEY_KZ_CHECKED, false)) {

            if (country == GeoCountry.KZ) {
                List<Long> existingFavorites = Arrays.asList(categoriesManager.getFavoriteCategoriesIds());
                Category kazakhstan = null;
                boolean hasKazakhstan = false;

                // Scans every favourite id; hasKazakhstan ends true if any id matches.
                for (Long id:existingFavorites) {
                    if(id == Categories.KAZAKHSTAN.id) hasKazakhstan = true;
                }

                if (!hasKazakhstan) {
                    // Collects existing favourites in the order of the fresh category list;
                    // favourite ids absent from that list are not carried into the saved order.
                    List<Category> favouriteOrder = new LinkedList<>();

                    for (Category c : categories) {
                        if (existingFavorites.contains(c.getId())) favouriteOrder.add(c);
                        if (c.getId() == Categories.KAZAKHSTAN.id) kazakhstan = c;
                    }

                    if (kazakhstan != null) {
                        // Kazakhstan goes first, and the LinkedHashSet below keeps this order in
                        // the set passed to saveFavoriteCategories.
                        favouriteOrder.add(0, kazakhstan);

                        Observable.from(favouriteOrder)
                                .map((c) -> new FavouriteCategory(c.getId(), c))
                                .toList()
                                .map(LinkedHashSet::new)
                                .flatMap(favorites -> categoriesManager.saveFavoriteCategories(favorites).toObservable())
                                .subscribe(v -> {}, Timber::e);
                    }
                }
            }
            // Written without waiting for the asynchronous save, whose errors are only logged.
            prefsAdapter.put(KEY_KZ_CHECKED, true);
        }
    }

    /**
     * Seeds favourites once per install with up to three leading categories, plus Kazakhstan first
     * for KZ users; an empty or null list leaves the flag unset so a later run can try again.
     */
    private void saveDefaultCategoriesIfNeed(List<Category> values, GeoCountry country) {
        PreferencesAdapter prefsAdapter = prefs.getAdapter();

        if (!prefsAdapter.get(KEY_DEFAULT_CATEGORIES_SAVED, false)
                && !CollectionUtils.emptyOrNull(values)) {

            // max = min(size, 3): five categories give 3, two give 2.
            int max = values.size() < 3 ? values.size() : 3;
            List<Observable<Category>> defaults = new ArrayList<>();

            if (country == GeoCountry.KZ) {
                for (Category category : values) {
                    if (category.getId() == Categories.KAZAKHSTAN.id) {
                        // Marking KZ checked here is what stops addKazakhstanIfNeeded from adding
                        // Kazakhstan again later in start.
                        defaults.add(categoriesManager.addFavouriteCategory(category));

                        prefs.getAdapter().put(KEY_KZ_CHECKED, true);
                        break;
                    }
                }
            }

            for (int i = 0; i < max; i++) {
                Category category = values.get(i);
                defaults.add(categoriesManager.addFavouriteCategory(category));
            }

            // concat subscribes to the add observables one after another in list order, and toList
            // gathers the saved categories for the analytics property.
            Observable.concat(defaults)
                    .doOnNext(category -> Timber.d("save initial category %s", category))
                    .toList()
                    .subscribe(categories -> {
                        if (sessionManager.isFirstLaunch()) {
                            String favoritesStr = StringUtils.concatThroughDivider(",",
                                    categoriesManager.getCategoriesIds(categories));
                            analytics.trackProperty(UserProperties.FAVORITES_SPORTS, favoritesStr);
                        }
                        Timber.d("saved initial categories %d", categories.size());
                    }, Timber::e);

            // The flag is written right after subscribing, not after the saves complete.
            prefsAdapter.put(KEY_DEFAULT_CATEGORIES_SAVED, true);
        } else if (sessionManager.isFirstLaunch()) {
            String favoritesStr = StringUtils.concatThroughDivider(",", categoriesManager.getFavoriteCategoriesIds());
            analytics.trackProperty(UserProperties.FAVORITES_SPORTS, favoritesStr);
        }
    }

    /**
     * Adds each category flagged new to favourites once, remembering its id in preferences;
     * example: stored [7], new category 9 is added giving [7, 9], and if 7 is no longer new it
     * drops to [9], so it is added again if later flagged new.
     */
    private void checkForNewCategories(List<Category> categories) {
        List<Long> addedIds = prefs.getAlreadyAddedCategories();

        for (Category category : categories) {
            if(category.isNewCategory()) {
                if(!addedIds.contains(category.getId())) {
                    categoriesManager.addFavouriteCategory(category)
                            .subscribe(category1 -> Timber.d("Added new category to favourites: %s", category1.getName()));
                    addedIds.add(category.getId());
                }
            } else {
                addedIds.remove(category.getId());
                Timber.d("Category %s is not marked as new", category.getName());
            }
        }

        // The list is written back even when nothing changed.
        prefs.setAlreadAddedCategores(addedIds);
    }

    /**
     * Compares ids of the stored category list with the fresh one and drops favourites whose ids
     * disappeared; example: stored [1, 2, 3] and fresh [1, 3] removes favourite 2.
     */
    private void checkForRemovedCategories(List<Category> categories) {
        List<Long> oldIds = CollectionUtils.toArrayList(categoriesManager.getCategoriesIds(categoriesManager.getList()));
        List<Long> actualIds = CollectionUtils.toArrayList(categoriesManager.getCategoriesIds(categories));
        List<Long> removedIds = new ArrayList<>();

        for (Long id : oldIds) {
            if(!actualIds.contains(id)) {
                removedIds.add(id);
            }
        }

        for (Long id : removedIds) {
            categoriesManager.removeFavouriteCategoryById(id);
        }
    }
}
