/*
 * Picks the best and worst players of a match from the MVP voting entries returned by MatchApi.
 * run fetches the array and lets MvpHelper choose both players from the raw entries. It then
 * normalizes only those two and wraps them in a Result.
 */
package ru.pelrorex.task.mvp;

import javax.inject.Inject;

import ru.pelrorex.api.MatchApi;
import ru.pelrorex.api.model.match.MvpPlayer;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.util.MvpHelper;
import ru.pelrorex.util.CollectionUtils;

public class MvpPlayersTask extends TaskBase<MvpPlayersTask.Result> {
    private final MatchApi api;
    private long matchId;
    private boolean useCache;

    @Inject
    public MvpPlayersTask(MatchApi api) {
	super();
	this.api = api;
    }

    public MvpPlayersTask withParams(long matchId, boolean useCache) {
	this.matchId = matchId;
	this.useCache = useCache;
	return this;
    }

    @Override
    protected Event buildEvent() {
	return new Event();
    }

    @Override
    public Result run(TaskContext context) throws Exception {
	// The result stays null when CollectionUtils.isEmpty is true for the fetched array, so callers
	// must handle a null Result as well as null fields inside it.
	Result result = null;
	MvpPlayer[] players = api.getMvpPlayers(matchId);
	if (!CollectionUtils.isEmpty(players)) {
	    // находим лучшего и худшего игрока на основании отданных голосов
	    MvpPlayer bestPlayer = MvpHelper.findBest(players);
	    MvpPlayer worsePlayer = MvpHelper.findWorse(players);

	    // нормализуем значения мнений болельщиков
	    result = new Result(bestPlayer != null ? MvpHelper.normalize(bestPlayer) : null,
		    worsePlayer != null ? MvpHelper.normalize(worsePlayer) : null);

	}

	return result;
    }

    /**
     * Either field may be null when MvpHelper finds no candidate. Each field holds the value
     * normalize returned, not necessarily the object that was found.
     */
    public static class Result {
	public final MvpPlayer bestPlayer;
	public final MvpPlayer worsePlayer;

	public Result(MvpPlayer bestPlayer, MvpPlayer worsePlayer) {
	    super();
	    this.bestPlayer = bestPlayer;
	    this.worsePlayer = worsePlayer;
	}
    }

    public static class Event extends BaseEvent<Result> {
    }
}
