/*
 * A player item with a fixed view type and an optional logo URL, which stays null until setLogoUrl
 * is called.
 */
package ru.pelrorex.ui.items.team;

import ru.pelrorex.ui.items.PlayerItemBase;

public class TeamLineUpPlayerItem extends PlayerItemBase {
	private String logoUrl;

	@Override
	public int getViewType() {
		return 2130903290;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}
}
