/*
 * Fetches online data for a single match through MatchApi and converts it with MatchOnlineBuilder
 * into a MatchOnline, which the task returns from run. Both run and buildEvent read the match id
 * stored by withParams, so callers must set it before the task is executed.
 */
package ru.pelrorex.modules.match.legacy.tasks;

import javax.inject.Inject;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.api.services.MatchApi;
import ru.pelrorex.modules.match.legacy.ui.builders.MatchOnlineBuilder;

public class MatchOnlineTask extends TaskBase<MatchOnline> {

  /**
   * Stays 0 until withParams sets it.
   */
  private long matchId;

  private final MatchApi api;
  private final MatchOnlineBuilder builder;

  @Inject
  public MatchOnlineTask(MatchApi api, MatchOnlineBuilder builder) {
    this.api = api;
    this.builder = builder;
  }

  /**
   * Returns this so the call can be chained right after injection.
   */
  public MatchOnlineTask withParams(long matchId) {
    this.matchId = matchId;
    return this;
  }

  @Override
  protected Event buildEvent() {
    return new Event(matchId);
  }

  @Override
  public MatchOnline run(TaskContext context) throws Exception {
    return builder.build(api.getMatchOnline(matchId));
  }

  public static class Event extends BaseEvent<MatchOnline> {

    public Event(long matchId) {
    }
  }

}
