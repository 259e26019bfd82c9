/*
 * Inflates or wraps the item_bookmaker_widget layout and keeps final references to its button,
 * card, list and footer views. Both inflate methods end in bind, which finds each required child
 * by ID and then calls the private constructor; if a child is absent, bind throws an exception
 * instead. The footer is held as its own ItemBookmakerCoefsFooterBinding.
 */
package ru.pelrorex.modules.bookmaker_bonus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.bookmaker.bonus.ui.views.BookmakerWideButton;
import ru.pelrorex.modules.bookmaker_bonus.R;

public final class ItemBookmakerWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BookmakerWideButton buttonAllBonuses;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ItemBookmakerCoefsFooterBinding include;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemBookmakerWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookmakerWideButton buttonAllBonuses, @NonNull CardView cardView2,
      @NonNull ItemBookmakerCoefsFooterBinding include, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.buttonAllBonuses = buttonAllBonuses;
    this.cardView2 = cardView2;
    this.include = include;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmakerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmakerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bookmaker_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmakerWidgetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a null result breaks out with id naming the first missing
    // view, in the order buttonAllBonuses, cardView2, include, recycler_view.
    missingId: {
      id = R.id.buttonAllBonuses;
      BookmakerWideButton buttonAllBonuses = ViewBindings.findChildViewById(rootView, id);
      if (buttonAllBonuses == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The footer's children are reached through this nested binding rather than through fields
      // of this class.
      ItemBookmakerCoefsFooterBinding binding___i_d_include = ItemBookmakerCoefsFooterBinding.bind(include);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemBookmakerWidgetBinding((ConstraintLayout) rootView, buttonAllBonuses, cardView2,
          binding___i_d_include, recyclerView);
    }
    // For example, if only recycler_view is absent, id still holds R.id.recycler_view and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
