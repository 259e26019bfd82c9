/*
 * Shows push notification settings from a subclass's XML, stored in the "push_preferences" shared
 * preferences file. Below them it lists the user's favorites for the subclass's category as
 * removable subscriptions. On binding, it starts a LoadFavoritesByTypeTask and keeps its token,
 * and the event subscriber accepts only the matching result and rebuilds the list. Deleting an
 * entry hides it at once and offers undo in a snackbar. The removal reaches the favorites manager
 * when the snackbar closes any other way, when another entry is deleted, or when the fragment is
 * destroyed. removedPreference is the single pending deletion shared by these paths.
 */
package ru.pelrorex.ui.fragments.preferences.push;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.design.widget.Snackbar;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceCategory;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.view.View;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.R;
import ru.pelrorex.SportsApplication;
import ru.pelrorex.domain.manager.AsyncFavManager;
import ru.pelrorex.domain.model.Favorite;
import ru.pelrorex.events.EventManager;
import ru.pelrorex.modules.core.events.Subscriber;
import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.task.fav.LoadFavoritesByTypeTask;
import ru.pelrorex.ui.preferences.SubscriptionPreference;
import ru.pelrorex.ui.util.DateTimeUtils;

public abstract class PushesPageBaseFragment extends PreferenceFragmentCompat {

    @Inject protected Provider<LoadFavoritesByTypeTask> favoritesTasks;
    @Inject protected AsyncFavManager favManager;
    @Inject protected EventManager eventManager;
    @Inject protected TaskExecutor executor;
    /**
     * Token of the latest favorites load; results carrying any other token are dropped.
     */
    private int favoritesTaskToken;
    private PreferenceCategory subscriptionsCategory;
    /**
     * Whether subscriptionsCategory is on the screen. The field keeps the category even after it
     * is taken off when emptied.
     */
    private boolean subscriptionsCategoryAdded;
    private SubscriptionPreference removedPreference;

    private final Subscriber favoritesSubscriber = new Subscriber() {
        public void onEventMainThread(LoadFavoritesByTypeTask.Event event) {
            if (favoritesTaskToken == event.getToken()) {
                if (!event.isError()) {
                    List<Favorite> favorites = event.getValue();
                    // An empty or failed result leaves any category already shown unchanged.
                    if (favorites.size() > 0) {
                        Context context = getPreferenceManager().getContext();
                        if (subscriptionsCategory != null) {
                            // Taking off the old category before adding a new one keeps repeated
                            // loads from stacking duplicate lists.
                            getPreferenceScreen().removePreference(subscriptionsCategory);
                        }
                        subscriptionsCategory = buildSubscriptionsCategory(context);
                        getPreferenceScreen().addPreference(subscriptionsCategory);
                        subscriptionsCategoryAdded = true;

                        int position = 0;
                        // The summary shows only a short date; the time of day in
                        // favorite.getTime() is not shown.
                        DateFormat dateTimeInstance = DateFormat.getDateInstance(DateFormat.SHORT);
                        for (Favorite favorite : favorites) {
                            Preference preference = new SubscriptionPreference(context, favorite.getObjectId(), callbacks);
                            preference.setTitle(favorite.getName());
                            preference.setSummary(dateTimeInstance.format(new Date(favorite.getTime())));
                            preference.setIcon(R.drawable.ic_remove_subscription);
                            preference.setLayoutResource(R.layout.preference_subscription);
                            // Explicit order values keep entries in the order the task returned
                            // them.
                            preference.setOrder(position++);
                            subscriptionsCategory.addPreference(preference);
                        }
                    }
                }
            }
        }
    };

