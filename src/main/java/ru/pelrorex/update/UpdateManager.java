/*
 * Runs data migration tasks when the installed version code is higher than the one stored in
 * preferences, then stores the current version. Task instances come from injected providers and
 * are obtained only when update() needs them. One transfer is handed to the task executor instead
 * of being run inline.
 */
package ru.pelrorex.update;

import android.content.Context;
import android.content.pm.PackageInfo;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.update.tasks.ResetRatingCounter;
import ru.pelrorex.update.tasks.ResetSessionCounter;
import ru.pelrorex.update.tasks.TransferBookmarks;
import ru.pelrorex.update.tasks.TransferCookies;
import ru.pelrorex.update.tasks.TransferFavoritesTask;
import ru.pelrorex.update.tasks.UpdateVip;
import ru.pelrorex.modules.core.user.AppPreferences;

public class UpdateManager {

    @Inject protected TaskExecutor executor;
    @Inject protected Provider<UpdateVip> updateVipTasks;
    @Inject protected AppPreferences prefs;
    @Inject protected Provider<ResetRatingCounter> resetRatingTasks;
    @Inject protected Provider<TransferCookies> transferCookiesTasks;
    @Inject protected Provider<ResetSessionCounter> resetSessionsTasks;
    @Inject protected Provider<TransferBookmarks> transferBookmarksTasks;
    @Inject protected Context ctx;


    public void update() {
        int oldVersion = prefs.getAppVersion();
        int newVersion = getAppVersion(ctx);
        // Example: a stored version of 75 and an installed version of 80 run the VIP, rating and
        // session tasks, plus the transfer group if its flag is unset.
        if (newVersion > oldVersion) {
            updateVipTasks.get().run();
            resetRatingTasks.get().run();

            if (oldVersion <= 75) {
                resetSessionsTasks.get().run();
            }

            // The flag limits the transfer group to one completed pass, whatever the version
            // numbers. It is written only after all three calls return, so an exception in any of
            // them leaves it unset.
            if (!prefs.getAdapter().get("updated_to_version_4.0.0", false)) {
                transferCookiesTasks.get().run();
                transferBookmarksTasks.get().run();
                executor.execute(new TransferFavoritesTask(ctx));

                prefs.getAdapter().put("updated_to_version_4.0.0", true);
            }
        }

        // Runs whether or not the version increased, so the stored value follows the installed
        // one; if getAppVersion failed, -1 is stored.
        prefs.setAppVersion(newVersion);
    }

    private static int getAppVersion(Context context) {
        // -1 is returned when the PackageManager lookup throws; it never compares greater than a
        // stored version of -1 or more.
        int version = -1;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pi.versionCode;
        } catch (Exception e) {
            // version stays -1 if the package info is unavailable
        }

        return version;
    }

}
