/*
 * Player item for a team line-up that uses the line-up player layout and carries a logo URL, which
 * is null until it is set.
 */
package ru.pelrorex.modules.match.ui.items.team;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.PlayerItemBase;

public class TeamLineUpPlayerItem extends PlayerItemBase {

	public static final int VIEW_TYPE = R.layout.item_team_lineup_player;

	private String logoUrl;

	@Override
	public int getViewType() {
		return VIEW_TYPE;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}
}
