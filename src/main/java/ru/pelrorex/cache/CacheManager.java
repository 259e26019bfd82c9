/*
 * Refreshes the app's cached data and reports the outcome as a DataCachedEvent. checkAndUpdate
 * registers this object on the event bus, runs the facts task only when the last full cache is
 * more than a day old, and runs the geo and categories tasks on every call. Completion events set
 * two readiness flags, and once both are set the cache time is stored, a success event is posted
 * and the object unregisters. A failed categories event posts a failure event instead. A
 * successful categories event first saves up to three favourite categories, once per stored
 * preferences, and on first launch reports favourite ids to analytics.
 */
package ru.pelrorex.cache;

import android.text.format.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.analytics.UserProperties;
import ru.pelrorex.modules.core.cache.DataCachedEvent;
import ru.pelrorex.modules.core.cache.ICacheManager;
import ru.pelrorex.modules.core.db.CategoriesManager;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.events.EventManager;
import ru.pelrorex.modules.core.tasks.CacheCategoriesTask;
import ru.pelrorex.modules.core.tasks.DetectGeoTask;
import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.core.user.SessionManager;
import ru.pelrorex.modules.match.tasks.CacheFactsTask;
import ru.pelrorex.modules.storage.model.categories.Category;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.utils.text.TextUtils;

import rx.Observable;

import timber.log.Timber;

public class CacheManager implements ICacheManager {

    /**
     * Both preference keys are stored as MD5 hashes of readable names and are read and written
     * only through prefs.getAdapter().
     */
    private static final String KEY_LAST_CACHE_TIME = TextUtils.md5("key_last_cache_time");
    private static final String KEY_DEFAULT_CATEGORIES_SAVED = TextUtils.md5("key_default_categories_saved");

    /**
     * These are Providers, so each checkAndUpdate call asks for a task object at the moment it
     * hands one to the executor.
     */
    @Inject Provider<DetectGeoTask> geoTasks;
    @Inject Provider<CacheFactsTask> factsTasks;
    @Inject Provider<CacheCategoriesTask> categoriesTasks;

    @Inject AppPreferences prefs;

    @Inject EventManager eventManager;
    @Inject CategoriesManager categoriesManager;
    @Inject TaskExecutor executor;
    @Inject Analytics analytics;
    @Inject SessionManager sessionManager;

    /**
     * These flags are shared by checkAndUpdate and both event handlers, and success needs both to
     * be true; nothing in this class resets them.
     */
    private boolean factsReady;
    private boolean categoriesReady;

    /**
     * The cast requires injector.component() to be an AppComponent, or construction throws
     * ClassCastException.
     */
    public CacheManager(Injector injector) {
        ((AppComponent)injector.component()).inject(this);
    }

    @Override
    public void checkAndUpdate() {
        long now = Calendar.getInstance().getTimeInMillis();
        // A missing key gives 0, so the age is huge and the facts task runs; for example now =
        // 90,000,000 gives 90,000,000 > 86,400,000.
        long lastCacheTime = prefs.getAdapter().get(KEY_LAST_CACHE_TIME, 0L);

        // Registration comes before any task starts and before checkSuccess, so early events are
        // not missed and the unregister inside checkSuccess has something to undo.
        eventManager.register(this);

        // The test is strictly greater than, so a cache exactly one day old still counts as fresh.
        if (now - lastCacheTime > DateUtils.DAY_IN_MILLIS) {
            executor.execute(factsTasks.get());
        } else {
            factsReady = true;
            checkSuccess();
        }

        // Geo and categories tasks run whatever the cache age is.
        executor.execute(geoTasks.get());
        executor.execute(categoriesTasks.get());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CacheFactsTask.Event event) {
        factsReady = true;
        checkSuccess();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CacheCategoriesTask.Event event) {
        // An error leaves categoriesReady false, so this round cannot report success.
        if (event.isError()) {
            reportFail();
        } else {
            saveDefaultCategoriesIfNeed(event.getValue());
            categoriesReady = true;
            checkSuccess();
        }
    }

    private void checkSuccess() {
        if (factsReady && categoriesReady) {
            // The timestamp is written only after both parts are ready, so the next age check
            // measures from the last full success.
            prefs.getAdapter().put(KEY_LAST_CACHE_TIME, Calendar.getInstance().getTimeInMillis());
            eventManager.post(new DataCachedEvent(true));
            eventManager.unregister(this);
        }
    }

    private void reportFail() {
        eventManager.post(new DataCachedEvent(false));
    }

    private void saveDefaultCategoriesIfNeed(List<Category> value) {
        boolean needToSave = !prefs.getAdapter().get(KEY_DEFAULT_CATEGORIES_SAVED, false);

        if (needToSave && !CollectionUtils.isEmpty(value)) {
            // Caps the count at three, for example 5 categories give 3 and 2 give 2.
            int categoriesCount = value.size() >= 3 ? 3 : value.size();

            List<Observable<Category>> saveInitialCategoriesObservable = new ArrayList<>();

            for (int i = 0; i < categoriesCount; i ++) {
                final Category category = value.get(i);

                final Observable<Category> observable = categoriesManager.addFavouriteCategory(category);

                saveInitialCategoriesObservable.add(observable);
            }

            // concat subscribes to the save observables one after another in list order, and
            // toList delivers the saved categories as one list once all complete; any error is
            // only logged.
            Observable.concat(saveInitialCategoriesObservable)
                    .doOnNext(category -> Timber.d("save initial category %s", category))
                    .toList()
                    .subscribe(categoryList -> {

                        if (sessionManager.isFirstLaunch()) {

                            Long[] favoriteIds  = categoriesManager.getCategoriesIds(categoryList);

                            String idsInOneString = StringUtils.appendThroughCommas(favoriteIds);

                            analytics.trackProperty(UserProperties.FAVORITES_SPORTS, idsInOneString);
                        }

                        Timber.d("saved initial categories %d", categoryList.size());

                    }, throwable -> Timber.e(throwable));

            // The flag is written as soon as subscribe returns, whatever the saves' outcome, so
            // later calls take the else branch.
            prefs.getAdapter().put(KEY_DEFAULT_CATEGORIES_SAVED, true);

        } else {

            // Reached when defaults were saved before or the list is null or empty; the ids come
            // from the favourites already stored.
            if(sessionManager.isFirstLaunch()) {

                Long[] favoriteIds  = categoriesManager.getFavoriteCategoriesIds();

                String idsInOneString = StringUtils.appendThroughCommas(favoriteIds);

                analytics.trackProperty(UserProperties.FAVORITES_SPORTS, idsInOneString);
            }
        }

    }
}
