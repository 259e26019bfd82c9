/*
 * Shows match groups in a swiped ViewPager, one page per MatchGroup, with a dot indicator and an
 * optional section button. Callers set the groups, the button text and the click callbacks through
 * the with* methods, then call create. create attaches the adapter and the page listener and sizes
 * the pager for the first group, so the groups list must be non-empty because it reads
 * groups.get(0). Each page is a vertical stack of IndexPageMatchViewHolder rows, and every page
 * change re-runs resizePager to animate the pager between the one-match and two-match heights.
 */
package ru.pelrorex.modules.feed.extended.ui.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.feed_extended.R;
import ru.pelrorex.modules.feed.extended.ui.holders.IndexPageMatchViewHolder;
import ru.pelrorex.modules.feed.extended.ui.items.index.MatchGroup;
import ru.pelrorex.modules.feed.ui.view.SectionView;
import ru.pelrorex.modules.feed.ui.view.SliderDotsContainer;
import ru.pelrorex.modules.match.ui.holders.BaseMatchViewHolder;
import ru.pelrorex.modules.match.ui.items.MatchItem;
import ru.pelrorex.modules.match.util.match.SimpleMatchItemCallback;
import ru.pelrorex.modules.utils.callbacks.ACallback;
import ru.pelrorex.modules.utils.callbacks.TCallback;
import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.Views;
import ru.pelrorex.modules.utils.ui.animation.AnimUtils;

public class MatchSectionView extends SectionView {

    private SliderDotsContainer dots;
    private ViewPager pager;
    private RichTextView sectionButton;

    private TCallback<MatchItem> onMatchClick;
    private ACallback onSectionButtonClick;

    private List<MatchGroup> groups;

    /**
     * Pixel heights for a page with one row and for a page with two rows. resizePager animates
     * between them, and new pages are laid out at the one-row height.
     */
    int oneMatchHeight;
    int twoMatchesHeight;

    public MatchSectionView(Context ctx) {
        super(ctx);
        init(ctx);
    }

    private void init(Context ctx) {
        LayoutInflater.from(ctx).inflate(R.layout.view_section_matches, this, true);
        dots = (SliderDotsContainer) Views.find(this, R.id.dots);
        pager = (ViewPager) Views.find(this, R.id.pager);
        sectionButton = (RichTextView) Views.find(this, R.id.button);

        oneMatchHeight = ctx.getResources().getDimensionPixelSize(R.dimen.index_page_match_section_half);
        twoMatchesHeight = ctx.getResources().getDimensionPixelSize(R.dimen.index_page_match_section_full);
    }

    public MatchSectionView withGroups(List<MatchGroup> groups) {
        this.groups = groups;
        return this;
    }

    /**
     * The text must be set before create, because create hides the button when the text is empty.
     */
    public MatchSectionView withButton(String buttonTitle) {
        sectionButton.setText(buttonTitle);
        return this;
    }

    public MatchSectionView withOnMatchClick(TCallback<MatchItem> onMatchClicked) {
        onMatchClick = onMatchClicked;
        return this;
    }

    public MatchSectionView withOnSectionButtonClick(ACallback onAllMatchesClick) {
        onSectionButtonClick = onAllMatchesClick;
        return this;
    }

    public MatchSectionView create() {
        dots.withDotsCount(groups.size());
        pager.setAdapter(new MatchPagerAdapter());
        pager.addOnPageChangeListener(new SlideListener());

        // The listener reads the callback field at click time, so withOnSectionButtonClick also
        // takes effect when called after create.
        if (StringUtils.isEmpty(sectionButton.getText())) {
            ViewUtils.hide(sectionButton);
        } else {
            sectionButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSectionButtonClick != null) {
                        onSectionButtonClick.handle();
                    }
                }
            });
        }

        resizePager(0);

        return this;
    }

    /**
     * The selected group's size decides the height. More than one match expands the pager to
     * twoMatchesHeight unless it is already that tall, so groups of three or more still get the
     * two-row height. Exactly one match collapses it to oneMatchHeight when it is taller or when
     * its height is still 0 before first layout. An empty group changes nothing. For example, a
     * group of 2 on a pager at oneMatchHeight triggers expand.
     */
    private void resizePager(int position) {
        int currentGroupSize = groups.get(position).size();
        int currentPageHeight = pager.getHeight();

        if (currentGroupSize > 1 && currentPageHeight < twoMatchesHeight) {
            AnimUtils.expand(pager, oneMatchHeight, twoMatchesHeight);
        } else if (currentGroupSize == 1 && (currentPageHeight > oneMatchHeight || currentPageHeight == 0)) {
            AnimUtils.collapse(pager, oneMatchHeight, null);
        }
    }

    private class SlideListener extends ViewPager.SimpleOnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            if (dots != null) {
                dots.select(position);
            }

            resizePager(position);
        }
    }

    private class MatchPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Context ctx = getContext();
            // Each page is built fresh here and removed again in destroyItem.
            LinearLayout ll = new LinearLayout(getContext());
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                oneMatchHeight
            );
            ll.setLayoutParams(p);
            ll.setOrientation(LinearLayout.VERTICAL);

            final List<MatchItem> matches = groups.get(position).getMatches();

            for (int i = 0; i < matches.size(); i++) {
                // Each row gets its own SharedInfo and callback. The callback receives the row
                // index i given to the holder and maps it back to the match in this group's list.
                BaseMatchViewHolder.SharedInfo sharedInfo = new BaseMatchViewHolder.SharedInfo(ctx);
                SimpleMatchItemCallback callback = new SimpleMatchItemCallback() {
                    @Override
                    public void onMatchClick(int position) {
                        if (onMatchClick != null) {
                            onMatchClick.handle(matches.get(position));
                        }
                    }
                };

                View v = LayoutInflater.from(ctx).inflate(MatchItem.VIEW_TYPE_INDEX_PAGE_MATCH, ll, false);
                IndexPageMatchViewHolder h = new IndexPageMatchViewHolder(v, sharedInfo, callback, i);

                // The last row of a page hides its divider so the page ends without a separator
                // line.
                if (i == matches.size() - 1) {
                    ViewUtils.hide(Views.find(v, R.id.divider));
                }

                h.bindData(matches.get(i));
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
        public boolean isViewFromObject(View view, Object object) {
            // The LinearLayout returned by instantiateItem is itself the key object, so an
            // identity check recognises it.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
