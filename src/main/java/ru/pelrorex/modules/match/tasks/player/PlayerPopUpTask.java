/*
 * Loads short info for one player tag and turns it into display strings for a pop-up. run fetches
 * the data through ApiHelper.execute and hands it to build, which fills a PlayerPopUp using the
 * injected Resources for patterns and plurals. Each formatter returns null for an empty string or
 * a zero number, so such fields stay blank rather than showing a pattern with no value.
 */
package ru.pelrorex.modules.match.tasks.player;

import android.content.res.Resources;
import android.text.Html;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.ShortPlayerInfo;
import ru.pelrorex.modules.match.api.services.PlayerApi;
import ru.pelrorex.modules.match.entities.PlayerPopUp;
import ru.pelrorex.modules.match.util.PlayerHelper;
import ru.pelrorex.modules.utils.text.StringUtils;

public class PlayerPopUpTask extends TaskBase<PlayerPopUp> {

    public static class Event extends BaseEvent<PlayerPopUp> {}

    private final PlayerApi api;
    private final Resources res;

    private long tagId;

    @Inject
    public PlayerPopUpTask(PlayerApi api, Resources res) {
        this.api = api;
        this.res = res;
    }

    public PlayerPopUpTask withParams(long tagId) {
        this.tagId = tagId;
        return this;
    }

    @Override
    protected Event buildEvent() {
        return new Event();
    }

    @Override
    public PlayerPopUp run(TaskContext context) throws Exception {
        return build(ApiHelper.execute(api.getShortInfo(tagId)));
    }

    private PlayerPopUp build(ShortPlayerInfo info) {
        PlayerPopUp popUp = new PlayerPopUp();
        popUp.setName(formatName(info.getName()));
        popUp.setAge(PlayerHelper.getAgeString(res, info.getBirthDate()));
        popUp.setHeight(format(R.string.pattern_player_height, info.getHeight()));
        popUp.setWeight(format(R.string.pattern_player_weight, info.getWeight()));

        // When the stat block is absent, goals, games and goal passes are left unset on the
        // pop-up.
        ShortPlayerInfo.Stat stat = info.getStat();
        if (stat != null) {
            popUp.setGoals(formatPlurals(R.plurals.goals, stat.getGoals()));
            popUp.setGames(formatPlurals(R.plurals.games, stat.getMatches()));
            popUp.setGoalPasses(format(R.string.pattern_player_goal_passes, stat.getGoalPasses()));
        }
        return popUp;
    }

    private CharSequence formatName(String playerName) {
        // Html.fromHtml strips markup and decodes entities, so a name like "A &amp; B" becomes "A
        // & B".
        return !StringUtils.isEmpty(playerName) ? Html.fromHtml(playerName).toString() : null;
    }

    private CharSequence format(int resId, String value) {
        return !StringUtils.isEmpty(value) ? res.getString(resId, value) : null;
    }

    private CharSequence format(int resId, int value) {
        return value != 0 ? res.getString(resId, value) : null;
    }

    private CharSequence formatPlurals(int resId, int value) {
        // The value is passed twice: once to choose the plural form and once as the format
        // argument. For 3 goals it picks the form for 3 and inserts 3.
        return value != 0 ? res.getQuantityString(resId, value, value) : null;
    }
}
