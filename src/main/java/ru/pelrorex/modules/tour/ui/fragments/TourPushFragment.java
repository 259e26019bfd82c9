/*
 * Shows the tour's push-notification step: four switches for main news, comment replies, base
 * match events and advanced match events, whose states live in checkedItems. Saved state restores
 * the array, and a posted initItems sets the switches from it before attaching the shared listener
 * that writes changes back. Next advances the tour, while skip unchecks all four switches and
 * advances after 500 ms. On every stop, savePushSetting maps the four flags onto general push
 * toggles and per-event preference keys, then asks PushManager to update and tracks the enabled
 * flags.
 */
package ru.pelrorex.modules.tour.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import ru.pelrorex.modules.core.analytics.PushFlagsTracker;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.push.PushEventType;
import ru.pelrorex.modules.core.push.PushManager;
import ru.pelrorex.modules.core.push.PushPreferences;
import ru.pelrorex.modules.core.ui.view.SwitchTextView;
import ru.pelrorex.modules.tour.R;
import ru.pelrorex.modules.tour.databinding.FragmentTourPushBinding;
import ru.pelrorex.modules.tour.di.TourComponent;

public class TourPushFragment extends TourFragment {
    @Inject PushManager pushManager;
    @Inject PushPreferences pushPreferences;
    @Inject PushFlagsTracker pushFlagsTracker;

    /**
     * Index order: 0 main news, 1 comment replies, 2 base notifications, 3 advanced notifications.
     * The first three default to on.
     */
    private boolean[] checkedItems = {true, true, true, false};
    private FragmentTourPushBinding binding;
    private String screenName;
    /**
     * One listener serves all four switches and routes by view id to the setter that updates the
     * matching index; other ids are ignored.
     */
    private final SwitchTextView.OnCheckedChangeListener onCheckedChangeListener = (v, isChecked) -> {
        int id = v.getId();
        if (id == R.id.main_news) {
            mainNewsChecked(isChecked);
        } else if (id == R.id.comment_replies) {
            commentRepliesChecked(isChecked);
        } else if (id == R.id.base_notifications) {
            baseNotificationsChecked(isChecked);
        } else if (id == R.id.advanced_notifications) {
            advancedNotificationsChecked(isChecked);
        }
    };

