/*
 * Extends the action row binding for goal events. The superclass constructor first binds the icon,
 * labels and divider, and then this class adds the share icon, the share-video divider and the
 * video icon. The share icon and the share caption both call onGoalShareClicked, and the video
 * icon calls onPlayVideoClicked. Each class keeps its own private target, so both must be cleared
 * for unbinding to finish.
 */
package ru.pelrorex.modules.match.ui.adapters.holders;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pelrorex.modules.match.R;

public class ChatEventGoalViewHolder_ViewBinding extends ChatEventActionViewHolder_ViewBinding {
  private ChatEventGoalViewHolder target;

  private View shareView;

  private View playVideoView;

  private View shareTextView;

  public ChatEventGoalViewHolder_ViewBinding(
          final ChatEventGoalViewHolder target,
          View source) {
    // Besides binding the inherited views, this call sets the superclass's own target field, which
    // super.unbind checks later.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onGoalShareClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoalShareClicked();
      }
    });
    target.shareVideoDivider = Utils.findRequiredView(source, R.id.share_video_divider, "field 'shareVideoDivider'");
    view = Utils.findRequiredView(source, R.id.video, "field 'playVideo' and method 'onPlayVideoClicked'");
    target.playVideo = Utils.castView(view, R.id.video, "field 'playVideo'", ImageView.class);
    playVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_text, "method 'onGoalShareClicked'");
    shareTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoalShareClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChatEventGoalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share = null;
    target.shareVideoDivider = null;
    target.playVideo = null;

    shareView.setOnClickListener(null);
    shareView = null;
    playVideoView.setOnClickListener(null);
    playVideoView = null;
    shareTextView.setOnClickListener(null);
    shareTextView = null;

    // Runs after this class's views are released, clearing the inherited icon, labels and divider
    // and nulling the superclass's target. A second unbind throws at the null check above before
    // it gets here.
    super.unbind();
  }
}
