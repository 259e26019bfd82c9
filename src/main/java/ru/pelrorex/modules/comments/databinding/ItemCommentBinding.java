/*
 * Holds typed references to the views of the item_comment layout, so callers reach each child
 * without repeated id lookups. Both inflate overloads build the view tree from
 * R.layout.item_comment and pass its root to bind. bind resolves twenty-three required children by
 * id and hands them, with the root, to the private constructor. An instance can therefore only
 * exist with every field non-null. The fields are final, so one binding points at the same views
 * for its whole life. If any listed id is absent from the layout, bind throws instead of returning
 * a partial binding.
 */
package ru.pelrorex.modules.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.core.ui.view.RateView;
import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;

public final class ItemCommentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind casts the given
   * view to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so toggling
   * this one view shows or hides the whole set of action views.
   */
  @NonNull
  public final Group actionsGroup;

  @NonNull
  public final ShapeableImageView avatar;

  /**
   * A ViewStub can be inflated only once, after which it is removed from its parent; this field
   * keeps pointing at the stub, not at the view it produced, so keep the View returned by
   * inflate() for later use.
   */
  @NonNull
  public final ViewStub blacklistPlaceholder;

  @NonNull
  public final SizeableTextView body;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final SizeableTextView date;

  /**
   * Same ViewStub rule as blacklistPlaceholder: after one inflate() this reference is to the
   * detached stub, and a second inflate() fails.
   */
  @NonNull
  public final ViewStub donation;

  /**
   * A Guideline only positions constrained siblings and is not drawn; start below plays the same
   * role.
   */
  @NonNull
  public final Guideline end;

  @NonNull
  public final SizeableTextView expandHidden;

  @NonNull
  public final View highlight;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final SizeableTextView nickname;

  @NonNull
  public final SizeableTextView parentBody;

  /**
   * Group over the parent-quote views, so one visibility change covers all of them together.
   */
  @NonNull
  public final Group parentGroup;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final View parentQuoteLine;

  @NonNull
  public final SizeableTextView parentTitle;

  @NonNull
  public final View parentTouchView;

  @NonNull
  public final RateView rate;

  @NonNull
  public final MaterialButton replyButton;

  @NonNull
  public final Guideline start;

  @NonNull
  public final View threadLine;

  private ItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull Group actionsGroup,
      @NonNull ShapeableImageView avatar, @NonNull ViewStub blacklistPlaceholder,
      @NonNull SizeableTextView body, @NonNull Space bottomSpace, @NonNull ConstraintLayout content,
      @NonNull SizeableTextView date, @NonNull ViewStub donation, @NonNull Guideline end,
      @NonNull SizeableTextView expandHidden, @NonNull View highlight, @NonNull ImageView infoButton,
      @NonNull SizeableTextView nickname, @NonNull SizeableTextView parentBody,
      @NonNull Group parentGroup, @NonNull LinearLayout parentLayout, @NonNull View parentQuoteLine,
      @NonNull SizeableTextView parentTitle, @NonNull View parentTouchView, @NonNull RateView rate,
      @NonNull MaterialButton replyButton, @NonNull Guideline start, @NonNull View threadLine) {
    this.rootView = rootView;
    this.actionsGroup = actionsGroup;
    this.avatar = avatar;
    this.blacklistPlaceholder = blacklistPlaceholder;
    this.body = body;
    this.bottomSpace = bottomSpace;
    this.content = content;
    this.date = date;
    this.donation = donation;
    this.end = end;
    this.expandHidden = expandHidden;
    this.highlight = highlight;
    this.infoButton = infoButton;
    this.nickname = nickname;
    this.parentBody = parentBody;
    this.parentGroup = parentGroup;
    this.parentLayout = parentLayout;
    this.parentQuoteLine = parentQuoteLine;
    this.parentTitle = parentTitle;
    this.parentTouchView = parentTouchView;
    this.rate = rate;
    this.replyButton = replyButton;
    this.start = start;
    this.threadLine = threadLine;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use
   * ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until one adds it;
   * identical to inflate(inflater, null, false).
   */
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater.inflate even when not attaching, so the root's XML
   * layout params are built for that parent's type; attaching is then done here with addView.
   */
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in a fixed order, and each step stores its id in id before the lookup, so
   * when a lookup returns null the break leaves id naming exactly that view. Example: if avatar is
   * found but blacklist_placeholder is not, id holds R.id.blacklist_placeholder when the block
   * exits, the message names it, and body and later views are never looked up. Reordering these
   * steps changes which id is reported when several views are missing.
   */
  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // The labeled block ends in a return, so the code after it runs only when a break signalled a
    // missing view.
    missingId: {
      id = R.id.actions_group;
      Group actionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionsGroup == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.blacklist_placeholder;
      ViewStub blacklistPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (blacklistPlaceholder == null) {
        break missingId;
      }

      id = R.id.body;
      SizeableTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      SizeableTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.donation;
      ViewStub donation = ViewBindings.findChildViewById(rootView, id);
      if (donation == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.expand_hidden;
      SizeableTextView expandHidden = ViewBindings.findChildViewById(rootView, id);
      if (expandHidden == null) {
        break missingId;
      }

      id = R.id.highlight;
      View highlight = ViewBindings.findChildViewById(rootView, id);
      if (highlight == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.nickname;
      SizeableTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.parent_body;
      SizeableTextView parentBody = ViewBindings.findChildViewById(rootView, id);
      if (parentBody == null) {
        break missingId;
      }

      id = R.id.parent_group;
      Group parentGroup = ViewBindings.findChildViewById(rootView, id);
      if (parentGroup == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.parent_quote_line;
      View parentQuoteLine = ViewBindings.findChildViewById(rootView, id);
      if (parentQuoteLine == null) {
        break missingId;
      }

      id = R.id.parent_title;
      SizeableTextView parentTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentTitle == null) {
        break missingId;
      }

      id = R.id.parent_touch_view;
      View parentTouchView = ViewBindings.findChildViewById(rootView, id);
      if (parentTouchView == null) {
        break missingId;
      }

      id = R.id.rate;
      RateView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.reply_button;
      MaterialButton replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.thread_line;
      View threadLine = ViewBindings.findChildViewById(rootView, id);
      if (threadLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ItemCommentBinding((ConstraintLayout) rootView, actionsGroup, avatar,
          blacklistPlaceholder, body, bottomSpace, content, date, donation, end, expandHidden,
          highlight, infoButton, nickname, parentBody, parentGroup, parentLayout, parentQuoteLine,
          parentTitle, parentTouchView, rate, replyButton, start, threadLine);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message identifies
    // the missing entry by name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the rule that no binding exists with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
