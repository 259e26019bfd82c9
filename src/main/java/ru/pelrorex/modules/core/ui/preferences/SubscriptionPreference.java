/*
 * Represents one Favorite entry as a preference row. A click on the row's icon view reports the
 * row to its Callbacks owner through onDelete, and the owner can read favoriteMatch to know which
 * favorite was chosen.
 */
package ru.pelrorex.modules.core.ui.preferences;

import android.content.Context;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import ru.pelrorex.modules.storage.model.match.Favorite;

public class SubscriptionPreference extends Preference {
	public final Favorite favoriteMatch;
	public final Callbacks callbacks;

	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// With null callbacks the click does nothing.
			if (callbacks != null) callbacks.onDelete(SubscriptionPreference.this);
		}
	};

	public SubscriptionPreference(Context context, Favorite favoriteMatch, Callbacks callbacks) {
		super(context);
		this.callbacks = callbacks;
		this.favoriteMatch = favoriteMatch;
	}

	@Override
	public void onBindViewHolder(PreferenceViewHolder holder) {
		super.onBindViewHolder(holder);
		// The listener is attached on every bind, since the holder's views can be reused for other
		// rows.
		holder.findViewById(android.R.id.icon).setOnClickListener(listener);
	}

	public interface Callbacks {
		void onDelete(SubscriptionPreference preference);
	}
}
