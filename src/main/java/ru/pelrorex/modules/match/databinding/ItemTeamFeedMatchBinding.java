/*
 * Holds direct references to the views of the team feed match item, so callers reach them without
 * repeated lookups. Either inflate overload builds the root view and hands it to bind. bind finds
 * each required child in a fixed order and only then builds the holder through the private
 * constructor. The betting promo header is an included layout, so it is stored as its own binding
 * object rather than a plain view. Every field is final and set once, and getRoot returns the top
 * ConstraintLayout.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.views.AnimatedScoreView;
import ru.pelrorex.modules.match.ui.views.MatchBettingPromoView;
import ru.pelrorex.modules.match.ui.views.PulseScoreLayout;

public final class ItemTeamFeedMatchBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is private, so callers reach it only through getRoot, and
   * it is typed as ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MatchBettingPromoView bettingPromo;

  /**
   * Wraps the included header's root in its own binding object, which this class's bind builds
   * through that binding's bind.
   */
  @NonNull
  public final ItemGamesTournamentMatchOfDayBinding bettingPromoHeader;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout matchCalendarArea;

  @NonNull
  public final RichTextView matchDate;

  @NonNull
  public final RichTextView matchInfo;

  @NonNull
  public final RichTextView matchName;

  @NonNull
  public final FrameLayout matchSubscribeArea;

  @NonNull
  public final PulseScoreLayout pulseLayout;

  @NonNull
  public final AnimatedScoreView scoreBg;

  @NonNull
  public final ImageView subscribeIcon;

  @NonNull
  public final ShapeableImageView team1Logo;

  @NonNull
  public final ShapeableImageView team2Logo;

  /**
   * Private, so instances come only from bind, after every view has been found; each argument is
   * stored as given.
   */
  private ItemTeamFeedMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MatchBettingPromoView bettingPromo,
      @NonNull ItemGamesTournamentMatchOfDayBinding bettingPromoHeader,
      @NonNull ImageView calendarIcon, @NonNull View divider,
      @NonNull FrameLayout matchCalendarArea, @NonNull RichTextView matchDate,
      @NonNull RichTextView matchInfo, @NonNull RichTextView matchName,
      @NonNull FrameLayout matchSubscribeArea, @NonNull PulseScoreLayout pulseLayout,
      @NonNull AnimatedScoreView scoreBg, @NonNull ImageView subscribeIcon,
      @NonNull ShapeableImageView team1Logo, @NonNull ShapeableImageView team2Logo) {
    this.rootView = rootView;
    this.bettingPromo = bettingPromo;
    this.bettingPromoHeader = bettingPromoHeader;
    this.calendarIcon = calendarIcon;
    this.divider = divider;
    this.matchCalendarArea = matchCalendarArea;
    this.matchDate = matchDate;
    this.matchInfo = matchInfo;
    this.matchName = matchName;
    this.matchSubscribeArea = matchSubscribeArea;
    this.pulseLayout = pulseLayout;
    this.scoreBg = scoreBg;
    this.subscribeIcon = subscribeIcon;
    this.team1Logo = team1Logo;
    this.team2Logo = team2Logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamFeedMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamFeedMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards; parent is still used to
    // create the root's layout params. When attachToParent is true, parent must be non-null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item_team_feed_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamFeedMatchBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Labeled block: a successful pass returns from inside it, and any null lookup breaks out to
    // the throw below with id still holding the failing resource.
    missingId: {
      id = R.id.betting_promo;
      MatchBettingPromoView bettingPromo = ViewBindings.findChildViewById(rootView, id);
      if (bettingPromo == null) {
        break missingId;
      }

      id = R.id.betting_promo_header;
      View bettingPromoHeader = ViewBindings.findChildViewById(rootView, id);
      if (bettingPromoHeader == null) {
        break missingId;
      }
      // The header is found as a plain View and then handed to
      // ItemGamesTournamentMatchOfDayBinding.bind; the constructor receives that nested binding,
      // not the raw view.
      ItemGamesTournamentMatchOfDayBinding bettingPromoHeaderBinding = ItemGamesTournamentMatchOfDayBinding.bind(bettingPromoHeader);

      id = R.id.calendar_icon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.match_calendar_area;
      FrameLayout matchCalendarArea = ViewBindings.findChildViewById(rootView, id);
      if (matchCalendarArea == null) {
        break missingId;
      }

      id = R.id.match_date;
      RichTextView matchDate = ViewBindings.findChildViewById(rootView, id);
      if (matchDate == null) {
        break missingId;
      }

      id = R.id.match_info;
      RichTextView matchInfo = ViewBindings.findChildViewById(rootView, id);
      if (matchInfo == null) {
        break missingId;
      }

      id = R.id.match_name;
      RichTextView matchName = ViewBindings.findChildViewById(rootView, id);
      if (matchName == null) {
        break missingId;
      }

      id = R.id.match_subscribe_area;
      FrameLayout matchSubscribeArea = ViewBindings.findChildViewById(rootView, id);
      if (matchSubscribeArea == null) {
        break missingId;
      }

      id = R.id.pulse_layout;
      PulseScoreLayout pulseLayout = ViewBindings.findChildViewById(rootView, id);
      if (pulseLayout == null) {
        break missingId;
      }

      id = R.id.score_bg;
      AnimatedScoreView scoreBg = ViewBindings.findChildViewById(rootView, id);
      if (scoreBg == null) {
        break missingId;
      }

      id = R.id.subscribe_icon;
      ImageView subscribeIcon = ViewBindings.findChildViewById(rootView, id);
      if (subscribeIcon == null) {
        break missingId;
      }

      id = R.id.team1_logo;
      ShapeableImageView team1Logo = ViewBindings.findChildViewById(rootView, id);
      if (team1Logo == null) {
        break missingId;
      }

      id = R.id.team2_logo;
      ShapeableImageView team2Logo = ViewBindings.findChildViewById(rootView, id);
      if (team2Logo == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast assumes the layout's top
      // element is a ConstraintLayout and throws ClassCastException otherwise.
      return new ItemTeamFeedMatchBinding((ConstraintLayout) rootView, bettingPromo,
          bettingPromoHeaderBinding, calendarIcon, divider, matchCalendarArea, matchDate, matchInfo,
          matchName, matchSubscribeArea, pulseLayout, scoreBg, subscribeIcon, team1Logo, team2Logo);
    }
    // Lookups run in a fixed order and stop at the first null, so only one id is named. If
    // match_date and team2_logo were both absent, the message names match_date and the later views
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no field of a built instance is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
