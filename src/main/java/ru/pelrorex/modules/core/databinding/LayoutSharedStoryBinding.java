/*
 * Binds the layout_shared_story layout, exposing its ConstraintLayout root and thirteen child
 * views. These are five text views, three images, a divider, a nested message block, two
 * guidelines and a barrier. Callers either call inflate, which builds the tree and hands it to
 * bind, or pass an existing root to bind directly. bind looks up the children one at a time in a
 * fixed order. It either returns a binding whose fields are all non-null or throws naming the
 * first missing id, so it never returns a partly filled binding.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;

public final class LayoutSharedStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final AppCompatTextView body;

  /**
   * divider is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView logo;

  /**
   * messageBlock is a ConstraintLayout of its own inside the root, and it is found by id like the
   * other children.
   */
  @NonNull
  public final ConstraintLayout messageBlock;

  /**
   * messageTop, titleBottom and titleBottomBarrier are Guideline and Barrier layout helpers rather
   * than visible content. They are still required, and bind fails if any of them is absent.
   */
  @NonNull
  public final Guideline messageTop;

  @NonNull
  public final ImageView quotes;

  @NonNull
  public final TextView rate;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Guideline titleBottom;

  @NonNull
  public final Barrier titleBottomBarrier;

  @NonNull
  public final AppCompatTextView userName;

  private LayoutSharedStoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull AppCompatTextView body, @NonNull View divider, @NonNull TextView label,
      @NonNull ImageView logo, @NonNull ConstraintLayout messageBlock,
      @NonNull Guideline messageTop, @NonNull ImageView quotes, @NonNull TextView rate,
      @NonNull AppCompatTextView title, @NonNull Guideline titleBottom,
      @NonNull Barrier titleBottomBarrier, @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.body = body;
    this.divider = divider;
    this.label = label;
    this.logo = logo;
    this.messageBlock = messageBlock;
    this.messageTop = messageTop;
    this.quotes = quotes;
    this.rate = rate;
    this.title = title;
    this.titleBottom = titleBottom;
    this.titleBottomBarrier = titleBottomBarrier;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharedStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharedStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. With attachToParent true, the root is added to parent
    // after inflation, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_shared_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharedStoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. Because id is updated before each lookup, a
      // break reports the first absent view. For example, if avatar through rate are present but
      // title is absent, id holds R.id.title and the later ids are never checked.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.message_block;
      ConstraintLayout messageBlock = ViewBindings.findChildViewById(rootView, id);
      if (messageBlock == null) {
        break missingId;
      }

      id = R.id.message_top;
      Guideline messageTop = ViewBindings.findChildViewById(rootView, id);
      if (messageTop == null) {
        break missingId;
      }

      id = R.id.quotes;
      ImageView quotes = ViewBindings.findChildViewById(rootView, id);
      if (quotes == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bottom;
      Guideline titleBottom = ViewBindings.findChildViewById(rootView, id);
      if (titleBottom == null) {
        break missingId;
      }

      id = R.id.title_bottom_barrier;
      Barrier titleBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomBarrier == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Control reaches this line only when all thirteen lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException at the cast.
      return new LayoutSharedStoryBinding((ConstraintLayout) rootView, avatar, body, divider,
          label, logo, messageBlock, messageTop, quotes, rate, title, titleBottom,
          titleBottomBarrier, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
