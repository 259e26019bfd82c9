/*
 * Holds typed references to the views of the item_games_match_betting layout under a
 * ConstraintLayout root: a coefficient barrier, a betting promo view, home and guest team texts, a
 * score view and an included header section. The header section is wrapped in its own
 * ItemGamesHeaderBinding, so the header's views are reached through the include field. Inflation
 * feeds bind, which checks each id in turn. If a lookup fails, it throws NullPointerException
 * naming the first view that is absent.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.AutofitTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.LegacyScoreView;
import ru.pelrorex.modules.match.ui.views.MatchBettingPromoView;

public final class ItemGamesMatchBettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierCoeffs;

  @NonNull
  public final MatchBettingPromoView bettingPromo;

  @NonNull
  public final AutofitTextView gamesTeamGuest;

  @NonNull
  public final AutofitTextView gamesTeamHome;

  /**
   * Holder for the included header, built by ItemGamesHeaderBinding.bind on the view found under
   * id include; its calendar, subscribe and time views are reached through it.
   */
  @NonNull
  public final ItemGamesHeaderBinding include;

  @NonNull
  public final LegacyScoreView matchScore;

  private ItemGamesMatchBettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierCoeffs, @NonNull MatchBettingPromoView bettingPromo,
      @NonNull AutofitTextView gamesTeamGuest, @NonNull AutofitTextView gamesTeamHome,
      @NonNull ItemGamesHeaderBinding include, @NonNull LegacyScoreView matchScore) {
    this.rootView = rootView;
    this.barrierCoeffs = barrierCoeffs;
    this.bettingPromo = bettingPromo;
    this.gamesTeamGuest = gamesTeamGuest;
    this.gamesTeamHome = gamesTeamHome;
    this.include = include;
    this.matchScore = matchScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamesMatchBettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamesMatchBettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root itself is returned; with attachToParent true the
    // view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_games_match_betting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamesMatchBettingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id set to the missing view's id and
    // reaches the throw below; a full pass returns from inside the block.
    missingId: {
      id = R.id.barrier_coeffs;
      Barrier barrierCoeffs = ViewBindings.findChildViewById(rootView, id);
      if (barrierCoeffs == null) {
        break missingId;
      }

      id = R.id.betting_promo;
      MatchBettingPromoView bettingPromo = ViewBindings.findChildViewById(rootView, id);
      if (bettingPromo == null) {
        break missingId;
      }

      id = R.id.games_team_guest;
      AutofitTextView gamesTeamGuest = ViewBindings.findChildViewById(rootView, id);
      if (gamesTeamGuest == null) {
        break missingId;
      }

      id = R.id.games_team_home;
      AutofitTextView gamesTeamHome = ViewBindings.findChildViewById(rootView, id);
      if (gamesTeamHome == null) {
        break missingId;
      }

      id = R.id.include;
      // The include is found as a plain View, since only the nested bind checks what it contains.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before match_score is searched, so a header missing one of its own views throws from
      // ItemGamesHeaderBinding.bind with that inner id even when match_score is also absent.
      ItemGamesHeaderBinding binding_include = ItemGamesHeaderBinding.bind(include);

      id = R.id.match_score;
      LegacyScoreView matchScore = ViewBindings.findChildViewById(rootView, id);
      if (matchScore == null) {
        break missingId;
      }

      return new ItemGamesMatchBettingBinding((ConstraintLayout) rootView, barrierCoeffs,
          bettingPromo, gamesTeamGuest, gamesTeamHome, binding_include, matchScore);
    }
    // Resolves the int id left by the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
