/*
 * A poll list row keyed by the poll id, with a title, variant rows and a votes count attached
 * through with-methods. Each with-method changes this same instance and returns it, and any value
 * that is not supplied stays null.
 */
package ru.pelrorex.ui.items.polls;

import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.api.model.Poll;
import ru.pelrorex.ui.items.Item;

public class PollItem extends Item {

    private Poll poll;
    private CharSequence title;
    private List<PollVariantItem> variants;
    private String votesCount;

    public PollItem(Poll poll) {
        // The poll id goes to the Item constructor, so a null poll fails here with a
        // NullPointerException.
        super(poll.getId());
        this.poll = poll;
    }

    /**
     * Returns this so that calls chain, for example new
     * PollItem(poll).withTitle(t).withVariants(v).
     */
    public PollItem withVotesCount(String votesCount) {
        this.votesCount = votesCount;
        return this;
    }

    public PollItem withTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public PollItem withVariants(List<PollVariantItem> variants) {
        this.variants = variants;
        return this;
    }

    @Override
    public int getViewType() {
        return R.layout.item_poll;
    }

    public Poll getPoll() {
        return poll;
    }

    public CharSequence getTitle() {
        return title;
    }

    public List<PollVariantItem> getVariants() {
        return variants;
    }
}
