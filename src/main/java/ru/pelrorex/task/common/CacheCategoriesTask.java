/*
 * Keeps a local category store filled from the sports API, refreshing it at most about once a day.
 * run reads the stored timestamp and checks whether the store is empty. It then either logs that
 * nothing is needed, or fetches, saves and re-stamps the categories. A failed HTTP status raises
 * NetworkException instead of returning. Each event this task builds is marked sticky.
 */
package ru.pelrorex.task.common;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.api.model.Category;
import ru.pelrorex.db.CategoriesManager;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.events.imp.UpdateCategoriesEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.util.Logger;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.util.exceptions.NetworkException;

public class CacheCategoriesTask extends TaskBase<Boolean> {
    private CategoriesManager mCategoriesManager;
    private AppPreferences mPreferences;
    private SportsApi mApi;

    @Inject
    public CacheCategoriesTask(CategoriesManager categoriesManager, AppPreferences preferences, SportsApi api) {
        mCategoriesManager = categoriesManager;
        mPreferences = preferences;
        mApi = api;
    }

    @Override
    protected BaseEvent<Boolean> buildEvent() {
        UpdateCategoriesEvent event = new UpdateCategoriesEvent();
        event.setSticky(true);
        return event;
    }

    @Override
    public Boolean run(TaskContext context) throws Exception {
        // A missing key yields 0, so the first run sees an age far above one day and fetches.
        long cacheTime = mPreferences.getAdapter().get("cache_time_categories", 0L);
        long timeMs = Calendar.getInstance().getTimeInMillis();

        // cached categories are considered fresh for one day
        if (mCategoriesManager.isEmpty() == false && (timeMs - cacheTime) < 86400000L) {
            Logger.debug("sportsru", "Categories are up to date.");
        } else {
            Logger.debug("sportsru", "Start categories update...");

            Response<List<Category>> response = mApi.getCategories().execute();

            if (response.isSuccessful() == false) {
                throw new NetworkException("Failed to update categories. Server sent status code " + response.code());
            }

            List<Category> categories = response.body();

            mCategoriesManager.saveAll(categories);
            // The stamp is written only after saveAll, so a thrown status error leaves the old
            // stamp in place and the next run retries.
            mPreferences.getAdapter().put("cache_time_categories", Calendar.getInstance().getTimeInMillis());

            Logger.debug("sportsru", "Categories updated successfully.");
        }

        return true;
    }
}
