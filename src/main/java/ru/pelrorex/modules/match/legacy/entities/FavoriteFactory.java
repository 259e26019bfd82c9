/*
 * Builds storage Favorite records from raw values, search results, tournaments or tag info, with
 * each overload copying the fields its source provides. The shorter raw-value overloads delegate
 * to the widest one and fill in defaults.
 */
package ru.pelrorex.modules.match.legacy.entities;

import ru.pelrorex.modules.core.api.model.SearchTagResult;
import ru.pelrorex.modules.core.entities.search.TagInfo;
import ru.pelrorex.modules.match.legacy.util.FlagExtensions;
import ru.pelrorex.modules.storage.model.match.Favorite;

public class FavoriteFactory {

    /**
     * Sets every field except time, which keeps the default Favorite starts with.
     */
    public static Favorite newInstance(int type, long sportId, long objectId, String name, int[] flagIds, long tagId, String imageUrl) {
        Favorite favorite = new Favorite();
        favorite.setType(type);
        favorite.setCategoryId(sportId);
        favorite.setObjectId(objectId);
        favorite.setName(name);
        favorite.setFlagIds(flagIds);
        favorite.setTagId(tagId);
        favorite.setImageUrl(imageUrl);
        return favorite;
    }

    public static Favorite newInstance(int type, long sportId, long objectId, String name, int[] flagIds, long tagId) {
        return newInstance(type, sportId, objectId, name, flagIds, tagId, null);
    }

    /**
     * Uses -1 as the tag id, then a null image URL through the overload above.
     */
    public static Favorite newInstance(int type, long sportId, long objectId, String name, int[] flagIds) {
        return newInstance(type, sportId, objectId, name, flagIds, -1);
    }

    /**
     * Leaves type unset and stamps time with the current clock. When the result's name is null,
     * the tag name is used instead.
     */
    public static Favorite newInstance(long sportId, SearchTagResult info) {
        Favorite favorite = new Favorite();
        favorite.setCategoryId(sportId);
        favorite.setObjectId(info.getId());
        favorite.setTagId(info.getTagId());
        favorite.setName(info.getName() != null ? info.getName() : info.getTagName());
        favorite.setTime(System.currentTimeMillis());
        favorite.setImageUrl(info.getImageUrl());
        return favorite;
    }

    /**
     * Hard-codes type 3, the same value the TagInfo overload treats as a tournament. The
     * tournament's Flag array is turned into ids through FlagExtensions.toIds.
     */
    public static Favorite newInstance(long sportId, Tournament tournament) {
        Favorite favorite = new Favorite();
        favorite.setType(3);
        favorite.setCategoryId(sportId);
        favorite.setObjectId(tournament.getId());
        favorite.setTagId(tournament.getTagId());
        favorite.setName(tournament.getName());
        favorite.setTime(System.currentTimeMillis());
        favorite.setFlagIds(FlagExtensions.toIds(tournament.getFlags()));
        return favorite;
    }

    public static Favorite newInstance(TagInfo info) {
        Favorite favorite = new Favorite();
        int type = Favorite.fromTagType(info.getTagType());
        favorite.setType(type);
        favorite.setTime(System.currentTimeMillis());
        favorite.setObjectId(info.getId());
        favorite.setTagId(info.getTagId());
        favorite.setName(info.getTagName());
        favorite.setCategoryId(info.getCategoryId());
        // Tournaments get a one-element flag array holding the tag's flag id. Every other type
        // gets the tag's logo URL instead, so no record gets both.
        if (type == 3/*Tournament*/) {
            favorite.setFlagIds(new int[]{info.getFlagId()});
        } else {
            favorite.setImageUrl(info.getLogoUrl());
        }
        return favorite;
    }
}
