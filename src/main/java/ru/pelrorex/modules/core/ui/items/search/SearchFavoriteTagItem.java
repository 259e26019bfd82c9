package ru.pelrorex.modules.core.ui.items.search;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.entities.search.TagInfo;
import ru.pelrorex.modules.core.ui.items.Item;

/**
 * A found tag in the tag search that can be added to or removed from the favourites; its star
 * state is the tag info's favourite flag.
 */
public class SearchFavoriteTagItem extends Item {

    public static final int VIEW_TYPE = R.layout.view_holder_favorite_tag_item;

    private String text;
    private String imageUrl;
    private TagInfo searchTagInfo;
    private Transformation<Bitmap>[] transformations;
    /**
     * Whether the next bind shows the star change animated; the holder resets it after binding.
     */
    private boolean animateFavoriteTransitionOnBinding;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public TagInfo getSearchTagInfo() {
        return searchTagInfo;
    }

    public void setSearchTagInfo(TagInfo searchTagInfo) {
        this.searchTagInfo = searchTagInfo;
    }

    public Transformation<Bitmap>[] getTransformations() {
        return transformations;
    }

    public void setTransformations(Transformation<Bitmap>[] transformations) {
        this.transformations = transformations;
    }

    public boolean isFavourite() {
        return searchTagInfo != null && searchTagInfo.isFavorite();
    }

    public void setFavourite(boolean favourite) {
        searchTagInfo.setFavorite(favourite);
    }

    public boolean isAnimateFavoriteTransitionOnBinding() {
        return animateFavoriteTransitionOnBinding;
    }

    /**
     * The same flag, for callers that read it without the "is" prefix.
     */
    public boolean getAnimateFavoriteTransitionOnBinding() {
        return animateFavoriteTransitionOnBinding;
    }

    public void setAnimateFavoriteTransitionOnBinding(boolean animate) {
        this.animateFavoriteTransitionOnBinding = animate;
    }
}
