/*
 * Binds the match-finished row of the chat: the score view gets the whole MatchOnline, the names
 * line joins both teams, and the divider is always hidden. The share button and score taps are
 * wired once in the constructor to the two callbacks, which are invoked without null checks, so
 * both must be non-null.
 */
package ru.pelrorex.modules.match.ui.adapters.holders;

import android.view.View;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.match.databinding.ItemChatEventFinishedBinding;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline;
import ru.pelrorex.modules.match.ui.delegates.ChatEventVoteDelegate;
import ru.pelrorex.modules.match.ui.items.chat.ChatEventFinishedItem;

/**
 * The final whistle in the chat: the final score, the teams and sharing the result. Voting on the
 * match's events ends here, which a tap on the score tells.
 */
public class ChatEventFinishedViewHolder extends BaseItemHolder<ChatEventFinishedItem> {

    public interface Callback {
        void onMatchFinishedShare();
    }

    private final ItemChatEventFinishedBinding binding;

    public ChatEventFinishedViewHolder(ItemChatEventFinishedBinding binding, Callback callback,
                                       ChatEventVoteDelegate.Callback voteCallback) {
        super(binding.getRoot());
        this.binding = binding;
        // The listeners do not depend on the bound item, so they are set once and stay valid
        // through rebinding.
        binding.share.setOnClickListener(v -> callback.onMatchFinishedShare());
        binding.onlineScoreView.setOnClickListener(v -> voteCallback.onVoteAlreadyFinished());
    }

    @Override
    public void bindData(ChatEventFinishedItem item) {
        MatchOnline match = item.getMatchOnline();
        binding.onlineScoreView.setMatch(match);
        MatchOnline.Team home = match.getHomeTeam();
        MatchOnline.Team guest = match.getGuestTeam();
        // A missing team becomes an empty name, e.g. home "A" and no guest give "A — ".
        binding.teamNames.setText((home != null ? home.getName() : "") + " — " + (guest != null ? guest.getName() : ""));
        binding.divider.setVisibility(View.GONE);
    }
}
