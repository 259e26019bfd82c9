/*
 * Binds the views of item_auto_biathlon_calendar_match, whose root is a CardView, to twelve typed
 * fields. These cover a container, match name, status and time texts, a team logo and name, a
 * plain view, a medal text, and the winner's flag, flag name, logo and name. inflate produces the
 * root without attaching it unless asked, then passes it to bind; bind can also be called directly
 * on a root inflated elsewhere. bind looks up each id in a set order and constructs the binding
 * only when all twelve are found, so the private constructor never receives a null. A missing view
 * ends the search early and is reported by resource name in a NullPointerException.
 */
package ru.pelrorex.modules.auto_biathlon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.auto_biathlon.R;

public final class ItemAutoBiathlonCalendarMatchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView matchName;

  @NonNull
  public final AppCompatTextView matchStatusName;

  @NonNull
  public final AppCompatTextView matchTime;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final AppCompatTextView teamName;

  /**
   * Typed only as View, so no widget-specific methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextView winMedal;

  /**
   * The winner flag is a LinearLayout container, held separately from the text field
   * winnerFlagName.
   */
  @NonNull
  public final LinearLayout winnerFlag;

  @NonNull
  public final AppCompatTextView winnerFlagName;

  @NonNull
  public final ImageView winnerLogo;

  @NonNull
  public final AppCompatTextView winnerName;

  private ItemAutoBiathlonCalendarMatchBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView matchName,
      @NonNull AppCompatTextView matchStatusName, @NonNull AppCompatTextView matchTime,
      @NonNull ImageView teamLogo, @NonNull AppCompatTextView teamName, @NonNull View view,
      @NonNull TextView winMedal, @NonNull LinearLayout winnerFlag,
      @NonNull AppCompatTextView winnerFlagName, @NonNull ImageView winnerLogo,
      @NonNull AppCompatTextView winnerName) {
    this.rootView = rootView;
    this.container = container;
    this.matchName = matchName;
    this.matchStatusName = matchStatusName;
    this.matchTime = matchTime;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
    this.view = view;
    this.winMedal = winMedal;
    this.winnerFlag = winnerFlag;
    this.winnerFlagName = winnerFlagName;
    this.winnerLogo = winnerLogo;
    this.winnerName = winnerName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoBiathlonCalendarMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes, since there is no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoBiathlonCalendarMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so the binding is built from the item root
    // and not from the parent.
    View root = inflater.inflate(R.layout.item_auto_biathlon_calendar_match, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoBiathlonCalendarMatchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit: any break skips the constructor and falls through
    // to the error path below.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.matchName;
      AppCompatTextView matchName = ViewBindings.findChildViewById(rootView, id);
      if (matchName == null) {
        break missingId;
      }

      id = R.id.matchStatusName;
      AppCompatTextView matchStatusName = ViewBindings.findChildViewById(rootView, id);
      if (matchStatusName == null) {
        break missingId;
      }

      id = R.id.matchTime;
      AppCompatTextView matchTime = ViewBindings.findChildViewById(rootView, id);
      if (matchTime == null) {
        break missingId;
      }

      id = R.id.teamLogo;
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.teamName;
      AppCompatTextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.winMedal;
      // The lookup is narrowed by this assignment, so a view of another class under this id fails
      // with ClassCastException here instead of being reported as missing.
      TextView winMedal = ViewBindings.findChildViewById(rootView, id);
      if (winMedal == null) {
        break missingId;
      }

      id = R.id.winnerFlag;
      LinearLayout winnerFlag = ViewBindings.findChildViewById(rootView, id);
      if (winnerFlag == null) {
        break missingId;
      }

      id = R.id.winnerFlagName;
      AppCompatTextView winnerFlagName = ViewBindings.findChildViewById(rootView, id);
      if (winnerFlagName == null) {
        break missingId;
      }

      id = R.id.winnerLogo;
      ImageView winnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (winnerLogo == null) {
        break missingId;
      }

      id = R.id.winnerName;
      AppCompatTextView winnerName = ViewBindings.findChildViewById(rootView, id);
      if (winnerName == null) {
        break missingId;
      }

      // The root must be a CardView; the cast fails for any other root type.
      return new ItemAutoBiathlonCalendarMatchBinding((CardView) rootView, container, matchName,
          matchStatusName, matchTime, teamLogo, teamName, view, winMedal, winnerFlag,
          winnerFlagName, winnerLogo, winnerName);
    }
    // For example, if matchTime is missing, the container, matchName and matchStatusName lookups
    // pass and id is R.id.matchTime at the break. Only that entry is named, even if later views
    // are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
