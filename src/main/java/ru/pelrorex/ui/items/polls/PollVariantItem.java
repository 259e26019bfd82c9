/*
 * One poll answer row keyed by the variant id, with a display title and percent string attached by
 * chainable with-methods; any value left unset stays null.
 */
package ru.pelrorex.ui.items.polls;

import ru.pelrorex.api.model.Poll;
import ru.pelrorex.ui.items.Item;

public class PollVariantItem extends Item {

    private Poll.Variant variant;
    private String title;
    private String percent;

    public PollVariantItem(Poll.Variant variant) {
        super(variant.getId());
        this.variant = variant;
    }

    /**
     * Changes this instance and returns it, so it can be chained with withPercent.
     */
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
