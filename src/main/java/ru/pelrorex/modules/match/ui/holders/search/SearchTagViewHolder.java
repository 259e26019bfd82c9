/*
 * Shows one tag in search results: a logo or country flag, the tag name, and a subscribe star
 * whose color shows whether the tag is a favorite. Clicks on the logo-and-name area and on the
 * star go through one onClick to the callback with the holder's adapter position; the callback's
 * owner makes any state change. When an item requests a star animation, bind plays a color
 * transition once and clears the request, so later rebinds only set the color.
 */
package ru.pelrorex.modules.match.ui.holders.search;

import android.animation.Animator;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.modules.core.entities.search.TagInfo;
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.entities.Countries;
import ru.pelrorex.modules.match.entities.Country;
import ru.pelrorex.modules.match.ui.builders.SubscribeAnimatorBuilder;
import ru.pelrorex.modules.match.ui.items.search.TagSearchItem;
import ru.pelrorex.modules.storage.model.match.TagType;
import ru.pelrorex.modules.utils.DrawableUtils;
import ru.pelrorex.modules.utils.ui.Views;

public class SearchTagViewHolder extends BaseItemHolder<TagSearchItem> implements View.OnClickListener {

    /**
     * Built lazily on first use and then reused. The first runs from the default to the active
     * star color, the second runs back.
     */
    private Animator favAnimator;
    private Animator reverseFavAnimator;

    private Callback callback;
    private ImageView logo;
    private TextView name;
    private ImageView subscribeIcon;
    private int activeStarColor;
    private int defaultStarColor;

    public interface Callback {
        void onSubscribeIconClicked(int adapterPosition);

        void onContentClicked(int adapterPosition);

        void loadImage(TagType tagType, ImageView imageView, String logoUrl);
    }

    public SearchTagViewHolder(View itemView, Callback callback) {
        super(itemView);
        this.callback = callback;

        logo = Views.find(itemView, R.id.logo);
        name = Views.find(itemView, R.id.name);
        subscribeIcon = Views.find(itemView, R.id.subscribe_icon);

        // Resolved once per holder and used both for the static star tint and as the endpoints of
        // the animators.
        activeStarColor = ContextCompat.getColor(itemView.getContext(), R.color.search_star_yellow);
        defaultStarColor = ContextCompat.getColor(itemView.getContext(), R.color.search_star_grey);

        subscribeIcon.setOnClickListener(this);
        Views.find(itemView, R.id.logo_and_name).setOnClickListener(this);
    }

    @Override
    public void bindData(TagSearchItem item) {
        TagInfo tagInfo = item.getTagInfo();

        // Tournaments show a country flag looked up by the item's flag id; every other tag type
        // has its logo URL loaded through the callback.
        if (tagInfo.getTagType() != TagType.TOURNAMENT) {
            callback.loadImage(tagInfo.getTagType(), logo, tagInfo.getLogoUrl());
        } else {
            final Country country = Countries.get(item.getFlagId());
            this.logo.setImageResource(country.flagResId);
        }
        name.setText(tagInfo.getTagName());

        if (item.animateStar()) {
            final Animator animator = tagInfo.isFavorite() ? getFavAnimator() : getReverseFavAnimator();
            animator.start();
            // Clearing the request makes the animation one-shot: the next bind of this item only
            // sets the static color.
            item.setAnimateStar(false);
        } else {
            DrawableUtils.setColor(subscribeIcon, tagInfo.isFavorite() ? activeStarColor : defaultStarColor);
        }
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so it reflects the item's current place in the
        // adapter rather than its place when bound.
        final int adapterPosition = getAdapterPosition();
        final int viewId = v.getId();
        if (viewId == R.id.logo_and_name) {
            callback.onContentClicked(adapterPosition);
        } else if (viewId == R.id.subscribe_icon) {
            callback.onSubscribeIconClicked(adapterPosition);
        }
    }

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
