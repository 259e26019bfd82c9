/*
 * Binds view_match_online_footer, a LinearLayout root with a calendar TextView, a subscription
 * ImageView and a RichTextView for subscription text. inflate creates the layout detached from
 * parent, adds it only when attachToParent is true, and hands the new root to bind. bind finds the
 * three children in order. It either returns a binding holding the root and all three, or throws
 * naming the first id whose lookup failed.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class ViewMatchOnlineFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonCalendar;

  @NonNull
  public final ImageView buttonSubscription;

  @NonNull
  public final RichTextView textSubscription;

  private ViewMatchOnlineFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonCalendar, @NonNull ImageView buttonSubscription,
      @NonNull RichTextView textSubscription) {
    this.rootView = rootView;
    this.buttonCalendar = buttonCalendar;
    this.buttonSubscription = buttonSubscription;
    this.textSubscription = textSubscription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchOnlineFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchOnlineFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_match_online_footer, parent, false);
    if (attachToParent) {
      // Adding after inflation means a non-null parent is required whenever attachToParent is
      // true; with false, the caller is left to attach the returned root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchOnlineFooterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.button_calendar;
      TextView buttonCalendar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalendar == null) {
        break missingId;
      }

      id = R.id.button_subscription;
      ImageView buttonSubscription = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscription == null) {
        break missingId;
      }

      id = R.id.text_subscription;
      RichTextView textSubscription = ViewBindings.findChildViewById(rootView, id);
      if (textSubscription == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // ahead of a root that is not a LinearLayout.
      return new ViewMatchOnlineFooterBinding((LinearLayout) rootView, buttonCalendar,
          buttonSubscription, textSubscription);
    }
    // For example, if button_subscription is absent, text_subscription is never looked up and the
    // message names button_subscription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
