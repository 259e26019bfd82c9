/*
 * A horizontal pager with one page for each MatchGroup; each page is a vertical list of match rows
 * built by the adapter, with dots showing the current page. create() must come after withGroups;
 * it sets up the pager, opens the first page that has a match not yet ended, and sizes the pager
 * for that page. On every page change the dots move and the pager height animates between the
 * one-match and two-match heights, depending on how many matches the page's group holds.
 */
package ru.pelrorex.ui.views.sections;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Iterator;
import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.domain.model.Status;
import ru.pelrorex.ui.holders.BaseMatchViewHolder;
import ru.pelrorex.ui.holders.IndexPageMatchViewHolder;
import ru.pelrorex.ui.items.center.MatchItem;
import ru.pelrorex.ui.items.index.MatchGroup;
import ru.pelrorex.ui.util.AnimUtils;
import ru.pelrorex.ui.util.ViewUtils;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.dots.SliderDotsContainer;
import ru.pelrorex.ui.views.text.RichTextView;
import ru.pelrorex.util.callbacks.ICallback;
import ru.pelrorex.util.callbacks.match.SimpleMatchItemCallback;
import ru.pelrorex.util.text.StringUtils;

/**
 * Представлдяет собой горизонтальный пейджер со списками матчей.
 */
public class MatchSectionView extends SectionView {

    private RichTextView sectionButton;
    private List<MatchGroup> groups;
    private ViewPager pager;

    private SliderDotsContainer dots;

    private ICallback<MatchItem> onMatchClick;
    private ICallback<Void> onSectionButtonClick;

    /**
     * Pixel heights read from dimension resources; every page starts at oneMatchHeight, and any
     * group of two or more matches uses twoMatchesHeight.
     */
    int oneMatchHeight;
    int twoMatchesHeight;

    public MatchSectionView(Context ctx) {
        super(ctx);
        init(ctx);
    }

    private void init(Context ctx) {
        LayoutInflater.from(ctx).inflate(R.layout.section_matches_view, this, true);
        dots = Views.find(this, R.id.dots);
        pager = Views.find(this, R.id.pager);
        sectionButton = Views.find(this, R.id.button);
        oneMatchHeight = ctx.getResources().getDimensionPixelSize(R.dimen.fixed_match_list_height);
        twoMatchesHeight = ctx.getResources().getDimensionPixelSize(R.dimen.fixed_two_match_list_height);
    }

    public MatchSectionView withGroups(List<MatchGroup> groups) {
        this.groups = groups;
        return this;
    }

    public MatchSectionView withButton(String buttonTitle) {
        sectionButton.setText(buttonTitle);
        return this;
    }

    public MatchSectionView withOnMatchClick(ICallback<MatchItem> onMatchClicked) {
        this.onMatchClick = onMatchClicked;
        return this;
    }

    public MatchSectionView withOnSectionButtonClick(ICallback<Void> onAllMatchesClick) {
        this.onSectionButtonClick = onAllMatchesClick;
        return this;
    }

    public MatchSectionView create() {
        // groups must be set before this call; the dot count equals the group count.
        dots.withDotsCount(groups.size());
        pager.setAdapter(new MatchPagerAdapter());
        // Each call to create() adds one more listener, and the listeners are never removed.
        pager.addOnPageChangeListener(new SlideListener());

        if (StringUtils.isEmpty(sectionButton.getText())) {
            ViewUtils.hide(sectionButton);
        } else {
            sectionButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is checked when the click happens, so it can be set or changed
                    // after create().
                    if (onSectionButtonClick != null) {
                        onSectionButtonClick.handle(null);
                    }
                }
            });
        }

        // Resizing directly here does not rely on a page-change callback, which the listener alone
        // would need.
        pager.setCurrentItem(findFirstPage());
        // Sizes for the selected page.
        resizePager(pager.getCurrentItem());

        return this;
    }

    private class SlideListener extends ViewPager.SimpleOnPageChangeListener {

        @Override
        public void onPageSelected(int i) {
            if (dots != null) {
                dots.select(i);
            }

            resizePager(i);
        }
    }

    /**
     * Example with oneMatchHeight 100 and twoMatchesHeight 200: a page with 3 matches on a 100 px
     * pager expands to 200; a single-match page on a 200 px pager, or on one not yet laid out
     * (height 0), collapses to 100. An empty group matches neither branch and leaves the height
     * unchanged.
     */
    private void resizePager(int pagerPosition) {
        int currentGroupSize = groups.get(pagerPosition).size();
        int currentPageHeight = pager.getHeight();

        if (currentGroupSize > 1 && currentPageHeight < twoMatchesHeight) {
            AnimUtils.expand(pager, oneMatchHeight, twoMatchesHeight);
        } else if (currentGroupSize == 1 && (currentPageHeight > oneMatchHeight || currentPageHeight == 0)) {
            AnimUtils.collapse(pager, oneMatchHeight, null);
        }
    }

    /**
     * Returns the index of the first group that holds any match whose status is not ended, and 0
     * when every match has ended or there are no groups.
     */
    private int findFirstPage() {
        for (int i = 0; i < groups.size(); i++) {
            for (MatchItem match : groups.get(i).getMatches()) {
                if (!Status.isEnded(match.getMatch().getStatus())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Each page is a new LinearLayout that serves as its own key object, so isViewFromObject
     * compares identity and destroyItem removes that same view.
     */
    private class MatchPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Context ctx = getContext();
            LinearLayout ll = new LinearLayout(getContext());

            // Every page is laid out at the one-match height, and resizePager changes the pager
            // itself.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, oneMatchHeight);
            ll.setLayoutParams(p);
            ll.setOrientation(LinearLayout.VERTICAL);

            final List<MatchItem> matches = groups.get(position).getMatches();

            for (int i = 0; i < matches.size(); i++) {
                BaseMatchViewHolder.SharedInfo sharedInfo = new BaseMatchViewHolder.SharedInfo(ctx);
                SimpleMatchItemCallback callback = new SimpleMatchItemCallback() {
                    @Override
                    public void onMatchClick(int position) {
                        if (onMatchClick != null) {
                            onMatchClick.handle(matches.get(position));
                        }
                    }
                };
                // Inflated without attaching so the row gets the LinearLayout's layout params, and
                // then added explicitly below.
                View v = LayoutInflater.from(ctx).inflate(R.layout.index_page_item, ll, false);
                IndexPageMatchViewHolder h = new IndexPageMatchViewHolder(v, sharedInfo, callback, i);
                // Only the last row on each page loses its divider.
                if (i == matches.size() - 1) {
                    ViewUtils.hide(Views.find(v, R.id.divider));
                }
                h.bind(matches.get(i));
                ll.addView(v);
            }

            container.addView(ll);
            return ll;
        }

        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

}
