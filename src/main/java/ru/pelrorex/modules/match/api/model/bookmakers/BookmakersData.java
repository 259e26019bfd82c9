/*
 * Gson-mapped model for a bookmaker entry with its match odds, usable as a list Item. The JSON
 * object holds a nested "bookmaker" object and an "odds" object. Each is read into its own nested
 * class through @SerializedName keys, and the getters expose the parsed values.
 */
package ru.pelrorex.modules.match.api.model.bookmakers;

import com.google.gson.annotations.SerializedName;

import ru.pelrorex.modules.core.ui.items.Item;

public final class BookmakersData extends Item {
	/**
	 * Bookmaker details read from the "bookmaker" JSON object; any key missing from the JSON
	 * leaves its field null.
	 */
	public static final class Bookmaker {
		@SerializedName("id")
		private Integer id;
		@SerializedName("name")
		private String name;
		@SerializedName("logo")
		private String logo;
		@SerializedName("url")
		private String url;
		@SerializedName("match_url")
		private String matchUrl;
		@SerializedName("button_url")
		private String buttonUrl;
		@SerializedName("bonus_url")
		private String bonusUrl;
		@SerializedName("broadcast_url")
		private String broadcastUrl;
		@SerializedName("source_match_id")
		private String sourceMatchId;
		@SerializedName("partner_url")
		private String partnerUrl;
		@SerializedName("bonus")
		private String bouns;

		public final String getBonusUrl() {
			return bonusUrl;
		}

		public final String getBroadcastUrl() {
			return broadcastUrl;
		}

		public final String getButtonUrl() {
			return buttonUrl;
		}

		public final Integer getId() {
			return id;
		}

		public final String getLogo() {
			return logo;
		}

		public final String getMatchUrl() {
			return matchUrl;
		}

		public final String getName() {
			return name;
		}

	}

	/**
	 * Three-way match odds, each kept as the raw JSON string with no numeric parsing.
	 */
	public static final class Odds {
		@SerializedName("first_team_win")
		private String firstTeamWin;
		@SerializedName("draw")
		private String draw;
		@SerializedName("second_team_win")
		private String secondTeamWin;

		public final String getDraw() {
			return draw;
		}

		public final String getFirstTeamWin() {
			return firstTeamWin;
		}

		public final String getSecondTeamWin() {
			return secondTeamWin;
		}

	}


	/**
	 * Both nested objects are null when their key is absent, so callers must check before reading
	 * their fields.
	 */
	@SerializedName("bookmaker")
	private Bookmaker bookmaker;
	@SerializedName("odds")
	private Odds odds;

	public final Bookmaker getBookmaker() {
		return bookmaker;
	}

	public final Odds getOdds() {
		return odds;
	}

}
