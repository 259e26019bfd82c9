/*
 * Runs the onboarding tour as a ViewPager of pages that change with a slowed animation in response
 * to next and back actions. onCreate reads the simple-tour flag from the intent, reads the
 * injected tour version and builds the pager adapter from both. In debuggable builds it also
 * offers a dialog for switching the version, and a switch recreates the activity. Next on the last
 * page either opens the video-auth screen for the VIDEO version or marks onboarding as shown and
 * opens the main screen. Back goes first to registered handlers, then to the previous page, then
 * to the default behaviour.
 */
package ru.pelrorex.modules.tour.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.applinks.AppLink;
import ru.pelrorex.modules.core.applinks.AppLinkHost;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.ui.activities.BaseActivity;
import ru.pelrorex.modules.core.user.AppOnboarding;
import ru.pelrorex.modules.tour.analytics.Screens;
import ru.pelrorex.modules.tour.databinding.ActivityTourBinding;
import ru.pelrorex.modules.tour.di.TourComponent;
import ru.pelrorex.modules.tour.managers.TourVersionManager;
import ru.pelrorex.modules.tour.ui.adapter.pager.TourPagerAdapter;
import ru.pelrorex.modules.tour.ui.fragments.TourFragment;
import ru.pelrorex.modules.tour.ui.fragments.dialogs.TourVersionDialogFragment;
import ru.pelrorex.modules.tour.tournament.ui.util.CanDelegateBack;
import ru.pelrorex.modules.tour.new_tour.ui.util.NextButtonHandler;
import ru.pelrorex.modules.tour.ui.util.ViewPagerCustomScroller;
import ru.pelrorex.modules.utils.AndroidUtils;

