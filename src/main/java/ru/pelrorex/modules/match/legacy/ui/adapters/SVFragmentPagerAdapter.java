/*
 * Drives a ViewPager's pages as fragments through one FragmentTransaction per update pass.
 * startUpdate checks the container; instantiateItem, destroyItem and setPrimaryItem queue attach,
 * add, detach and lifecycle changes into curTransaction; finishUpdate commits it synchronously and
 * clears it. currentPrimaryItem tracks the page shown as current, which alone gets a visible menu.
 * Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT that page is capped at RESUMED while other pages are
 * capped at STARTED. Under any other behavior the same split is expressed through
 * setUserVisibleHint.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Fragment pager that keeps each page attached under the tag the subclass gives (getTag), so a page
 * is found again by its own tag instead of by its position; otherwise it works as FragmentPagerAdapter
 * (pages are detached, not removed, when they leave the window).
 */
public abstract class SVFragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    /**
     * Compared only with FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT; any other
     * value falls back to user-visible hints.
     */
    private final int behavior;
    /**
     * Opened lazily by whichever callback first needs it and shared until finishUpdate commits it;
     * null between update passes.
     */
    private FragmentTransaction curTransaction;
    private Fragment currentPrimaryItem;

    public SVFragmentPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        fragmentManager = fm;
        this.behavior = behavior;
    }

    public abstract Fragment getItem(int position);

    protected abstract String getTag(int position);

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        // Fragments are added to the container by its id, so a ViewPager without an id cannot host
        // them.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        String tag = getTag(position);
        // Looking up by tag finds a page that was detached earlier or restored by the
        // FragmentManager, so getItem runs only when no fragment with that tag exists. getTag must
        // therefore return distinct, stable tags per page.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            curTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            curTransaction.add(container.getId(), fragment, tag);
        }
        // A newly placed page starts out as not current; setPrimaryItem later promotes the page
        // being shown.
        if (fragment != currentPrimaryItem) {
            fragment.setMenuVisibility(false);
            if (behavior == FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                curTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            } else {
                fragment.setUserVisibleHint(false);
            }
        }
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        // Detach keeps the fragment and its state in the FragmentManager, which is what lets
        // instantiateItem find it again by tag.
        curTransaction.detach(fragment);
        if (fragment == currentPrimaryItem) {
            currentPrimaryItem = null;
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                if (behavior == FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    if (curTransaction == null) {
                        curTransaction = fragmentManager.beginTransaction();
                    }
                    curTransaction.setMaxLifecycle(currentPrimaryItem, Lifecycle.State.STARTED);
                } else {
                    currentPrimaryItem.setUserVisibleHint(false);
                }
            }
            fragment.setMenuVisibility(true);
            if (behavior == FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                if (curTransaction == null) {
                    curTransaction = fragmentManager.beginTransaction();
                }
                curTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } else {
                fragment.setUserVisibleHint(true);
            }
            currentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (curTransaction != null) {
            // Committing now makes the fragments' views exist by the time the ViewPager matches
            // them with isViewFromObject. Allowing state loss avoids an exception when this runs
            // after the host has saved its state.
            curTransaction.commitNowAllowingStateLoss();
            curTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
    }
}
