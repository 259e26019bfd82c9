/*
 * Builds Favorite records from raw values, search results or a tournament, setting fields through
 * Favorite's setters. Each overload fills a different subset of fields. Only the three
 * object-based overloads stamp the current time. The tournament and tag-search overloads also
 * choose the type and whether flags or an image are stored. Nothing is persisted here; the
 * returned object is just populated.
 */
package ru.pelrorex.domain.model;

import ru.pelrorex.api.model.SearchTagResult;
import ru.pelrorex.api.search.TagSearchResult;
import ru.pelrorex.extensions.FlagExtensions;

public class FavoriteFactory {

    /**
     * Full form the shorter raw-value overloads delegate to; it never sets time, so time keeps
     * whatever value a new Favorite starts with.
     */
    public static Favorite newInstance(int type, long categoryId, long eventId, String name, int[] flagIds, long tagId, String logoUrl) {
        Favorite favorite = new Favorite();
        favorite.setType(type);
        favorite.setCategoryId(categoryId);
        favorite.setObjectId(eventId);
        favorite.setName(name);
        favorite.setFlagIds(flagIds);
        favorite.setTagId(tagId);
        favorite.setImageUrl(logoUrl);
        return favorite;
    }

    public static Favorite newInstance(int type, long categoryId, long eventId, String name, int[] flagIds, long tagId) {
        // Delegates with a null image url.
        return newInstance(type, categoryId, eventId, name, flagIds, tagId, null);
    }

    public static Favorite newInstance(int type, long categoryId, long eventId, String name, int[] flagIds) {
        // Delegates with tagId -1, which then reaches the null-image form, e.g. (1, 5, 9, "x",
        // ids) becomes tagId -1 and imageUrl null.
        return newInstance(type, categoryId, eventId, name, flagIds, -1L);
    }

    /**
     * Type is never set here, so it keeps Favorite's initial value rather than one derived from
     * the tag.
     */
    public static Favorite newInstance(long categoryId, SearchTagResult tag) {
        Favorite favorite = new Favorite();
        favorite.setCategoryId(categoryId);
        favorite.setObjectId(tag.getId());
        favorite.setTagId(tag.getTagId());
        // Prefers the tag's own name and falls back to its tag name only when the name is null; an
        // empty name is still kept.
        favorite.setName(tag.getName() != null ? tag.getName() : tag.getTagName());
        favorite.setTime(System.currentTimeMillis());
        favorite.setImageUrl(tag.getImageUrl());
        return favorite;
    }

    /**
     * Tournaments are stored with type 3 and their flags turned into an int array; no tag id or
     * image url is set.
     */
    public static Favorite newInstance(long categoryId, Tournament tournament) {
        Favorite favorite = new Favorite();
        favorite.setType(3);
        favorite.setCategoryId(categoryId);
        favorite.setObjectId(tournament.getId());
        favorite.setName(tournament.getName());
        favorite.setTime(System.currentTimeMillis());
        favorite.setFlagIds(FlagExtensions.toIds(tournament.getFlags()));
        return favorite;
    }

    /**
     * Type is derived from the tag type via Favorite.fromTagType, and that result decides which
     * visual field is filled.
     */
    public static Favorite newInstance(TagSearchResult tag) {
        Favorite favorite = new Favorite();
        int type = Favorite.fromTagType(tag.getTagType());
        favorite.setType(type);
        favorite.setTime(System.currentTimeMillis());
        favorite.setObjectId(tag.getId());
        favorite.setTagId(tag.getTagId());
        favorite.setName(tag.getTagName());
        favorite.setCategoryId(tag.getCategoryId());

        // For type 3 only the tag's single flag id is stored as a one-element array; every other
        // type stores the logo url instead and leaves flagIds untouched.
        if (type == 3) {
            favorite.setFlagIds(new int[]{tag.getFlagId()});
        } else favorite.setImageUrl(tag.getLogoUrl());

        return favorite;
    }

}
