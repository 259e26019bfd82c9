/*
 * A settings row tied to one FavoriteMatch that reports taps on its icon to a Callbacks owner as a
 * delete request. On each bind it attaches a click listener to the row's android.R.id.icon view.
 * The listener passes this preference to onDelete, so the owner can reach the match through the
 * public field.
 */
package ru.pelrorex.modules.settings.ui.preferences;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import ru.pelrorex.modules.storage.model.match.FavoriteMatch;

public class SubscriptionPreference extends Preference {

    public interface Callbacks {
        void onDelete(SubscriptionPreference pref);
    }

    public final FavoriteMatch favoriteMatch;
    public final Callbacks callbacks;

    public SubscriptionPreference(Context context, FavoriteMatch favoriteMatch, Callbacks callbacks) {
        super(context);
        this.callbacks = callbacks;
        this.favoriteMatch = favoriteMatch;
    }

    @Override
    public void onBindViewHolder(@NonNull PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The row layout must contain a view with android.R.id.icon; otherwise findViewById
        // returns null and this call throws.
        holder.findViewById(android.R.id.icon).setOnClickListener(listener);
    }

    /**
     * Inside the lambda, this is the enclosing preference, and that is what onDelete receives.
     * When callbacks is null, taps do nothing.
     */
    private View.OnClickListener listener = view -> {
        Callbacks callbacks = SubscriptionPreference.this.callbacks;
        if (callbacks != null) {
            callbacks.onDelete(this);
        }
    };

}
