/*
 * Builds a Favorite in one call by passing each argument to its matching setter and returning the
 * filled object.
 */
package ru.pelrorex.modules.tour.ui.util;

import ru.pelrorex.modules.storage.model.match.Favorite;

public class FavoriteFactory {

    /**
     * No argument is checked here, so a null name, image or flagIds array goes straight to the
     * setter.
     */
    public static Favorite newInstance( final int type, final long categoryId, final long objectId, final String name, final int[] flagIds,
            final long tagId, final String image ) {
        final Favorite favorite = new Favorite();
        favorite.setType( type );
        favorite.setCategoryId( categoryId );
        favorite.setObjectId( objectId );
        favorite.setName( name );
        favorite.setFlagIds( flagIds );
        favorite.setTagId( tagId );
        favorite.setImageUrl( image );
        return favorite;
    }
}