public class TourActivity extends BaseActivity implements CanDelegateBack, NextButtonHandler,
        TourVersionDialogFragment.TourVersionListener {

    @Inject AppOnboarding appOnboarding;
    @Inject TourVersionManager tourVersionManager;

    private ActivityTourBinding binding;
    /**
     * Handlers are asked in the order they were registered, and the first one that returns true
     * consumes the back press.
     */
    private List<BackClickHandler> backClickHandlerList = new ArrayList<>();
    private TourPagerAdapter adapter;
    /**
     * Set before a slowed page change so that the page listener knows to restore the default
     * scroll duration once the pager settles.
     */
    private boolean pageScrolling;
    /**
     * Stays null if the reflective lookup fails, and every later use then skips the custom
     * duration.
     */
    private Field viewPagerScrollerField;
    private TourVersionManager.TourVersion tourVersion;

    public static void start(Context context, boolean isSimpleTour) {
        Intent intent = new Intent(context, TourActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing instance and removes the
        // activities above it, while NEW_TASK lets callers without an activity context start it.
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("arg_simple_tour", isSimpleTour);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTourBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        boolean isSimpleTour = getIntent().getBooleanExtra("arg_simple_tour", false);
        tourVersion = tourVersionManager.getTourVersion();

        initPager(isSimpleTour);

        // The dialog is shown only on a fresh start, so recreate() after a version change, which
        // passes saved state, does not show it again.
        if (savedInstanceState == null) {
            showTourVersionDialogIfNeed();
        }
    }

    /**
     * If the field is found but the swap fails, the later casts to ViewPagerCustomScroller throw
     * and are swallowed by their own catch blocks.
     */
    private void initPager(boolean showSimpleTour) {
        // Swap the pager's private scroller for one whose scroll duration can be changed
        try {
            Class viewpager = ViewPager.class;
            viewPagerScrollerField = viewpager.getDeclaredField("mScroller");
            viewPagerScrollerField.setAccessible(true);
            ViewPagerCustomScroller scroller = new ViewPagerCustomScroller(this);
            viewPagerScrollerField.set(binding.pager, scroller);
        } catch (Exception ignored) {
        }

        adapter = new TourPagerAdapter(getSupportFragmentManager(), tourVersion, showSimpleTour);
        binding.pager.setAdapter(adapter);
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset of 0 means the pager has settled on a page; clearing the flag first
                // makes the reset happen once per slowed change.
                if (positionOffset == 0 && pageScrolling && viewPagerScrollerField != null) {
                    pageScrolling = false;
                    try {
                        ViewPagerCustomScroller scroller =
                                (ViewPagerCustomScroller) viewPagerScrollerField.get(binding.pager);
                        scroller.resetDurationToDefault();
                        viewPagerScrollerField.set(binding.pager, scroller);
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                handlePageChange(position);
            }
        });

        binding.indicator.setViewPager(binding.pager);
    }

    private void showTourVersionDialogIfNeed() {
        if (AndroidUtils.isDebuggable(this)) {
            TourVersionDialogFragment.show(getSupportFragmentManager());
        }
    }

    /**
     * Looks up each page's fragment by the tag the adapter gives it; pages that have not been
     * created yet return null and are skipped.
     */
    private void handlePageChange(int position) {
        for (int i = 0; i < adapter.getCount(); i++) {
            String name = TourPagerAdapter.makeFragmentName(binding.pager.getId(), i);
            Fragment f = getSupportFragmentManager().findFragmentByTag(name);
            if (f != null && f instanceof TourFragment) {
                ((TourFragment) f).setSelected(i == position);
            }
        }
    }

    @Override
    public void onBackPressed() {
        for (BackClickHandler handler : backClickHandlerList) {
            if (handler.onBackClick()) return;
        }
        if (!showPreviousTourScreen()) {
            super.onBackPressed();
        }
    }

    @Override
    public void handleNextButtonClick() {
        showNextTourScreen();
    }

    private void showNextTourScreen() {
        int currentItem = binding.pager.getCurrentItem();
        // With 4 pages, indexes 0 to 2 move forward, and index 3 falls through to the VIDEO
        // hand-off or to finishing the tour.
        if (currentItem < adapter.getCount() - 1) {
            showPageWithSlowedScrolling(currentItem + 1);
        } else if (tourVersion == TourVersionManager.TourVersion.VIDEO) {
            // From the last page at index 3, the video screen is reported with position 4.
            TourVideoAuthActivity.start(this, Screens.tourScreenWithPosition(currentItem + 1));
            finish();
        } else {
            finishTour();
        }
    }

    private void finishTour() {
        appOnboarding.setWasShown();
        appLinkHandler.handleAppLink(new AppLink(AppLinkHost.MAIN_ACTIVITY, 0L));
        finish();
    }

    /**
     * Returns false on the first page, so onBackPressed falls back to the default behaviour.
     */
    private boolean showPreviousTourScreen() {
        int currentItem = binding.pager.getCurrentItem();
        if (currentItem > 0) {
            showPageWithSlowedScrolling(currentItem - 1);
            return true;
        } else {
            return false;
        }
    }

    private void showPageWithSlowedScrolling(int pageNumber) {
        if (viewPagerScrollerField != null) {
            try {
                // Applied to the scroller only for this change, and restored to the default by the
                // page listener once the pager settles.
                int duration = 600;
                ViewPagerCustomScroller scroller =
                        (ViewPagerCustomScroller) viewPagerScrollerField.get(binding.pager);
                scroller.setCustomDuration(duration);
                viewPagerScrollerField.set(binding.pager, scroller);
            } catch (Exception ignored) {
            }
        }
        // Set even when the reflection failed; the listener ignores it in that case because the
        // field is null.
        pageScrolling = true;
        binding.pager.setCurrentItem(pageNumber, true);
    }

    @Override
    public void addBackHandler(BackClickHandler handler) {
        backClickHandlerList.add(handler);
    }

    @Override
    public void removeBackClickHandler(BackClickHandler handler) {
        backClickHandlerList.remove(handler);
    }

    @Override
    public void onTourVersionChanged() {
        // Rebuilding the activity makes onCreate read the newly chosen tour version and build a
        // new adapter.
        recreate();
    }

    @Override
    protected void inject(Injector injector) {
        ((TourComponent) injector.component()).inject(this);
    }
}
