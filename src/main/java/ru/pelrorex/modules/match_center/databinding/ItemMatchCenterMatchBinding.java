/*
 * Gives typed access to the views of a match row built on a ConstraintLayout: team names and
 * logos, score views, time and status labels, media icons, favorite controls, ConstraintLayout
 * guides and two ViewStubs. The inflate overloads create the row and hand it to bind, which can
 * also wrap a row inflated elsewhere. bind checks 26 child ids one by one and wraps the included
 * red cards view in its own binding along the way. It either returns a binding holding all of them
 * or throws at the first absent id.
 */
package ru.pelrorex.modules.match_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match_center.R;
import ru.pelrorex.modules.matchcenter.ui.views.MatchCenterScoreView;

public final class ItemMatchCenterMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the stub itself, as does the other ViewStub field. Once a stub is inflated it leaves the
   * hierarchy, so the field keeps pointing at the detached stub rather than the inflated content.
   */
  @NonNull
  public final ViewStub coefs;

  /**
   * The three Guideline fields are constraint anchors inside the root. They are found like
   * ordinary children, so a layout that drops one fails bind.
   */
  @NonNull
  public final Guideline end;

  @NonNull
  public final ImageView favorite;

  /**
   * Typed as plain View, so any view class under favorite_area passes the lookup.
   */
  @NonNull
  public final View favoriteArea;

  @NonNull
  public final ImageView guestTeamLogo;

  @NonNull
  public final RichTextView guestTeamName;

  @NonNull
  public final ImageView homeTeamLogo;

  @NonNull
  public final RichTextView homeTeamName;

  @NonNull
  public final ImageView liveBroadcast;

  @NonNull
  public final TextView liveIndicator;

  /**
   * A ConstraintLayout Barrier draws nothing but is still found and checked like any child view.
   */
  @NonNull
  public final Barrier mainContentBarrier;

  @NonNull
  public final Flow mediaIcons;

  @NonNull
  public final TextView previousMatchInfo;

  /**
   * Not a view but the binding for the included red cards layout, built during bind from the view
   * found under the red_cards id.
   */
  @NonNull
  public final LayoutMatchCenterRedCardsBinding redCards;

  @NonNull
  public final MatchCenterScoreView score;

  @NonNull
  public final View scoreChangeHighlight;

  @NonNull
  public final LinearLayout scoreContainer;

  @NonNull
  public final Guideline start;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView textBroadcast;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final Guideline top;

  @NonNull
  public final ImageView tvBroadcast;

  @NonNull
  public final ImageView videoReview;

  @NonNull
  public final ViewStub xg;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found.
   */
  private ItemMatchCenterMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub coefs, @NonNull Guideline end, @NonNull ImageView favorite,
      @NonNull View favoriteArea, @NonNull ImageView guestTeamLogo,
      @NonNull RichTextView guestTeamName, @NonNull ImageView homeTeamLogo,
      @NonNull RichTextView homeTeamName, @NonNull ImageView liveBroadcast,
      @NonNull TextView liveIndicator, @NonNull Barrier mainContentBarrier,
      @NonNull Flow mediaIcons, @NonNull TextView previousMatchInfo,
      @NonNull LayoutMatchCenterRedCardsBinding redCards, @NonNull MatchCenterScoreView score,
      @NonNull View scoreChangeHighlight, @NonNull LinearLayout scoreContainer,
      @NonNull Guideline start, @NonNull TextView status, @NonNull ImageView textBroadcast,
      @NonNull TextView time, @NonNull LinearLayout timeLayout, @NonNull Guideline top,
      @NonNull ImageView tvBroadcast, @NonNull ImageView videoReview, @NonNull ViewStub xg) {
    this.rootView = rootView;
    this.coefs = coefs;
    this.end = end;
    this.favorite = favorite;
    this.favoriteArea = favoriteArea;
    this.guestTeamLogo = guestTeamLogo;
    this.guestTeamName = guestTeamName;
    this.homeTeamLogo = homeTeamLogo;
    this.homeTeamName = homeTeamName;
    this.liveBroadcast = liveBroadcast;
    this.liveIndicator = liveIndicator;
    this.mainContentBarrier = mainContentBarrier;
    this.mediaIcons = mediaIcons;
    this.previousMatchInfo = previousMatchInfo;
    this.redCards = redCards;
    this.score = score;
    this.scoreChangeHighlight = scoreChangeHighlight;
    this.scoreContainer = scoreContainer;
    this.start = start;
    this.status = status;
    this.textBroadcast = textBroadcast;
    this.time = time;
    this.timeLayout = timeLayout;
    this.top = top;
    this.tvBroadcast = tvBroadcast;
    this.videoReview = videoReview;
    this.xg = xg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchCenterMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchCenterMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only provides layout parameters. addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_match_center_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchCenterMatchBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in alphabetical order of their names, from coefs to the last stub. id always
    // holds the id under test, so the exception names the first missing id in that order; with
    // both status and top absent, only status is reported.
    missingId: {
      id = R.id.coefs;
      // Binding has to run before this stub is inflated. Inflating removes the stub from its
      // parent, so this lookup would return null and bind would throw.
      ViewStub coefs = ViewBindings.findChildViewById(rootView, id);
      if (coefs == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.favorite_area;
      View favoriteArea = ViewBindings.findChildViewById(rootView, id);
      if (favoriteArea == null) {
        break missingId;
      }

      id = R.id.guest_team_logo;
      ImageView guestTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (guestTeamLogo == null) {
        break missingId;
      }

      id = R.id.guest_team_name;
      RichTextView guestTeamName = ViewBindings.findChildViewById(rootView, id);
      if (guestTeamName == null) {
        break missingId;
      }

      id = R.id.home_team_logo;
      ImageView homeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamLogo == null) {
        break missingId;
      }

      id = R.id.home_team_name;
      RichTextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.live_broadcast;
      ImageView liveBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (liveBroadcast == null) {
        break missingId;
      }

      id = R.id.live_indicator;
      TextView liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      id = R.id.main_content_barrier;
      Barrier mainContentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mainContentBarrier == null) {
        break missingId;
      }

      id = R.id.media_icons;
      Flow mediaIcons = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcons == null) {
        break missingId;
      }

      id = R.id.previous_match_info;
      TextView previousMatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (previousMatchInfo == null) {
        break missingId;
      }

      id = R.id.red_cards;
      // Found as a plain View, then wrapped on the next line. A failure inside that nested bind is
      // not caught here; it passes straight to the caller and skips the missing-id message below.
      View redCards = ViewBindings.findChildViewById(rootView, id);
      if (redCards == null) {
        break missingId;
      }
      // The constructor stores this wrapper, not the raw view, in redCards.
      LayoutMatchCenterRedCardsBinding binding_redCards = LayoutMatchCenterRedCardsBinding.bind(redCards);

      id = R.id.score;
      MatchCenterScoreView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_change_highlight;
      View scoreChangeHighlight = ViewBindings.findChildViewById(rootView, id);
      if (scoreChangeHighlight == null) {
        break missingId;
      }

      id = R.id.score_container;
      LinearLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.text_broadcast;
      ImageView textBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (textBroadcast == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.top;
      Guideline top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_broadcast;
      ImageView tvBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadcast == null) {
        break missingId;
      }

      id = R.id.video_review;
      ImageView videoReview = ViewBindings.findChildViewById(rootView, id);
      if (videoReview == null) {
        break missingId;
      }

      id = R.id.xg;
      // The same ordering rule as the first stub applies: this lookup succeeds only while the stub
      // is still attached.
      ViewStub xg = ViewBindings.findChildViewById(rootView, id);
      if (xg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all 26 lookups pass, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-id error.
      return new ItemMatchCenterMatchBinding((ConstraintLayout) rootView, coefs, end, favorite,
          favoriteArea, guestTeamLogo, guestTeamName, homeTeamLogo, homeTeamName, liveBroadcast,
          liveIndicator, mainContentBarrier, mediaIcons, previousMatchInfo, binding_redCards, score,
          scoreChangeHighlight, scoreContainer, start, status, textBroadcast, time, timeLayout, top,
          tvBroadcast, videoReview, xg);
    }
    // getResourceName turns the failing id into package:id/entry text. It throws
    // Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
