/*
 * Displays one search result tag with a logo, a name and a star subscribe icon, and forwards taps
 * to a Callback by adapter position. bindData has the callback load the logo for most tag types,
 * but shows a country flag resource for tournaments. It then either plays a one-shot color
 * animation of the star toward the current favorite state, when the item asks for one, or sets the
 * star color directly. The two star animators are built on first use and reused for the holder's
 * lifetime.
 */
package ru.pelrorex.ui.holders.search;

import android.animation.Animator;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.R.color;
import ru.pelrorex.R.id;
import ru.pelrorex.api.search.TagSearchResult;
import ru.pelrorex.api.search.TagType;
import ru.pelrorex.domain.model.Countries;
import ru.pelrorex.domain.model.Country;
import ru.pelrorex.ui.builders.SubscribeAnimatorBuilder;
import ru.pelrorex.ui.holders.base.BaseItemHolder;
import ru.pelrorex.ui.items.search.TagSearchItem;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.util.DrawableUtils;

public class SearchTagViewHolder extends BaseItemHolder<TagSearchItem> implements View.OnClickListener {

	private Callback callback;

	private ImageView logo;
	private TextView name;
	private ImageView subscribeIcon;

	/**
	 * Star colors are resolved once per holder and serve both the static color and the animator
	 * endpoints.
	 */
	private int activeStarColor;
	private int defaultStarColor;

	private Animator favAnimator;
	private Animator reverseFavAnimator;

	public SearchTagViewHolder(View itemView, Callback callback) {
		super(itemView);

		this.callback = callback;

		logo = Views.find(itemView, id.logo);
		name = Views.find(itemView, id.name);
		subscribeIcon = Views.find(itemView, id.subscribe_icon);

		activeStarColor = ContextCompat.getColor(itemView.getContext(), color.accentLight);
		defaultStarColor = ContextCompat.getColor(itemView.getContext(), color.starDefault);

		subscribeIcon.setOnClickListener(this);
		// The star and the whole item share this listener; onClick tells them apart by view id.
		Views.find(itemView, id.search_tag_item).setOnClickListener(this);
	}

	@Override
	public void bindData(TagSearchItem data) {
		TagSearchResult tagSearchResults = data.getTagSearchResult();
		if (tagSearchResults.getTagType() != TagType.TOURNAMENT) {
			callback.loadImage(tagSearchResults.getTagType(), logo, tagSearchResults.getLogoUrl());
		} else {
			Country country = Countries.get(data.getFlagId());
			logo.setImageResource(country.flagResId);
		}

		name.setText(tagSearchResults.getTagName());

		// The flag is cleared after starting so that a later bind of the same item shows the
		// static color instead of replaying the animation.
		if (data.animateStar()) {
			// A favorite animates from the default color to the active one; otherwise the reverse
			// animator runs from active back to default.
			Animator animator = tagSearchResults.isFavorite() ? getFavAnimator() : getReverseFavAnimator();
			animator.start();
			data.setAnimateStar(false);
		} else {
			int color = tagSearchResults.isFavorite() ? activeStarColor : defaultStarColor;
			DrawableUtils.setColor(subscribeIcon, color);
		}
	}

	@Override
	public void onClick(View v) {
		// The position is passed to the callback as is, without a range check; clicks on any other
		// view id fall through the switch and do nothing.
		int position = getAdapterPosition();
		switch (v.getId()) {
			case id.search_tag_item:
				callback.onContentClicked(position);
				break;
			case id.subscribe_icon:
				callback.onSubscribeIconClicked(position);
				break;
		}
	}

	/**
	 * Built once from the default-to-active colors and then reused, so each favorite toggle
	 * restarts the same Animator object.
	 */
	private Animator getFavAnimator() {
		if (favAnimator == null) {
			favAnimator = SubscribeAnimatorBuilder.build(subscribeIcon, defaultStarColor, activeStarColor);
		}

		return favAnimator;
	}

	private Animator getReverseFavAnimator() {
		if (reverseFavAnimator == null) {
			reverseFavAnimator = SubscribeAnimatorBuilder.build(subscribeIcon, activeStarColor, defaultStarColor);
		}

		return reverseFavAnimator;
	}

	public interface Callback {
		public void loadImage(TagType tagType, ImageView target, String url);

		public void onContentClicked(int searchItemIndex);

		public void onSubscribeIconClicked(int searchItemIndex);
	}
}
