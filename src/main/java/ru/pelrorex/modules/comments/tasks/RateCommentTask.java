/*
 * Rates one comment up or down through CoreApi and returns the server's Rate along with the inputs
 * that produced it. Callers set the request with withParams, and optionally withOrder, before run.
 * run reads those fields, makes one blocking request, and packs the outcome into a RateResult.
 * buildEvent supplies the Event type that carries that result.
 */
package ru.pelrorex.modules.comments.tasks;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.modules.comments.api.params.CommentsOrder;
import ru.pelrorex.modules.core.api.model.Rate;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.legacy.api.services.CoreApi;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.core.ui.view.RateView;
import ru.pelrorex.modules.utils.exceptions.NetworkException;

public class RateCommentTask extends TaskBase<RateCommentTask.RateResult> {

  private CoreApi coreApi;

  /**
   * Set only by withParams. If run is called first, these keep their defaults, so commentId 0 is
   * rated down because direction 0 is not 1.
   */
  private long commentId;
  /**
   * Never sent to the server. It is only copied into RateResult and stays null unless withOrder is
   * called.
   */
  private CommentsOrder order;
  private RateView.CompletionCallback completionCallback;
  private int direction;

  @Inject
  public RateCommentTask(CoreApi coreApi) {
    this.coreApi = coreApi;
  }

  public RateCommentTask withParams(long commentId, int direction, RateView.CompletionCallback callback) {
    this.commentId = commentId;
    this.direction = direction;
    this.completionCallback = callback;
    return this;
  }

  public RateCommentTask withOrder(CommentsOrder order) {
    this.order = order;
    return this;
  }

  @Override
  protected BaseEvent<RateResult> buildEvent() {
    return new Event();
  }

  @Override
  public RateCommentTask.RateResult run(TaskContext taskContext) throws Exception {
    Response<Rate> response;

    // Only the exact value 1 counts as an up vote. Any other value, such as 0 or -1, takes the
    // down branch.
    if (direction == 1) {
      // Up.
      response = coreApi.rateGood1("json", "comment", commentId).execute();
    } else {
      // Down.
      response = coreApi.rateBad1("json", "comment", commentId).execute();
    }

    // A non-2xx status becomes a NetworkException carrying the status code, so 403 yields
    // "...server returned error: 403". I/O failures thrown by execute propagate unchanged.
    if (response.isSuccessful()) {
      // The body is passed on as it is, so the Rate in the result may be null even when the
      // response is successful.
      Rate rate = response.body();
      return new RateResult(rate, commentId, order, completionCallback, direction);
    } else {
      throw new NetworkException("Failed to rate comment, server returned error: " + response.code());
    }
  }

  /**
   * A read-only record of one rating. It echoes the request inputs so whoever receives Event can
   * tell which comment, order and direction the new Rate belongs to, and can reach the stored
   * callback.
   */
  public static class RateResult {

    private Rate rate;
    private CommentsOrder order;
    private long commentId;
    private RateView.CompletionCallback completionCallback;
    private int direction;

    public RateResult(Rate rate, long commentId, CommentsOrder order,
                      RateView.CompletionCallback callback, int direction) {
      this.rate = rate;
      this.order = order;
      this.commentId = commentId;
      this.completionCallback = callback;
      this.direction = direction;
    }

    public Rate getRate() {
      return rate;
    }

    public long getCommentId() {
      return commentId;
    }

    public CommentsOrder getOrder() {
      return order;
    }

    public RateView.CompletionCallback getCallback() {
      return completionCallback;
    }

    public int getDirection() {
      return direction;
    }
  }

  public static class Event extends BaseEvent<RateResult> {
  }
}
