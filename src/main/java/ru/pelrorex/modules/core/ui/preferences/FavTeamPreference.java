/*
 * Shows a team logo in the icon view of a preference row. The logo comes either from a drawable
 * resource id or from a URL loaded through Glide, with a center crop, an extra crop transformation
 * and a default team placeholder. The ImageView only exists after onBindViewHolder, so setLogo
 * just stores the URL. It appears on the next bind or on a refresh call made after a bind.
 */
package ru.pelrorex.modules.core.ui.preferences;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.util.gilde.CropBitmapTransformation;

public class FavTeamPreference extends Preference {
	private ImageView logo;
	private String logoUrl;
	private int iconRes = 0;

	public FavTeamPreference(Context context) {
		super(context);
	}

	public FavTeamPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FavTeamPreference(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void onBindViewHolder(PreferenceViewHolder holder) {
		super.onBindViewHolder(holder);
		// Caching the view lets later refresh calls update the logo without waiting for another
		// bind.
		logo = (ImageView) holder.itemView.findViewById(R.id.icon);
		refresh();
	}

	public void setLogo(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public void refresh() {
		// Before the first bind logo is null, so refresh does nothing; the stored URL is applied
		// when the row is bound.
		if (logo != null) {
			// A positive resource id wins over the URL; the starting value 0 falls through to
			// loading logoUrl.
			if (iconRes > 0) {
				logo.setImageResource(iconRes);
			} else {
				Glide.with(getContext())
						.load(logoUrl)
						.centerCrop()
						.transform(new BitmapTransformation[]{new CropBitmapTransformation(getContext())})
						.placeholder(R.drawable.img_default_team)
						.into(logo);
			}
		}

	}
}
