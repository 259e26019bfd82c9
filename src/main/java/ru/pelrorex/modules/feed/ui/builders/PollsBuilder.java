/*
 * Maps a Poll to a PollItem. The title is built from the poll title and the comment count. The
 * votes label comes from the vote total, and each poll variant becomes one variant item carrying
 * its title and percentage as text.
 */
package ru.pelrorex.modules.feed.ui.builders;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.feed.api.model.Poll;
import ru.pelrorex.modules.feed.ui.items.PollItem;
import ru.pelrorex.modules.feed.ui.items.PollVariantItem;
import ru.pelrorex.modules.feed.util.FeedHelper;

public class PollsBuilder {

    private Context ctx;

    @Inject
    public PollsBuilder(Context ctx) {
	this.ctx = ctx;
    }

    public PollItem build(Poll poll) {
	CharSequence title = FeedHelper.makeFeedItemTitle(ctx, poll.getTitle(), poll.getCommentsCount(), false);
	// The votes label is filled from the poll's vote count; the title takes the comment count.
	String votesCount = String.valueOf(poll.getVotes());
	// Presized to the number of variants; a poll with no variants yields an empty list.
	List<PollVariantItem> variants = new ArrayList<>(poll.getVariants().size());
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
