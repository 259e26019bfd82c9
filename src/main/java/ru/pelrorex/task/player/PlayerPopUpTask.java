/*
 * Loads a short profile for one player and turns it into display text for a pop-up. run fetches
 * ShortPlayerInfo by the id set in withParams, and build maps each field through helpers that read
 * strings from the injected Resources. An empty string or a zero number yields null instead of
 * formatted text, so a caller can tell which rows have no value.
 */
package ru.pelrorex.task.player;

import android.content.res.Resources;
import android.text.Html;

import javax.inject.Inject;

import ru.pelrorex.api.ApiHelper;
import ru.pelrorex.api.PlayerApi;
import ru.pelrorex.api.model.ShortPlayerInfo;
import ru.pelrorex.domain.model.PlayerPopUp;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.util.PlayerHelper;
import ru.pelrorex.util.text.StringUtils;

public class PlayerPopUpTask extends TaskBase<PlayerPopUp> {

	private final PlayerApi api;
	private final Resources res;

	private long tagId;

	@Inject
	public PlayerPopUpTask(PlayerApi api, Resources res) {
		this.api = api;
		this.res = res;
	}

	@Override
	protected Event buildEvent() {
		return new Event();
	}

	/**
	 * The argument is stored as tagId, the id that run sends to getShortInfo.
	 */
	public PlayerPopUpTask withParams(long playerId) {
		this.tagId = playerId;
		return this;
	}

	@Override
	public PlayerPopUp run(TaskContext context) throws Exception {
		return build(ApiHelper.execute(api.getShortInfo(tagId)));
	}

	private PlayerPopUp build(ShortPlayerInfo player){
		PlayerPopUp bean = new PlayerPopUp();
		bean.setName(formatName(player.getName()));
		bean.setAge(PlayerHelper.getAgeString(res, player.getBirthDate()));
		bean.setHeight(format(2131165863, player.getHeight()));
		bean.setWeight(format(2131165864, player.getWeight()));

		// The stat block can be absent; then goals, games and goal passes are never set on the
		// bean.
		ShortPlayerInfo.Stat stat = player.getStat();
		if (stat != null) {
			bean.setGoals(formatPlurals(2131689475, stat.getGoals()));
			bean.setGames(formatPlurals(2131689474, stat.getMatches()));
			bean.setGoalPasses(format(2131165862, stat.getGoalPasses()));
		}

		return bean;
	}

	/**
	 * Parses the name as HTML and keeps only its plain text, so markup is dropped and entities
	 * such as &amp; come out as &.
	 */
	private CharSequence formatName(String playerName) {
		return StringUtils.isEmpty(playerName) ? null : Html.fromHtml(playerName).toString();
	}

	/**
	 * Empty text counts as absent and gives null. Otherwise the value fills the placeholder of the
	 * string resource.
	 */
	private CharSequence format(int resId, String value) {
		return StringUtils.isEmpty(value) ? null : res.getString(resId, value);
	}

	/**
	 * Zero is treated as absent and gives null rather than text showing 0.
	 */
	private CharSequence format(int resId, int value) {
		return (value == 0) ? null : res.getString(resId, value);
	}

	/**
	 * The count is passed twice: once to pick the plural form, then as the format argument that
	 * fills the placeholder.
	 */
	private CharSequence formatPlurals(int resId, int value) {
		return value == 0 ? null : res.getQuantityString(resId, value, value);
	}

	public static class Event extends BaseEvent<PlayerPopUp> {}

}
