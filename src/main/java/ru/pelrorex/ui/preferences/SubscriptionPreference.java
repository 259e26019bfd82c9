/*
 * A preference tied to one match id whose icon view acts as a delete button. Each bind attaches
 * the same click listener to the icon, and a click passes this preference to the
 * Callbacks.onDelete handler so the handler can read matchId.
 */
package ru.pelrorex.ui.preferences;

import android.content.Context;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceViewHolder;
import android.view.View;

public class SubscriptionPreference extends Preference {
    public static interface Callbacks {
        void onDelete(SubscriptionPreference preference);
    }

    public final long matchId;
    public final Callbacks callbacks;

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Callbacks may be null, and then clicks on the icon do nothing.
            if (callbacks!=null) {
                callbacks.onDelete(SubscriptionPreference.this);
            }
        }
    };

    public SubscriptionPreference(Context context, long matchId, Callbacks callbacks) {
        super(context);
        this.matchId = matchId;
        this.callbacks = callbacks;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        holder.findViewById(android.R.id.icon).setOnClickListener(listener);
    }
}
