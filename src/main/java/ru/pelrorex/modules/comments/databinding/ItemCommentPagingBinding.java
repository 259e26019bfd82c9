/*
 * Binds the item_comment_paging layout to five final fields. Both inflate overloads inflate
 * R.layout.item_comment_paging and route the root through bind. bind resolves each child by id and
 * builds the binding only when all five are found. Otherwise it throws NullPointerException naming
 * the first id that failed, and later children are not looked up. getRoot returns the root cast to
 * ConstraintLayout.
 */
package ru.pelrorex.modules.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;

public final class ItemCommentPagingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group: its visibility is applied to every view it references, so the views in this group can
   * be shown or hidden with one call.
   */
  @NonNull
  public final Group groupMore;

  @NonNull
  public final View line;

  @NonNull
  public final SizeableTextView moreText;

  @NonNull
  public final ProgressBar progress;

  /**
   * Guideline used only as a constraint anchor; it draws nothing.
   */
  @NonNull
  public final Guideline verticalCenter;

  private ItemCommentPagingBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupMore,
      @NonNull View line, @NonNull SizeableTextView moreText, @NonNull ProgressBar progress,
      @NonNull Guideline verticalCenter) {
    this.rootView = rootView;
    this.groupMore = groupMore;
    this.line = line;
    this.moreText = moreText;
    this.progress = progress;
    this.verticalCenter = verticalCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentPagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params even when not attaching; with attachToParent true, a null
   * parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ItemCommentPagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment_paging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentPagingBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Order is groupMore, line, more_text, progress, vertical_center; id is set before each
    // lookup. Example: if line and progress are both absent, the block exits at line, and the
    // message names line only.
    missingId: {
      id = R.id.groupMore;
      Group groupMore = ViewBindings.findChildViewById(rootView, id);
      if (groupMore == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.more_text;
      SizeableTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.vertical_center;
      Guideline verticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenter == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemCommentPagingBinding((ConstraintLayout) rootView, groupMore, line, moreText,
          progress, verticalCenter);
    }
    // Turns the int id into its full resource name so the exception text shows which entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