    private SubscriptionPreference.Callbacks callbacks = new SubscriptionPreference.Callbacks() {
        @Override public void onDelete(SubscriptionPreference pref) {
            // Delete clicks that arrive once the fragment is no longer added are ignored, since
            // the screen and list view are then not usable.
            if (isAdded()) {
                subscriptionsCategory.removePreference(pref);
                // Only one pending removal is held. Deleting another before the snackbar closes
                // commits the first.
                removeSubscription();
                removedPreference = pref;
                // Once the last entry is gone, the empty category leaves the screen but stays in
                // the field, so undo can put it back.
                if (subscriptionsCategory.getPreferenceCount() == 0) {
                    getPreferenceScreen().removePreference(subscriptionsCategory);
                    subscriptionsCategoryAdded = false;
                }
                // The snackbar's action undoes the deletion, and its callback commits it when it
                // closes another way.
                Snackbar.make(getListView(), R.string.snack_bar_message, Snackbar.LENGTH_LONG)
                    .setAction(R.string.snack_bar_cancel, snackbarAction)
                    .setCallback(snackbarCallback)
                    .show();
            }
        }
    };

    private View.OnClickListener snackbarAction = new View.OnClickListener() {
        @Override public void onClick(View v) {
            // Undo: puts the pending entry back instead of removing the favorite.
            restorePreference();
        }
    };

    private Snackbar.Callback snackbarCallback = new Snackbar.Callback() {
        @Override public void onDismissed(Snackbar snackbar, int event) {
            // Any dismissal except pressing the action or a newer snackbar replacing this one, such
            // as a timeout or swipe, commits the removal.
            if (event != DISMISS_EVENT_ACTION && event != DISMISS_EVENT_CONSECUTIVE) {
                removeSubscription();
            }
        }
    };

    /**
     * Injection and subscriber registration come before super.onCreate, so injected fields are set
     * before any callback it triggers. The method is final, so subclasses cannot skip this.
     */
    @CallSuper @Override public final void onCreate(Bundle savedInstanceState) {
        SportsApplication app = (SportsApplication) getActivity().getApplication();
        app.component().inject(this);
        eventManager.register(favoritesSubscriber);
        super.onCreate(savedInstanceState);
    }

    @CallSuper @Override public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The file name is set before the XML is inflated, so these preferences read and write
        // "push_preferences" instead of the default file.
        getPreferenceManager().setSharedPreferencesName("push_preferences");
        addPreferencesFromResource(getPreferencesXmlResource());
    }

    @Override protected final void onBindPreferences() {
        eventManager.register(favoritesSubscriber);
        // Loads favorites of type 1 for this page's category, using the start of the current day
        // in milliseconds as a time bound. The returned token is how the subscriber recognises
        // this load's result.
        favoritesTaskToken = executor.execute(favoritesTasks.get().withParams(1, getFavoritesCategory(), DateTimeUtils.startOfCurrentDay().getTimeInMillis()));
        // hide divider
        setDividerHeight(0);
    }

    /**
     * Sends the pending deletion with the same type 1 and category as the load, then clears it so
     * the removal is sent only once.
     */
    private void removeSubscription() {
        if (removedPreference != null) {
            favManager.remove(1, getFavoritesCategory(), removedPreference.matchId);
            removedPreference = null;
        }
    }

    /**
     * Re-adds the category to the screen if it had been taken off when it emptied, then returns
     * the entry to it.
     */
    private void restorePreference() {
        if (removedPreference != null) {
            if (!subscriptionsCategoryAdded) {
                getPreferenceScreen().addPreference(subscriptionsCategory);
            }
            subscriptionsCategory.addPreference(removedPreference);
            removedPreference = null;
        }
    }

    private static PreferenceCategory buildSubscriptionsCategory(Context context) {
        PreferenceCategory category = new PreferenceCategory(context);
        category.setTitle(R.string.subscription_caption);
        category.setLayoutResource(R.layout.preference_category_subscriptions);
        return category;
    }

    /**
     * A pending deletion is committed before unregistering, so an undo left open at destruction
     * still removes the favorite.
     */
    @Override public void onDestroy() {
        removeSubscription();
        eventManager.unregister(favoritesSubscriber);
        super.onDestroy();
    }

    /* Property Abstracts */
    protected abstract int getPreferencesXmlResource();
    /**
     * Subclasses supply the preference XML resource and the favorites category id, which is used
     * both to load and to remove favorites.
     */
    protected abstract int getFavoritesCategory();
}
