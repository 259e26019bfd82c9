/*
 * Converts a Poll model into a PollItem for display. The title is formatted with the comment
 * count, the total vote count becomes text, and each variant is wrapped with its title and
 * percentage string.
 */
package ru.pelrorex.ui.builders.index;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.api.model.Poll;
import ru.pelrorex.ui.items.polls.PollItem;
import ru.pelrorex.ui.items.polls.PollVariantItem;
import ru.pelrorex.ui.util.FeedHelper;

public class PollsBuilder {

    private Context ctx;

    @Inject
    public PollsBuilder(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Vote count text is taken from the poll's vote count; the title takes the comment count.
     */
    public PollItem build(Poll poll) {
        final CharSequence title = FeedHelper
                .makeFeedItemTitle(this.ctx, poll.getTitle(), poll.getCommentsCount(), false);
        // The raw number is turned into text with no locale grouping, so 12345 becomes "12345".
        final String votesCount = String.valueOf(poll.getVotes());

        // Assumes the poll's variant list is non-null. Variants keep their source order, and each
        // percentage is plain String.valueOf text with no percent sign added.
        final List<PollVariantItem> variants = new ArrayList<PollVariantItem>(poll.getVariants().size());
        for (Poll.Variant variant : poll.getVariants()) {
            variants.add(new PollVariantItem(variant)
                    .withTitle(variant.getTitle())
                    .withPercent(String.valueOf(variant.getVotesPercent())));
        }

        return new PollItem(poll)
                .withTitle(title)
                .withVariants(variants)
                .withVotesCount(votesCount);
    }
}
