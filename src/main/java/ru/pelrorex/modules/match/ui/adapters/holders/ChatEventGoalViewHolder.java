/*
 * Extends the action row with share and video buttons: bindData runs the parent binding, remembers
 * the item, and shows the video button and its divider only when the message carries a video. The
 * click handlers read the remembered item, so they act on the last bound event, and do nothing
 * before the first bind or without a callback.
 */
package ru.pelrorex.modules.match.ui.adapters.holders;

import android.view.View;
import android.widget.ImageView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.entities.ChatEventMessage;
import ru.pelrorex.modules.match.ui.delegates.ChatEventVoteDelegate;
import ru.pelrorex.modules.match.ui.items.ChatEventActionItem;

/**
 * A goal in the chat: as an action event, plus sharing the goal and playing its video when the
 * event has one.
 */
public class ChatEventGoalViewHolder extends ChatEventActionViewHolder {

    public interface Callback {
        void onGoalShare(String scorerName);

        void playVideo(ChatEventMessage.Video video);
    }

    ImageView share;
    View shareVideoDivider;
    ImageView playVideo;
    private final Callback callback;
    private ChatEventActionItem item;

    public ChatEventGoalViewHolder(View itemView, Callback callback, ChatEventVoteDelegate.Callback voteCallback) {
        super(itemView, voteCallback);
        this.callback = callback;
        share = itemView.findViewById(R.id.share);
        shareVideoDivider = itemView.findViewById(R.id.share_video_divider);
        playVideo = itemView.findViewById(R.id.video);
        // Buttons absent from the layout are skipped; the listeners are attached once and read the
        // item field at click time.
        if (share != null) share.setOnClickListener(v -> onGoalShareClicked());
        if (playVideo != null) playVideo.setOnClickListener(v -> onPlayVideoClicked());
    }

    @Override
    public void bindData(ChatEventActionItem item) {
        super.bindData(item);
        this.item = item;
        boolean hasVideo = item.getChatEventMessage().getVideo() != null;
        if (playVideo != null) playVideo.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        if (shareVideoDivider != null) shareVideoDivider.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
    }

    void onGoalShareClicked() {
        if (item != null && callback != null) {
            // The first player is what is reported as the scorer's name.
            callback.onGoalShare(item.getChatEventMessage().getFirstPlayer());
        }
    }

    void onPlayVideoClicked() {
        // The video is checked again at click time, so a tap never passes a null video to
        // playVideo.
        if (item != null && callback != null && item.getChatEventMessage().getVideo() != null) {
            callback.playVideo(item.getChatEventMessage().getVideo());
        }
    }
}
