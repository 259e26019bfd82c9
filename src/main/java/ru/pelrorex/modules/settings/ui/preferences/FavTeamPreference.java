/*
 * A settings row that shows a team logo in its icon view, taken either from a drawable resource or
 * loaded from a URL with Glide. setLogo and setIconRes only store values. The image is drawn by
 * refresh, which onBindViewHolder calls after capturing the ImageView. Values set before binding
 * appear on the next bind; values set afterwards need an explicit refresh call.
 */
package ru.pelrorex.modules.settings.ui.preferences;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.util.gilde.CropBitmapTransformation;
import ru.pelrorex.modules.core.ui.util.gilde.GlideApp;

public class FavTeamPreference extends Preference {

    private String logoUrl;
    private ImageView logo;
    /**
     * 0 means no resource was chosen, because refresh treats only positive values as resource ids.
     */
    private int iconRes = 0;

    public FavTeamPreference(Context context) {
        super(context);
    }

    public FavTeamPreference(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public FavTeamPreference(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    @Override
    public void onBindViewHolder(@NonNull PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Keeps the ImageView from the most recent bind so refresh can redraw it later without a
        // holder.
        logo = (ImageView) holder.itemView.findViewById(R.id.icon);
        refresh();
    }

    public void setLogo(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setIconRes(int icon) {
        this.iconRes = icon;
    }

    public void refresh() {
        // Before the first bind logo is null, so refresh does nothing.
        if (logo != null) {
            // Example: with setIconRes(0), or any negative value, this test fails and logoUrl is
            // loaded through Glide instead, showing img_default_team as the placeholder.
            if (iconRes > 0) {
                logo.setImageResource(iconRes);
            } else {
                GlideApp.with(getContext())
                        .load(logoUrl)
                        .centerCrop()
                        .transform(new CropBitmapTransformation())
                        .placeholder(R.drawable.img_default_team)
                        .into(logo);
            }
        }
    }
}
