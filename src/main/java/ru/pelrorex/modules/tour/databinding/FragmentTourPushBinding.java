/*
 * Binds the fragment_tour_push layout to typed fields for its RelativeLayout root, four
 * SwitchTextView fields, a RichButton and a TextView. inflate creates the tree and passes it to
 * bind. bind looks up the six children in the order the fields are declared and builds the binding
 * only when all are found; otherwise it throws for the first missing one, so callers never see a
 * partly filled binding.
 */
package ru.pelrorex.modules.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.RichButton;
import ru.pelrorex.modules.core.ui.view.SwitchTextView;
import ru.pelrorex.modules.tour.R;

public final class FragmentTourPushBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchTextView advancedNotifications;

  @NonNull
  public final SwitchTextView baseNotifications;

  @NonNull
  public final SwitchTextView commentReplies;

  @NonNull
  public final SwitchTextView mainNews;

  @NonNull
  public final RichButton nextButton;

  @NonNull
  public final TextView skipText;

  private FragmentTourPushBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchTextView advancedNotifications, @NonNull SwitchTextView baseNotifications,
      @NonNull SwitchTextView commentReplies, @NonNull SwitchTextView mainNews,
      @NonNull RichButton nextButton, @NonNull TextView skipText) {
    this.rootView = rootView;
    this.advancedNotifications = advancedNotifications;
    this.baseNotifications = baseNotifications;
    this.commentReplies = commentReplies;
    this.mainNews = mainNews;
    this.nextButton = nextButton;
    this.skipText = skipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is this layout's own root; the manual
    // addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tour_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourPushBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; after a break it identifies the failing view for the
    // exception message.
    int id;
    missingId: {
      id = R.id.advanced_notifications;
      SwitchTextView advancedNotifications = ViewBindings.findChildViewById(rootView, id);
      if (advancedNotifications == null) {
        break missingId;
      }

      id = R.id.base_notifications;
      SwitchTextView baseNotifications = ViewBindings.findChildViewById(rootView, id);
      if (baseNotifications == null) {
        break missingId;
      }

      id = R.id.comment_replies;
      SwitchTextView commentReplies = ViewBindings.findChildViewById(rootView, id);
      if (commentReplies == null) {
        break missingId;
      }

      id = R.id.main_news;
      SwitchTextView mainNews = ViewBindings.findChildViewById(rootView, id);
      if (mainNews == null) {
        break missingId;
      }

      // A view with this id that is not a RichButton fails the implicit cast with
      // ClassCastException rather than reaching the null check.
      id = R.id.next_button;
      RichButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.skip_text;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout.
      return new FragmentTourPushBinding((RelativeLayout) rootView, advancedNotifications,
          baseNotifications, commentReplies, mainNews, nextButton, skipText);
    }
    // Example: with the first four switches present and next_button absent, id still holds
    // next_button here, and skip_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
