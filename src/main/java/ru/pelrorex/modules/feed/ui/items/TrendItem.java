/*
 * Wraps a Trend as a non-swipeable list item with a display name, an image and a place label.
 */
package ru.pelrorex.modules.feed.ui.items;

import java.util.Comparator;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed.api.model.Trend;

public class TrendItem extends Item {

    public static final Comparator<TrendItem> COMPARATOR = new Comparator<TrendItem>() {
        @Override
        public int compare(TrendItem lhs, TrendItem rhs) {
            // Sorts in ascending order of the place taken from the Trend model. Places 1 and 3
            // give 1 - 3 = -2, so place 1 comes first.
            return lhs.getTrend().getPlace() - rhs.getTrend().getPlace();
        }
    };
    private Trend trend;
    private String image;
    private String name;
    private String placeStr;

    public TrendItem(Trend trend) {
        super(trend.getId());
        this.trend = trend;
    }

    public TrendItem withPlace(int place) {
        // Stores the place as text, so 3 becomes "3". This label is separate from the Trend's
        // place that COMPARATOR uses, and getPlace returns null until this method is called.
        this.placeStr = String.valueOf(place);
        return this;
    }

    public TrendItem withName(String name) {
        this.name = name;
        return this;
    }

    public TrendItem withImage(String image) {
        this.image = image;
        return this;
    }

    @Override
    public boolean isSwipeable() {
        return false;
    }

    public Trend getTrend() {
        return trend;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPlace() {
        return placeStr;
    }
}
