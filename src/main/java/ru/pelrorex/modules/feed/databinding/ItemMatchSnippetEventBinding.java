/*
 * Binds the item_match_snippet_event layout, a ConstraintLayout with eleven named children, to
 * typed fields: two Barriers, three plain Views, an ImageView and five TextViews. inflate creates
 * the tree and calls bind, which resolves the children one by one in the same order as the fields
 * and returns the binding only when all eleven are present. The first missing child ends the
 * search and is reported by its resource name; the ones after it are not checked.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.feed.R;

public final class ItemMatchSnippetEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two Barrier fields are ConstraintLayout helpers that position other views; they are bound
   * by id like any other child and must be present for bind to succeed.
   */
  @NonNull
  public final Barrier barrierCellEnd;

  @NonNull
  public final Barrier barrierCellStart;

  /**
   * cell, lineBottom and lineTop are typed only as View, so callers get no widget-specific methods
   * from them.
   */
  @NonNull
  public final View cell;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView player;

  @NonNull
  public final TextView player2;

  @NonNull
  public final TextView score;

  private ItemMatchSnippetEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierCellEnd, @NonNull Barrier barrierCellStart, @NonNull View cell,
      @NonNull ImageView icon, @NonNull TextView label, @NonNull View lineBottom,
      @NonNull View lineTop, @NonNull TextView minute, @NonNull TextView player,
      @NonNull TextView player2, @NonNull TextView score) {
    this.rootView = rootView;
    this.barrierCellEnd = barrierCellEnd;
    this.barrierCellStart = barrierCellStart;
    this.cell = cell;
    this.icon = icon;
    this.label = label;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.minute = minute;
    this.player = player;
    this.player2 = player2;
    this.score = score;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchSnippetEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchSnippetEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent supplies layout params; addView attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_match_snippet_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchSnippetEventBinding bind(@NonNull View rootView) {
    // id is rewritten before each of the eleven lookups; when one returns null the break leaves it
    // pointing at that child, e.g. if minute is absent, id is R.id.minute and player, player2 and
    // score are never searched.
    int id;
    missingId: {
      id = R.id.barrier_cell_end;
      Barrier barrierCellEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierCellEnd == null) {
        break missingId;
      }

      id = R.id.barrier_cell_start;
      Barrier barrierCellStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierCellStart == null) {
        break missingId;
      }

      id = R.id.cell;
      View cell = ViewBindings.findChildViewById(rootView, id);
      if (cell == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.player;
      TextView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.player2;
      TextView player2 = ViewBindings.findChildViewById(rootView, id);
      if (player2 == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // Every reference passed here has been null-checked above, which is what backs the NonNull
      // annotations on the public fields.
      return new ItemMatchSnippetEventBinding((ConstraintLayout) rootView, barrierCellEnd,
          barrierCellStart, cell, icon, label, lineBottom, lineTop, minute, player, player2, score);
    }
    // getResourceName converts the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
