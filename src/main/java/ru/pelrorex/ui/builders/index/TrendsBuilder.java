/*
 * Builds a TrendItem from a Trend, copying image and place as given and passing the name through
 * StringUtils.capitalize for display.
 */
package ru.pelrorex.ui.builders.index;

import javax.inject.Inject;

import ru.pelrorex.api.model.Trend;
import ru.pelrorex.ui.items.TrendItem;
import ru.pelrorex.modules.utils.text.StringUtils;

public class TrendsBuilder {

    @Inject
    public TrendsBuilder() {
    }

    public TrendItem build(Trend trend) {
        // Only the name is transformed; image and place are passed through unchanged.
        final String name = StringUtils.capitalize(trend.getName());

        return new TrendItem(trend)
                .withName(name)
                .withImage(trend.getImage())
                .withPlace(trend.getPlace());
    }
}
