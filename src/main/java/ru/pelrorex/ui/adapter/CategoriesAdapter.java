/*
 * Lists categories as checkable rows and checks the row at the stored selected position.
 */
package ru.pelrorex.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import ru.pelrorex.api.model.Category;
import ru.pelrorex.ui.adapter.base.BaseAdapter;

public class CategoriesAdapter extends BaseAdapter<Category> {
	/**
	 * Starts at 0, so the first row is checked until setSelectedCategory is called.
	 */
	private int selectedItem;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View categoryView = LayoutInflater.from(parent.getContext())
				.inflate(2130903239, parent, false);
		CategoryViewHolder holder = new CategoryViewHolder(categoryView);
		setOnItemClickListenerInViewHolder(holder);
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Category category = getItem(position);
		CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
		viewHolder.name.setText(category.getName());

		// Both branches set the state, so a recycled row never keeps an earlier check mark.
		if (position == selectedItem) viewHolder.name.setChecked(true);
		else viewHolder.name.setChecked(false);
	}

	/**
	 * Only stores the position; rows already on screen show the change once they are rebound.
	 */
	public void setSelectedCategory(int position) {
		this.selectedItem = position;
	}

	public class CategoryViewHolder extends RecyclerView.ViewHolder {
		protected CheckedTextView name;

		public CategoryViewHolder(View itemView) {
			super(itemView);
			// The root of the inflated layout must itself be the CheckedTextView.
			name = (CheckedTextView) itemView;
		}
	}
}
