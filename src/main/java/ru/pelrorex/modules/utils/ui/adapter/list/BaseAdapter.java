/*
 * Base RecyclerView adapter that keeps its data in the mutable items field and pairs each list
 * change with the matching notify call, so the view animates or rebinds only what changed.
 * Subclasses supply holders and getItemViewType, which the per-type search and count helpers call.
 * The list may be null or empty after setItems, so some add methods first create a fresh
 * ArrayList. setItems and setNewItems keep the caller's list by reference, so later changes here
 * also reach that list.
 */
package ru.pelrorex.modules.utils.ui.adapter.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pelrorex.modules.legacy.utils.CollectionUtils;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		protected OnItemClickListener onItemClickListener;
		/**
		 * setItems can replace this with null or any list, which is why most methods check for
		 * null.
		 */
		protected List<T> items = new ArrayList<>(0);

		@SuppressWarnings("NullableProblems")
		@Override
		public int getItemCount() {
				return items != null ? items.size() : 0;
		}

		public int getPosition(T item) {
				// indexOf uses equals, so the first equal item wins; returns -1 when absent or the
				// list is null.
				return items == null ? -1 : items.indexOf(item);
		}

		/**
		 * Scans positions in order and returns the first whose view type matches, or -1.
		 */
		public int getPosition(int itemViewType) {
				if (null != items) {
						for (int i = 0; i < items.size(); i++) {
								if (itemViewType == getItemViewType(i)) {
										return i;
								}
						}
				}
				return -1;
		}

	public int getRawItemsCount() {
		return items != null ? items.size() : 0;
	}

		public int getItemCount(int itemViewType) {
				int count = 0;
				if (null != items) {
						for (int i = 0; i < items.size(); i++) {
								if (itemViewType == getItemViewType(i)) {
										count++;
								}
						}
				}
				return count;
		}

		/**
		 * Clamps out-of-range positions: for a list of size 3, position -2 gives index 0 and
		 * position 5 gives index 2.
		 */
		public T getItem(int postition) {
			if (postition < 0) {
				return this.items.get(0);
			}

			if (postition >= this.items.size()) {
				return this.items.get(Math.max(0, this.items.size() - 1));
			}

			return this.items.get(postition);
		}

		public T getLastItem() {
				T ret = null;
				if (CollectionUtils.notEmpty(items)) {
						return items.get(items.size() - 1);
				}
				return ret;
		}

		public List<T> getItems() {
				return items;
		}

		public void setItems(List<T> items) {
				this.items = items;
				notifyDataSetChanged();
		}

		/**
		 * Replaces the element in place; position must already exist or List.set throws.
		 */
		public void changeItem(T item, int position) {
				items.set(position, item);
				notifyItemChanged(position);
		}

		/**
		 * The item replaces the first element equal to it, e.g. an updated copy that compares
		 * equal to the old one.
		 */
		public void changeItem(T item) {
				int position = items.indexOf(item);
				if (position >= 0) {
						changeItem(item, position);
				}
		}

		public void notifyItemChanged(T item) {
				int position = items.indexOf(item);
				if (position >= 0) {
						notifyItemChanged(position);
				}
		}

		/**
		 * New items go after the old end, so 4 existing plus 3 new items notifies the range
		 * starting at 4 with count 3.
		 */
		public void addItems(List<T> items) {
				if (CollectionUtils.emptyOrNull(items)) {
						return;
				}

				// Collections.emptyList() is immutable. Any empty list equals it, so every empty
				// list is swapped for a new ArrayList before addAll.
				if (null == this.items || this.items.equals(Collections.emptyList())) {
						this.items = new ArrayList<>(items.size());
				}

				int position = this.items.size();

				this.items.addAll(items);
				notifyItemRangeInserted(position, items.size());
		}

		public void insertItems(List<T> items, int position) {
				if (null == items || items.isEmpty()) {
						return;
				}

				// With no list, the new items become the whole list, so a full refresh is sent
				// whatever the position.
				if (null == this.items) {
						this.items = new ArrayList<>(items);
						notifyDataSetChanged();
				} else {
						this.items.addAll(position, items);
						notifyItemRangeInserted(position, items.size());
				}
		}

		public void addItem(T item) {
				if (null == items || items.equals(Collections.emptyList())) {
						items = new ArrayList<>();
				}
				items.add(item);
				notifyItemInserted(items.size() - 1);
		}

		public void addItem(T item, int position) {
				if (items == null) {
						items = new ArrayList<>();
				}
				items.add(position, item);
				notifyItemInserted(position);
		}

		public void removeItems(List<T> items) {
				if (null != this.items) {
						this.items.removeAll(items);
				}
				notifyDataSetChanged();
		}

		/**
		 * Builds a new list without the range from position to position+count. For size 6,
		 * position 1 and count 2, indices 0 and 3 to 5 remain. subList throws if the range is
		 * outside the list.
		 */
		public void removeItems(int position, int count) {
				if (CollectionUtils.emptyOrNull(items)) {
						return;
				}

				List<T> items = new ArrayList<>(this.items.size());

				items.addAll(this.items.subList(0, position));
				items.addAll(this.items.subList(position + count, this.items.size()));

				this.items = items;

				notifyItemRangeRemoved(position, count);
		}

		public void clear() {
				if (null != items)
						items.clear();
				notifyDataSetChanged();
		}

		public void removeItem(T item) {
				if (items == null) {
						return;
				}
				// The index is taken before removal, so the notify reports where the item was.
				int position = getPosition(item);
				items.remove(item);
				if (position >= 0) {
						notifyItemRemoved(position);
				}
		}

		public void removeItem(int position) {
				if (null == items || items.size() == 0) {
						return;
				}
				items.remove(position);
				notifyItemRemoved(position);
		}

		public void setOnItemClickListener(OnItemClickListener itemClickListener) {
				this.onItemClickListener = itemClickListener;
		}

		public OnItemClickListener getOnItemClickListener() {
				return onItemClickListener;
		}

		protected void setOnItemClickListenerInViewHolder(RecyclerView.ViewHolder holder) {
				// The position is read at click time, so it reflects moves since binding; the
				// third argument is always null here.
				holder.itemView.setOnClickListener(view -> {
						if (onItemClickListener != null) {
								onItemClickListener.onItemClick(view, holder.getAdapterPosition(), null);
						}
				});
		}

	public void setNewItems(List<T> newItems) {
		this.items = newItems;
		this.notifyDataSetChanged();
	}

	public interface OnItemClickListener {
				void onItemClick(View view, int position, Object object);
		}
}
