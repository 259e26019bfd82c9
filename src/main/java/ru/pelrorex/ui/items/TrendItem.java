/*
 * Wraps one Trend with a display name, an image and a place label. Its id comes from the trend, so
 * equality follows trend ids.
 */
package ru.pelrorex.ui.items;

import java.util.Comparator;

import ru.pelrorex.api.model.Trend;

public class TrendItem extends Item {

	public static final Comparator<TrendItem> COMPARATOR = new Comparator<TrendItem>() {
		@Override
		public int compare(TrendItem lhs, TrendItem rhs) {
			// Returns the difference of the two places. Places 3 and 1 give 2, so the item at
			// place 1 sorts first.
			return lhs.getTrend().getPlace() - rhs.getTrend().getPlace();
		}
	};

	private Trend trend;
	private String name;
	private String image;
	private String placeStr;

	public TrendItem(Trend trend) {
		super(trend.getId());
		this.trend = trend;
	}

	/**
	 * The label is the decimal text of the given place, e.g. 7 becomes "7". It stays null until
	 * this is called.
	 */
	public TrendItem withPlace(int place) {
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
