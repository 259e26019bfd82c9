/*
 * Builds a TrendItem from a Trend with the name capitalized. The image and place are passed
 * through unchanged.
 */
package ru.pelrorex.modules.feed.ui.builders;

import javax.inject.Inject;

import ru.pelrorex.modules.feed.api.model.Trend;
import ru.pelrorex.modules.feed.ui.items.TrendItem;
import ru.pelrorex.modules.utils.text.StringUtils;

/**
 * Has no fields, so one instance can serve any number of builds.
 */
public class TrendsBuilder {

    @Inject
    public TrendsBuilder() { }

    public TrendItem build(Trend trend) {
	String name = StringUtils.capitalize(trend.getName());
	return new TrendItem(trend).withName(name).withImage(trend.getImage()).withPlace(trend.getPlace());
    }
}
