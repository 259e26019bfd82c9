/*
 * Pages a fixed number of fragments, each built by ContentFragment.create from the cache type and
 * its page index.
 */
package ru.pelrorex.ui.adapter.feed;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import ru.pelrorex.api.params.CacheType;
import ru.pelrorex.ui.fragments.base.BaseFragment;
import ru.pelrorex.ui.fragments.feed.ContentFragment;

public class ContentPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Set once at construction; nothing here changes it, so the page count stays fixed.
     */
    private int size;
    private CacheType cacheType;

    public ContentPagerAdapter(FragmentManager fm, CacheType cacheType, int initSize) {
        super(fm);
        this.size = initSize;
        this.cacheType = cacheType;
    }

    @Override
    public BaseFragment getItem(int position) {
        return ContentFragment.create(cacheType, position);
    }

    @Override
    public int getCount() {
        return size;
    }
}
