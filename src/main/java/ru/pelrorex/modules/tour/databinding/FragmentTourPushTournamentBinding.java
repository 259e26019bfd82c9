/*
 * Holds the tournament notifications step's root and its four check boxes, each found once by id
 * so callers read and set them through the fields. Both inflate overloads inflate the layout and
 * pass it to bind, which can also wrap a view inflated elsewhere. The root must be a LinearLayout.
 * The binding is built only when all four boxes are present.
 */
package ru.pelrorex.modules.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.tour.R;

/**
 * Binding for the tournament tour's notifications step: the four push choices.
 */
public final class FragmentTourPushTournamentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox allNotifications;

  @NonNull
  public final CheckBox baseNotifications;

  @NonNull
  public final CheckBox commentReplies;

  @NonNull
  public final CheckBox mainNews;

  private FragmentTourPushTournamentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox allNotifications, @NonNull CheckBox baseNotifications, @NonNull CheckBox commentReplies, @NonNull CheckBox mainNews) {
    this.rootView = rootView;
    this.allNotifications = allNotifications;
    this.baseNotifications = baseNotifications;
    this.commentReplies = commentReplies;
    this.mainNews = mainNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourPushTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourPushTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. With false, inflate returns the new root rather
    // than parent, and addView below attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_tour_push_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourPushTournamentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block to the throw below. The lookups run in the
    // order all_notifications, base_notifications, comment_replies, main_news, so only the first
    // missing box is reported.
    missingId: {
      id = R.id.all_notifications;
      CheckBox allNotifications = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (allNotifications == null) {
        break missingId;
      }

      id = R.id.base_notifications;
      CheckBox baseNotifications = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (baseNotifications == null) {
        break missingId;
      }

      id = R.id.comment_replies;
      CheckBox commentReplies = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (commentReplies == null) {
        break missingId;
      }

      id = R.id.main_news;
      CheckBox mainNews = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (mainNews == null) {
        break missingId;
      }

      return new FragmentTourPushTournamentBinding((LinearLayout) rootView, allNotifications, baseNotifications, commentReplies, mainNews);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
