/*
 * Base for live feed rows. A LiveMessageItem is unpacked into its message and isNew flag and
 * passed on to the two-argument bind that each subclass implements.
 */
package ru.pelrorex.modules.match.legacy.ui.holders.match.live;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.match.legacy.entities.live.LiveMessage;
import ru.pelrorex.modules.match.legacy.ui.items.match.live.LiveMessageItem;

public abstract class LiveMessageViewHolder extends RecyclerView.ViewHolder {

    public LiveMessageViewHolder(View view) {
        super(view);
    }

    public void bind(LiveMessageItem item) {
        bind(item.message, item.isNew);
    }

    public abstract void bind(LiveMessage message, boolean isNew);


    /**
     * Receives the link of a tapped live message, and the image and GIF holders call it only when
     * the href is non-null.
     */
    public interface Callback {
        void onLiveMessageLinkClick(@NonNull String url);
    }

}
