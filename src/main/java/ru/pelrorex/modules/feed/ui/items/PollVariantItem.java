/*
 * Wraps one Poll.Variant as an item whose id is the variant id, with a preformatted title and
 * percent string for display. PollVariantViewHolder shows this percent string but animates its bar
 * from the variant's own votes percent.
 */
package ru.pelrorex.modules.feed.ui.items;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed.api.model.Poll;

public class PollVariantItem extends Item {

    private Poll.Variant variant;
    private String title;
    private String percent;

    public PollVariantItem(Poll.Variant variant) {
        super(variant.getId());
        this.variant = variant;
    }

    public PollVariantItem withTitle(String title) {
        this.title = title;
        return this;
    }

    public PollVariantItem withPercent(String percent) {
        this.percent = percent;
        return this;
    }

    public Poll.Variant getVariant() {
        return variant;
    }

    public String getTitle() {
        return title;
    }

    public String getPercent() {
        return percent;
    }
}
