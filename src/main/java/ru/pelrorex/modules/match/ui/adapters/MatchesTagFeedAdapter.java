/*
 * Mixes feed entries (news, articles, posts) with match rows and calendar section rows in an
 * endless list that ends in a footer. Each view type other than the footer is a layout id,
 * inflated directly and mapped to its holder, and every row is bound through
 * BaseItemHolder.bindData. The match callback and shared info must be set before match rows are
 * created, because they are passed to each holder at creation.
 */
package ru.pelrorex.modules.match.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pelrorex.modules.core.ui.adapters.list.base.EndlessItemAdapter;
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.feed.ui.holders.ArticleHolder;
import ru.pelrorex.modules.feed.ui.holders.NewsHolder;
import ru.pelrorex.modules.feed.ui.holders.PostHolder;
import ru.pelrorex.modules.feed.ui.items.FeedItem;
import ru.pelrorex.modules.match.ui.holders.MatchViewHolderBase;
import ru.pelrorex.modules.match.ui.holders.calendar.CalendarMatchViewHolder;
import ru.pelrorex.modules.match.ui.holders.calendar.CalendarSectionHolder;
import ru.pelrorex.modules.match.ui.items.CalendarMatchItem;
import ru.pelrorex.modules.match.ui.items.CalendarSectionItem;
import ru.pelrorex.modules.match.ui.items.team.FeedMatchItem;

public class MatchesTagFeedAdapter extends EndlessItemAdapter<Item> {

	private UIPreferences uiPrefs;
	private MatchViewHolderBase.Callback callback;
	private MatchViewHolderBase.SharedInfo matchSharedInfo;

	public MatchesTagFeedAdapter(UIPreferences uiPrefs) {
		this.uiPrefs = uiPrefs;
	}

	public void setMatchCallback(MatchViewHolderBase.Callback callback) {
		this.callback = callback;
	}

	public void setMatchSharedInfo(MatchViewHolderBase.SharedInfo sharedInfo) {
		this.matchSharedInfo = sharedInfo;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		// The footer view type belongs to the endless base class, which also creates its holder.
		if (isFooterViewType(viewType)) {
			holder = onCreateFooterViewHolder(parent);
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
			if (viewType == FeedItem.VIEW_TYPE_NEWS) {
				holder = new NewsHolder(view);
			} else if (viewType == FeedItem.VIEW_TYPE_ARTICLE) {
				holder = new ArticleHolder(view, uiPrefs);
			} else if (viewType == FeedItem.VIEW_TYPE_POST) {
				holder = new PostHolder(view);
			} else if (viewType == CalendarMatchItem.VIEW_TYPE || viewType == FeedMatchItem.VIEW_TYPE) {
				// Match and section holders return here, so unlike the feed holders they skip
				// setOnItemClickListenerInViewHolder.
				return new CalendarMatchViewHolder(view, matchSharedInfo, callback);
			} else if (viewType == CalendarSectionItem.VIEW_TYPE) {
				return new CalendarSectionHolder(view);
			} else {
				holder = null;
			}

			setOnItemClickListenerInViewHolder(holder);
		}

		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (!isFooter(position)) {
			Item item = getItem(position);
			((BaseItemHolder)holder).bindData(item);
			// Consecutive articles keep a bottom spacer between them; the spacer is hidden when
			// the next row is anything else, such as news or the footer.
			if (item.getViewType() == FeedItem.VIEW_TYPE_ARTICLE) {
				ArticleHolder h = (ArticleHolder) holder;
				// Example: with articles at 3 and 4 and news at 5, row 3 shows the spacer and row
				// 4 hides it.
				if (getItemViewType(position + 1) != FeedItem.VIEW_TYPE_ARTICLE) {
					h.hideBottomSpacer();
				} else {
					h.showBottomSpacer();
				}
			}
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Positions past items.size() return 0 without reading the list.
		if (items.size() < position) {
			return 0;
		}

		return isFooter(position) ? getFooterViewType() : this.items.get(position).getViewType();
	}
}
