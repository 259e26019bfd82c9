/*
 * Line-up player list item that adds a logo URL, with a Lombok getter and setter, to the
 * PlayerItemBase fields and reports the item_team_lineup_player layout id as its view type.
 */
package ru.pelrorex.modules.match.legacy.ui.items.team;

import lombok.Getter;
import lombok.Setter;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.items.PlayerItemBase;

@Getter
@Setter
public class TeamLineUpPlayerItem extends PlayerItemBase {

	public static final int VIEW_TYPE = R.layout.item_team_lineup_player;

	private String logoUrl;

	@Override
	public int getViewType() {
		return VIEW_TYPE;
	}

}
