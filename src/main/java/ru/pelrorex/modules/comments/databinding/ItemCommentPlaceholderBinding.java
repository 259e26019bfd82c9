/*
 * Binds the item_comment_placeholder layout to thirteen final child fields plus its root. inflate
 * builds the tree from R.layout.item_comment_placeholder, and bind resolves every child by id in a
 * fixed order. bind calls the private constructor only when all thirteen are found, so an instance
 * never holds a null field. On the first missing id, bind throws NullPointerException carrying
 * that id's resource name.
 */
package ru.pelrorex.modules.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.comments.R;

public final class ItemCommentPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, unlike the avatar field of ItemCommentBinding. Only View methods are
   * available here without a cast, and the same holds for the other View-typed fields below.
   */
  @NonNull
  public final View avatar;

  /**
   * body1, body2 and body3 are three separate required children; bind fails if any of them is
   * absent.
   */
  @NonNull
  public final View body1;

  @NonNull
  public final View body2;

  @NonNull
  public final View body3;

  /**
   * A nested ConstraintLayout found by id among the root's descendants; it is a different object
   * from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View date;

  @NonNull
  public final Guideline end;

  @NonNull
  public final View nickname;

  /**
   * rateMinus and ratePlus are the only ImageView children here, so image methods need no cast on
   * these two fields.
   */
  @NonNull
  public final ImageView rateMinus;

  @NonNull
  public final ImageView ratePlus;

  @NonNull
  public final View rateValue;

  @NonNull
  public final View replyButton;

  @NonNull
  public final Guideline start;

  private ItemCommentPlaceholderBinding(@NonNull ConstraintLayout rootView, @NonNull View avatar,
      @NonNull View body1, @NonNull View body2, @NonNull View body3,
      @NonNull ConstraintLayout content, @NonNull View date, @NonNull Guideline end,
      @NonNull View nickname, @NonNull ImageView rateMinus, @NonNull ImageView ratePlus,
      @NonNull View rateValue, @NonNull View replyButton, @NonNull Guideline start) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.body1 = body1;
    this.body2 = body2;
    this.body3 = body3;
    this.content = content;
    this.date = date;
    this.end = end;
    this.nickname = nickname;
    this.rateMinus = rateMinus;
    this.ratePlus = ratePlus;
    this.rateValue = rateValue;
    this.replyButton = replyButton;
    this.start = start;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other bindings, a true attachToParent needs a non-null parent, because the view is
   * added with parent.addView.
   */
  @NonNull
  public static ItemCommentPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentPlaceholderBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Several ids here (avatar, content, date, end, nickname, reply_button, start) are the same
    // R.id constants that ItemCommentBinding uses. Lookups search only below the given rootView,
    // so sharing an id with another layout does not cause a clash.
    missingId: {
      id = R.id.avatar;
      View avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.body1;
      View body1 = ViewBindings.findChildViewById(rootView, id);
      if (body1 == null) {
        break missingId;
      }

      id = R.id.body2;
      View body2 = ViewBindings.findChildViewById(rootView, id);
      if (body2 == null) {
        break missingId;
      }

      id = R.id.body3;
      View body3 = ViewBindings.findChildViewById(rootView, id);
      if (body3 == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.nickname;
      View nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // From here on the order is rate_minus, rate_plus, rate_value, reply_button, start. Example:
      // with rate_plus and start both missing, id is R.id.rate_plus when the block exits.
      id = R.id.rate_minus;
      ImageView rateMinus = ViewBindings.findChildViewById(rootView, id);
      if (rateMinus == null) {
        break missingId;
      }

      id = R.id.rate_plus;
      ImageView ratePlus = ViewBindings.findChildViewById(rootView, id);
      if (ratePlus == null) {
        break missingId;
      }

      id = R.id.rate_value;
      View rateValue = ViewBindings.findChildViewById(rootView, id);
      if (rateValue == null) {
        break missingId;
      }

      id = R.id.reply_button;
      View replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException after all lookups pass.
      return new ItemCommentPlaceholderBinding((ConstraintLayout) rootView, avatar, body1, body2,
          body3, content, date, end, nickname, rateMinus, ratePlus, rateValue, replyButton, start);
    }
    // getResourceName turns the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
