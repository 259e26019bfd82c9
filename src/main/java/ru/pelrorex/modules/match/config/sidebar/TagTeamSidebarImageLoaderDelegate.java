/*
 * Loads sidebar images by tag. Team and player tags are sent to the matching logo helper on the
 * injected image loader, and any other tag is declined so the caller can load that image another
 * way.
 */
package ru.pelrorex.modules.match.config.sidebar;

import android.net.Uri;
import android.widget.ImageView;

import ru.pelrorex.modules.core.ui.sidebar.ISidebarImageLoaderDelegate;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.ui.util.ImageLoaderKt;

public class TagTeamSidebarImageLoaderDelegate implements ISidebarImageLoaderDelegate {

    private ImageLoader imageLoader;

    public TagTeamSidebarImageLoaderDelegate(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public boolean loadImage(String tag, Uri imageUri, ImageView target) {
        // Stays true only for the two known tags; false tells the caller that nothing was loaded
        // into the target.
        boolean result = true;

        // Tags are matched exactly, case included, and a null tag makes this switch throw
        // NullPointerException.
        switch(tag) {
            case "team_tag":
                ImageLoaderKt.loadTeamLogo(imageLoader, imageUri.toString(), target);
                break;
            case "player_tag":
                ImageLoaderKt.loadSmallPlayerLogo(imageLoader, imageUri.toString(), target);
                break;
            default:
                result = false;
                break;
        }

        return result;
    }
}
