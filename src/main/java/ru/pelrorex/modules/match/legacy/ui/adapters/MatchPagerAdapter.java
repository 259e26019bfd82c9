/*
 * Fragment pager for the match screen that shows a replaceable list of BaseMatchFragment pages,
 * tags each page with the fragment's own tag and finds a page index by tab id.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters;

import androidx.fragment.app.FragmentManager;

import java.util.Collections;
import java.util.List;

import ru.pelrorex.modules.core.util.MatchTabId;
import ru.pelrorex.modules.match.legacy.ui.fragments.match.BaseMatchFragment;

public class MatchPagerAdapter extends SVFragmentPagerAdapter {
    private List<BaseMatchFragment> fragments = Collections.emptyList();

    public MatchPagerAdapter(FragmentManager fm) {
        super(fm, 1);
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
        // A null list becomes the empty list, so getCount and getItem never see null. A non-null
        // list is stored as is, not copied, so the caller's later changes to it change the pages.
        this.fragments = fragments == null ? Collections.<BaseMatchFragment>emptyList() : fragments;
        notifyDataSetChanged();
    }

    public List<BaseMatchFragment> getFragments() {
        return fragments;
    }

    /**
     * Returns the index of the first fragment whose tab id is the same constant as tab, or -1 when
     * none matches.
     */
    public int getFragmentPosition(MatchTabId tab) {
        final List<BaseMatchFragment> fragments = this.fragments;
        for (int i = 0, size = fragments.size(); i < size; ++i) {
            if (tab == fragments.get(i).getTabId()) {
                return i;
            }
        }
        return -1;
    }
}
