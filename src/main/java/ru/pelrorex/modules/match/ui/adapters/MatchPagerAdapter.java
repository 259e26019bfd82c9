/*
 * Pages over a caller-supplied list of match fragments, taking both each page's content and its
 * tag from the fragments themselves.
 */
package ru.pelrorex.modules.match.ui.adapters;

import android.support.v4.app.FragmentManager;

import java.util.Collections;
import java.util.List;

import ru.pelrorex.modules.match.ui.fragments.match.BaseMatchFragment;

public class MatchPagerAdapter extends SVFragmentPagerAdapter {

	private List<BaseMatchFragment> fragments;

	public MatchPagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
		// Starts empty so getCount is 0 until setFragments is called.
		this.fragments = Collections.emptyList();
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
		// The list is kept as given, not copied; null is replaced by an empty list.
		this.fragments = fragments != null ? fragments : Collections.<BaseMatchFragment>emptyList();
		notifyDataSetChanged();
	}

	public List<BaseMatchFragment> getFragments() {
		return fragments;
	}

	/**
	 * Returns the index of the first fragment with the given tab id, or -1 if none matches.
	 */
	public int getFragmentPosition(int tabId) {
		int position = -1;
		for (int i = 0, size = fragments.size(); i < size; i++) {
			if (tabId == fragments.get(i).getTabId()) {
				position = i;
				break;
			}
		}

		return position;
	}

}
