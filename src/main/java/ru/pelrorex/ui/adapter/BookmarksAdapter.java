/*
 * Binds bookmark items to rows whose layout is the item's view type. Each row gets a time, title,
 * category, an optional blog title and an optional image. Views that a layout lacks come back
 * null, so the blog title and image are checked before use. removeBookmark finds an item by id and
 * document type and removes it through the base adapter.
 */
package ru.pelrorex.ui.adapter;

import android.support.design.R;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ru.pelrorex.api.params.DocType;
import ru.pelrorex.ui.adapter.base.BaseItemAdapter;
import ru.pelrorex.ui.items.BookmarkItem;
import ru.pelrorex.ui.util.ViewUtils;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.util.text.StringUtils;

public class BookmarksAdapter extends BaseItemAdapter<BookmarkItem> {
	@Override
	public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// viewType is used directly as the layout resource to inflate.
		View contentView = LayoutInflater.from(parent.getContext())
			.inflate(viewType, parent, false);

		BookmarkViewHolder holder = new BookmarkViewHolder(contentView);
		setOnItemClickListenerInViewHolder(holder);
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		BookmarkViewHolder h = (BookmarkViewHolder) holder;
		BookmarkItem item = items.get(position);

		h.time.setText(item.getTime());
		h.title.setText(item.getTitle());
		h.category.setText(item.getCategoryName());
		// Clearing the text when there is no blog title keeps a recycled row from showing the
		// previous item's value.
		if (StringUtils.notEmpty(item.getBlogTitle()) && h.blogTitle != null) {
			h.blogTitle.setText(item.getBlogTitle());
		} else if (h.blogTitle != null) {
			h.blogTitle.setText(null);
		}

		// With an empty image URL any pending load is cleared and the view is emptied.
		if (StringUtils.notEmpty(item.getImage()) && h.image != null) {
			Glide.with(h.itemView.getContext()).load(item.getImage()).placeholder(2130838101)
				.into(h.image);
		} else if (h.image != null) {
			Glide.clear(h.image);
			h.image.setImageDrawable(null);
		}

		// For rows of this layout, the bottom spacer is hidden when the next row has a different
		// positive view type, for example the last row of a run just before another row type.
		if (getItemViewType(position) == 2130903235) {
			int nextViewType = getItemViewType(position + 1);
			if (nextViewType > 0 && nextViewType != 2130903235) {
				ViewUtils.hide(h.bottomSpacer);
			}
		}
	}

	public void removeBookmark(long id, DocType docType) {
		BookmarkItem delItem = null;
		// The loop does not stop at a hit, so with duplicates the last matching item is removed.
		// No match leaves the list unchanged.
		for (BookmarkItem item : items) {
			if (item.getId() == id && item.getDocType() == docType) {
				delItem = item;
			}
		}

		if (delItem != null) removeItem(delItem);
	}

	public class BookmarkViewHolder extends RecyclerView.ViewHolder  {
		protected TextView time;
		protected ImageView image;
		protected TextView title;
		protected TextView category;
		protected TextView blogTitle;

		protected View bottomSpacer;

		public BookmarkViewHolder(View itemView) {
			super(itemView);

			time = Views.find(itemView, R.id.time);
			image = Views.find(itemView, R.id.image);
			title = Views.find(itemView, R.id.title);
			category = Views.find(itemView, 2131427718);
			blogTitle = Views.find(itemView, 2131427720);

			bottomSpacer = Views.find(itemView, 2131427719);
		}
	}
}
