/*
 * Holds typed references to the views of the item_games_header layout: a LinearLayout root with a
 * time TextView, calendar and subscribe ImageViews, and the FrameLayout areas named after them.
 * Either inflate overload turns the layout resource into a view tree and hands it to bind. bind
 * looks up all five children by id and builds the holder only when every one is found; otherwise
 * it throws NullPointerException naming the first absent view.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class ItemGamesHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView matchCalendar;

  @NonNull
  public final FrameLayout matchCalendarArea;

  @NonNull
  public final ImageView matchSubscribe;

  @NonNull
  public final FrameLayout matchSubscribeArea;

  @NonNull
  public final TextView matchTime;

  private ItemGamesHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView matchCalendar,
      @NonNull FrameLayout matchCalendarArea, @NonNull ImageView matchSubscribe,
      @NonNull FrameLayout matchSubscribeArea, @NonNull TextView matchTime) {
    this.rootView = rootView;
    this.matchCalendar = matchCalendar;
    this.matchCalendarArea = matchCalendarArea;
    this.matchSubscribe = matchSubscribe;
    this.matchSubscribeArea = matchSubscribeArea;
    this.matchTime = matchTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself rather than the
    // parent, while a non-null parent still supplies layout params; attaching is done by hand
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_games_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamesHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, and a miss breaks straight to the throw with id
    // still holding that view's id; e.g. if match_subscribe is absent, the message names it and
    // the two later views are never searched.
    missingId: {
      id = R.id.match_calendar;
      ImageView matchCalendar = ViewBindings.findChildViewById(rootView, id);
      if (matchCalendar == null) {
        break missingId;
      }

      id = R.id.match_calendar_area;
      FrameLayout matchCalendarArea = ViewBindings.findChildViewById(rootView, id);
      if (matchCalendarArea == null) {
        break missingId;
      }

      id = R.id.match_subscribe;
      ImageView matchSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (matchSubscribe == null) {
        break missingId;
      }

      id = R.id.match_subscribe_area;
      FrameLayout matchSubscribeArea = ViewBindings.findChildViewById(rootView, id);
      if (matchSubscribeArea == null) {
        break missingId;
      }

      id = R.id.match_time;
      TextView matchTime = ViewBindings.findChildViewById(rootView, id);
      if (matchTime == null) {
        break missingId;
      }

      return new ItemGamesHeaderBinding((LinearLayout) rootView, matchCalendar, matchCalendarArea,
          matchSubscribe, matchSubscribeArea, matchTime);
    }
    // getResourceName turns the int id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
