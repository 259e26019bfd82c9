/*
 * Wraps the bookmaker bonus card layout, giving typed fields for its bonus button, logo, rating,
 * description, sports-choice image and an included info button. The CardView root is also exposed
 * as cardView. Both inflate overloads end in bind. bind checks the child views in order and hands
 * the included container to IncludeBookmakerInfoButtonBinding.bind, so the nested layout is
 * checked before this object is built. A missing view makes bind throw instead of returning a
 * partial binding.
 */
package ru.pelrorex.modules.bookmaker_bonus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.bookmaker.bonus.ui.views.BookmakerBonusButton;
import ru.pelrorex.modules.bookmaker_bonus.R;

public final class ItemBookmakerBonusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BookmakerBonusButton bonusButton;

  @NonNull
  public final ImageView bookmakerLogo;

  @NonNull
  public final RatingBar bookmakerRating;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView description;

  /**
   * A nested binding, not a view. Its getRoot is the view found under R.id.infoContainer, and the
   * info button is reached through it.
   */
  @NonNull
  public final IncludeBookmakerInfoButtonBinding infoContainer;

  @NonNull
  public final ImageView sportsChoice;

  private ItemBookmakerBonusBinding(@NonNull CardView rootView,
      @NonNull BookmakerBonusButton bonusButton, @NonNull ImageView bookmakerLogo,
      @NonNull RatingBar bookmakerRating, @NonNull CardView cardView,
      @NonNull AppCompatTextView description,
      @NonNull IncludeBookmakerInfoButtonBinding infoContainer, @NonNull ImageView sportsChoice) {
    this.rootView = rootView;
    this.bonusButton = bonusButton;
    this.bookmakerLogo = bookmakerLogo;
    this.bookmakerRating = bookmakerRating;
    this.cardView = cardView;
    this.description = description;
    this.infoContainer = infoContainer;
    this.sportsChoice = sportsChoice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmakerBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmakerBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given a parent with attachToParent false, the card gets layout parameters built from that
    // parent but stays detached. Attaching it to a parent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bookmaker_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmakerBonusBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the latest lookup, so an exit through this label reports the first absent view.
    // For example, a missing bookmakerRating stops the checks before description is read.
    missingId: {
      id = R.id.bonusButton;
      BookmakerBonusButton bonusButton = ViewBindings.findChildViewById(rootView, id);
      if (bonusButton == null) {
        break missingId;
      }

      id = R.id.bookmakerLogo;
      ImageView bookmakerLogo = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerLogo == null) {
        break missingId;
      }

      id = R.id.bookmakerRating;
      RatingBar bookmakerRating = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerRating == null) {
        break missingId;
      }

      // cardView is the root itself, so it skips the lookup; a non-CardView root throws
      // ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      // Read as a plain View because the included layout is bound separately on the next line.
      View infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }
      // The nested bind runs its own check. If the included view has no infoButton, it throws with
      // that ID before sportsChoice is looked up, and a root of the included layout that is not a
      // FrameLayout fails with ClassCastException.
      IncludeBookmakerInfoButtonBinding binding_infoContainer = IncludeBookmakerInfoButtonBinding.bind(infoContainer);

      id = R.id.sportsChoice;
      ImageView sportsChoice = ViewBindings.findChildViewById(rootView, id);
      if (sportsChoice == null) {
        break missingId;
      }

      return new ItemBookmakerBonusBinding((CardView) rootView, bonusButton, bookmakerLogo,
          bookmakerRating, cardView, description, binding_infoContainer, sportsChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
