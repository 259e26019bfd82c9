/*
 * Binds one team row in the tour's team list. It shows the team's logo when one is set and the
 * flag otherwise, and sets the team name. A checkmark appears when the row's position equals the
 * adapter's static selected position, and a click passes the item to the callback.
 */
package ru.pelrorex.modules.tour.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.tour.databinding.ItemTourTeamsBinding;
import ru.pelrorex.modules.tour.ui.adapter.TourTeamsAdapter;
import ru.pelrorex.modules.tour.ui.item.TourTeamItem;
import ru.pelrorex.modules.tour.ui.util.HolderExtensions;
import ru.pelrorex.modules.utils.text.StringUtils;

public class TourTeamHolder extends BaseItemHolder<TourTeamItem> {

	private ItemTourTeamsBinding binding;
	private Callback callback;

	public TourTeamHolder(ItemTourTeamsBinding binding, Callback callback) {
		super(binding.getRoot());
		this.binding = binding;
		this.callback = callback;
	}

	@Override
	public void bindData(TourTeamItem item) {

		// With a logo, the flag is hidden but keeps its space while Glide loads the logo.
		if (StringUtils.notEmpty(item.getLogo())) {
			binding.teamFlag.setVisibility(View.INVISIBLE);
			Glide.with(itemView.getContext()).load(item.getLogo()).into(binding.logo);
		} else {
			// Clearing the logo cancels any pending load, so a recycled holder does not keep the
			// previous team's logo.
			Glide.with(itemView.getContext()).clear(binding.logo);
			binding.teamFlag.setVisibility(View.VISIBLE);
			HolderExtensions.bindFlags(binding.teamFlag, item.getFlag());
		}

		binding.teamName.setText(item.getTeamName());

		// selectedPosition is a static field on the adapter, so the checkmark only changes when a
		// row is bound again.
		if (getAdapterPosition() == TourTeamsAdapter.selectedPosition) {
			binding.checkmark.setVisibility(View.VISIBLE);
		} else {
			binding.checkmark.setVisibility(View.GONE);
		}

		binding.cardView.setOnClickListener(v -> {
			// The position is checked again at click time; a holder that has been removed or is
			// waiting for layout reports NO_POSITION, and such clicks are ignored.
			if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
			callback.onTeamClick(item);
		});
	}


	public interface Callback {
		void onTeamClick(Item item);
	}
}
