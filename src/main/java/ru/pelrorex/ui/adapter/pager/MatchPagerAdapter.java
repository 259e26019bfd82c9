/*
 * Backs a fragment pager with a replaceable list of match fragments. getItem, getTag and getCount
 * all read the same list, and setFragments swaps it and calls notifyDataSetChanged so the pager
 * asks for pages again. getFragmentPosition maps a tab id back to a page index.
 */
package ru.pelrorex.ui.adapter.pager;

import android.support.v4.app.FragmentManager;

import java.util.Collections;
import java.util.List;

import ru.pelrorex.ui.fragments.match.BaseMatchFragment;

public class MatchPagerAdapter extends SVFragmentPagerAdapter {
    /**
     * Starts empty, so getCount is 0 until setFragments is first called.
     */
    private List<BaseMatchFragment> fragments = Collections.emptyList();

    public MatchPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public BaseMatchFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    protected String getTag(int position) {
        return fragments.get(position).getFragmentTag();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void setFragments(List<BaseMatchFragment> fragments) {
        // Null becomes an empty list, so the other methods never see a null list.
        this.fragments = fragments != null ? fragments : Collections.<BaseMatchFragment>emptyList();
        notifyDataSetChanged();
    }

    public List<BaseMatchFragment> getFragments() {
        return fragments;
    }

    public int getFragmentPosition(int id) {
        // todo: Slow solution. It'd be better to have id->fragment map.
        final List<BaseMatchFragment> fragments = this.fragments;
        // Returns the first match, so with duplicate tab ids the lowest index wins; -1 means no
        // fragment has that id.
        for (int i = 0, size = fragments.size(); i < size; i++)
            if (id == fragments.get(i).getTabId())
                return i;

        return -1;
    }
}
