/*
 * Feed item for one poll, built from a Poll model and owning one PollVariantItem per variant, each
 * holding a reference back to this item. Its state is 1 once voted and 0 otherwise; PollsDelegate
 * changes it around vote requests. Title and votes count are set afterwards through chained
 * setters and stay null until then.
 */
package ru.pelrorex.modules.feed.extended.ui.items.polls;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed_extended.R;
import ru.pelrorex.modules.feed.extended.api.model.polls.Poll;
import ru.pelrorex.modules.utils.CollectionUtils;

@Getter
public class IndexPollItem extends Item {

    public static final int VIEW_TYPE = R.layout.item_index_poll;
    private List<PollVariantItem> variantItems;
    private CharSequence title;
    private String votesCount;
    private int state;

    public IndexPollItem(Poll poll) {
        super(poll.getId());

        // 1 = voted, 0 = not voted yet
        state = poll.isCompleted() ? 1 : 0;

        // A poll without variants gets an empty list rather than null, so callers can iterate
        // without checks.
        if (CollectionUtils.emptyOrNull(poll.getVariants())) {
            variantItems = CollectionUtils.emptyList();
        } else {
            variantItems = new ArrayList<>(poll.getVariants().size());
            for (Poll.Variant variant : poll.getVariants()) {
                // Each variant item receives this poll item, which PollsDelegate later reads back
                // from the tapped variant.
                variantItems.add(new PollVariantItem(this, variant));
            }
        }
    }

    @Override
    public boolean isSwipeable() {
        return false;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Swaps in the given variant item at the position with the same id; if no id matches, the list
     * is left unchanged.
     */
    public void setSelectedVariant(PollVariantItem variantItem) {
        int index = CollectionUtils.indexOf(variantItems, args -> args.getId() == variantItem.getId());
        if (index != -1) {
            variantItems.set(index, variantItem);
        }
    }

    public IndexPollItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public IndexPollItem setVotesCount(String votesCount) {
        this.votesCount = votesCount;
        return this;
    }
}
