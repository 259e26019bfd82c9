/*
 * Binds one search-result tag row: a logo, the tag name and a star whose colour marks favourite
 * state. Tournaments show a country flag picked by the item's flag id, and every other tag type
 * has its logo loaded through the callback. Clicks on the logo-and-name area and on the star are
 * passed to the callback with the holder's adapter position, so any change to favourite state is
 * made elsewhere and comes back through a rebind. When an item asks for it, the star change is
 * animated once and the request is then cleared.
 */
package ru.pelrorex.modules.match.legacy.ui.holders.search;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import ru.pelrorex.modules.core.entities.Countries;
import ru.pelrorex.modules.core.entities.Country;
import ru.pelrorex.modules.core.entities.search.SearchTagInfo;
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.builders.SubscribeAnimatorBuilder;
import ru.pelrorex.modules.match.legacy.ui.items.search.TagSearchItem;
import ru.pelrorex.modules.storage.model.match.TagType;
import ru.pelrorex.modules.utils.DrawableUtils;
import ru.pelrorex.modules.utils.ui.Views;

public class SearchTagViewHolder extends BaseItemHolder<TagSearchItem> implements View.OnClickListener {
    /**
     * Receives image loading and both click events; the holder never changes favourite state
     * itself.
     */
    private Callback callback;

    private ImageView logo;
    private TextView name;
    private ImageView subscribeIcon;

    /**
     * Built on first use and then reused, so each holder keeps at most one animator per direction.
     */
    private Animator favAnimator;
    private Animator reverseFavAnimator;

    /**
     * Resolved once in the constructor from colour resources; these are the end colours of both
     * animators.
     */
    private int activeStarColor;
    private int defaultStarColor;

    public interface Callback {
        void loadImage(TagType tagType, ImageView imageView, String logoUrl);
        void onContentClicked(int adapterPosition);
        void onSubscribeIconClicked(int adapterPosition);
    }

    public SearchTagViewHolder(View itemView, Callback callback) {
        super(itemView);
        this.callback = callback;

        logo = Views.find(itemView, R.id.logo);
        name = Views.find(itemView, R.id.name);
        subscribeIcon = Views.find(itemView, R.id.subscribe_icon);

        activeStarColor = ContextCompat.getColor(itemView.getContext(), R.color.search_star_yellow);
        defaultStarColor = ContextCompat.getColor(itemView.getContext(), R.color.search_star_grey);

        // Both clickable views share this holder as listener; onClick tells them apart by view id.
        subscribeIcon.setOnClickListener(this);
        Views.find(itemView, R.id.logo_and_name).setOnClickListener(this);
    }

    @Override
    public void bindData(@NonNull TagSearchItem item) {
        SearchTagInfo searchTagInfo = item.getSearchTagInfo();

        // A tournament row reads its flag id from the item, which is 0 unless setFlagId was called
        // before binding.
        if (searchTagInfo.getTagType() != TagType.TOURNAMENT) {
            callback.loadImage(searchTagInfo.getTagType(), logo, searchTagInfo.getLogoUrl());
        } else {
            Country country = Countries.get(item.getFlagId());
            logo.setImageResource(country.flagResId);
        }

        name.setText(searchTagInfo.getTagName());

        // The request is one-shot: becoming a favourite plays grey to yellow, losing it plays
        // yellow to grey, and the flag is cleared so a later rebind sets the colour directly
        // instead of replaying the animation.
        if (item.animateStar()) {
            (searchTagInfo.isFavorite() ? getFavAnimator() : getReverseFavAnimator()).start();
            item.setAnimateStar(false);
        } else {
            DrawableUtils.setColor(subscribeIcon, searchTagInfo.isFavorite() ? activeStarColor : defaultStarColor);
        }
    }

    @Override
    public void onClick(View v) {
        // The position is read when the click happens rather than stored at bind time, so it
        // follows any moves made since binding.
        int position = getAdapterPosition();
        int id = v.getId();
        if (id == R.id.logo_and_name) {
            callback.onContentClicked(position);
        } else if (id == R.id.subscribe_icon) {
            callback.onSubscribeIconClicked(position);
        }
    }

    /**
     * Built lazily for the grey-to-yellow direction on this holder's star; getReverseFavAnimator
     * does the same with the colours swapped.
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
}