    public static TourPushFragment newInstance(String screenName) {
        Bundle args = new Bundle();
        // This key differs from the "screen_name" key used by TourAuthFragment, and onCreate reads
        // it back.
        args.putString("arg_screen_name", screenName);
        TourPushFragment fragment = new TourPushFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void inject(Injector injector) {
        TourComponent component = (TourComponent) injector.component();
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            screenName = getArguments().getString("arg_screen_name");
        }
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTourPushBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void viewCreated(View view, Bundle savedInstanceState) {
        setTitle(R.string.tour_setup_push_messages);
        setSubtitle(R.string.tour_choose_what_you_want_to_receive);

        // A missing array leaves the defaults, or whatever the field already holds, in place.
        if (savedInstanceState != null) {
            boolean[] savedChecked = savedInstanceState.getBooleanArray("checked_items");
            if (savedChecked != null) {
                checkedItems = savedChecked;
            }
        }

        binding.nextButton.setOnClickListener(v -> onNextButtonClicked());
        binding.skipText.setOnClickListener(v -> onSkipTextClicked());
        // Switch setup is posted to the current thread's looper, so it runs after this setup pass.
        // The listener is attached only after the initial states are applied from checkedItems.
        new Handler().post(this::initItems);
    }

    @Override
    public void onResume() {
        super.onResume();

        analytics.trackScreenStart(screenName);
    }

    private void onNextButtonClicked() {
        if (nextButtonHandler != null) {
            nextButtonHandler.handleNextButtonClick();
        }
    }

    private void onSkipTextClicked() {
        // Apart from restore, checkedItems changes only through the listener, so unchecking the
        // switches is how skip clears the choices before they are saved.
        binding.mainNews.setChecked(false);
        binding.commentReplies.setChecked(false);
        binding.baseNotifications.setChecked(false);
        binding.advancedNotifications.setChecked(false);

        // The delayed advance is not cancelled, so it can run after detach; onNextButtonClicked
        // tolerates this by checking nextButtonHandler for null.
        new Handler().postDelayed(this::onNextButtonClicked, 500);
    }

    private void initItems() {
        binding.mainNews.setChecked(checkedItems[0]);
        binding.commentReplies.setChecked(checkedItems[1]);
        binding.baseNotifications.setChecked(checkedItems[2]);
        binding.advancedNotifications.setChecked(checkedItems[3]);

        binding.mainNews.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.commentReplies.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.baseNotifications.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.advancedNotifications.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the current choices across recreation; viewCreated reads them back under the same
        // key.
        outState.putBooleanArray("checked_items", checkedItems);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected boolean onBackClick() {
        // This page never consumes back, so the activity always handles it.
        return false;
    }

    @Override
    public void onStop() {
        // Saving on every stop means the preferences match the switches whenever the page leaves
        // the screen or the app goes to the background.
        savePushSetting();
        super.onStop();
    }

    private void savePushSetting() {
        boolean breakingNews = checkedItems[0];
        boolean commentReplies = checkedItems[1];
        boolean baseNotifications = checkedItems[2];
        boolean advancedNotifications = checkedItems[3];

        // Example: all four flags false disables pushes entirely; any single true flag enables
        // them.
        boolean pushesEnabled = breakingNews || commentReplies || baseNotifications || advancedNotifications;
        pushPreferences.setPushesEnabled(pushesEnabled);

        pushPreferences.setBreakingNewsEnabled(breakingNews);
        // The main-news switch also drives the favourite tags and favourite sports settings.
        pushPreferences.setFavoriteTagsEnabled(breakingNews);
        pushPreferences.setFavoriteSportsEnabled(breakingNews);
        pushPreferences.setCommentReplyEnabled(commentReplies);
        pushPreferences.setNeedToUpdateSubscriptions(true);

        // Example: base on and advanced off enable only match start, match end and goal. With
        // advanced on, every event type below is enabled whatever base is.
        savePushSetting(PushEventType.MATCH_START, baseNotifications || advancedNotifications);
        savePushSetting(PushEventType.MATCH_END, baseNotifications || advancedNotifications);
        savePushSetting(PushEventType.GOAL, baseNotifications || advancedNotifications);

        savePushSetting(PushEventType.BEFORE_MATCH_START, advancedNotifications);
        savePushSetting(PushEventType.BREAK, advancedNotifications);
        savePushSetting(PushEventType.YELLOW_CARD, advancedNotifications);
        savePushSetting(PushEventType.RED_CARD, advancedNotifications);
        savePushSetting(PushEventType.VIDEO, advancedNotifications);
        savePushSetting(PushEventType.TEAM_PLAYER, advancedNotifications);

        savePushSetting(PushEventType.HOCKEY_MATCH_START, baseNotifications || advancedNotifications);
        savePushSetting(PushEventType.HOCKEY_MATCH_END, baseNotifications || advancedNotifications);
        savePushSetting(PushEventType.HOCKEY_GOAL, baseNotifications || advancedNotifications);
        savePushSetting(PushEventType.HOCKEY_BREAK, advancedNotifications);
        savePushSetting(PushEventType.HOCKEY_PERIOD_START, advancedNotifications);
        savePushSetting(PushEventType.HOCKEY_BEFORE_MATCH_START, advancedNotifications);

        // Called only after every preference has been written, so the update sees the final
        // values.
        pushManager.updatePushSettings(true);

        pushFlagsTracker.trackEnabledFlags();
    }

    private void savePushSetting(PushEventType eventType, boolean enabled) {
        // Each event type supplies its own preference key, so this method stores one boolean per
        // type.
        pushPreferences.set(eventType.getPreferenceKey(), enabled);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Called by the shared switch listener; each setter writes one fixed index of checkedItems.
     */
    public void mainNewsChecked(boolean isChecked) {
        checkedItems[0] = isChecked;
    }

    public void commentRepliesChecked(boolean isChecked) {
        checkedItems[1] = isChecked;
    }

    public void baseNotificationsChecked(boolean isChecked) {
        checkedItems[2] = isChecked;
    }

    public void advancedNotificationsChecked(boolean isChecked) {
        checkedItems[3] = isChecked;
    }
}
