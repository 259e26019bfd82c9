/*
 * Binds the live-broadcast placeholder for a match: hockey matches get the hockey image, any other
 * category the football one, and tapping the image hands the match's live link to the callback.
 */
package ru.pelrorex.modules.match.legacy.ui.holders;

import android.view.View;
import android.widget.ImageView;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineState;
import ru.pelrorex.modules.match.legacy.ui.view.assist.MatchOnlineBinder;

public class LiveBroadcast implements MatchOnlineBinder {

    private ImageView image;
    private Callback callback;

    public LiveBroadcast(View itemView, Callback callback) {
        image = itemView.findViewById(R.id.image);
        this.callback = callback;
    }

    @Override
    public void bind(MatchOnline holder, MatchOnlineState state) {
        if (holder.dto.getCategoryId() == Categories.HOCKEY.id) {
            image.setImageResource(R.drawable.hockey_live_broadcast_placeholder);
        } else {
            image.setImageResource(R.drawable.football_live_broadcast_placeholder);
        }

        // The link is read at tap time, and each bind replaces the listener, so a reused view
        // opens the link of the match bound last.
        image.setOnClickListener(v -> callback.openLink(holder.getLiveLink()));
    }

    public interface Callback {
        void openLink(String link);
    }
}
