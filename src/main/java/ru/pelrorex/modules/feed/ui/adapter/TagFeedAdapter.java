/*
 * Shows a mixed feed of news, articles and posts in an endless RecyclerView list, where each
 * item's view type also serves as the layout resource inflated for it. onCreateViewHolder maps
 * that type to a holder class, onBindViewHolder binds through BaseItemHolder, and articles also
 * get a bottom spacer that depends on the next row.
 */
package ru.pelrorex.modules.feed.ui.adapter;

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

public class TagFeedAdapter extends EndlessItemAdapter<FeedItem> {

	private UIPreferences uiPrefs;

	public TagFeedAdapter(UIPreferences uiPrefs) {
		this.uiPrefs = uiPrefs;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		if (isFooterViewType(viewType)) {
			holder = onCreateFooterViewHolder(parent);
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
			// The holder stays null for any view type other than the three FeedItem types.
			holder = null;
			if (viewType == FeedItem.VIEW_TYPE_NEWS) {
				holder = new NewsHolder(view);

			} else if (viewType == FeedItem.VIEW_TYPE_ARTICLE) {
				holder = new ArticleHolder(view, uiPrefs);

			} else if (viewType == FeedItem.VIEW_TYPE_POST) {
				holder = new PostHolder(view);
			}
			setOnItemClickListenerInViewHolder(holder);
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (!isFooter(position)) {
			Item item = getItem(position);
			((BaseItemHolder) holder).bindData(item);

			if (item.getViewType() == FeedItem.VIEW_TYPE_ARTICLE) {
				ArticleHolder h = (ArticleHolder) holder;
				// Looks one row ahead: three articles in a row keep the spacer on the first two
				// and hide it on the third, as does an article followed by news, a post or the
				// footer.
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
		// Only positions greater than items.size() return 0 directly; any other position goes
		// through isFooter before items.get.
		return items.size() < position ? 0 : isFooter(position) ? getFooterViewType() : items.get(position).getViewType();
	}
}
