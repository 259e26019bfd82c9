/*
 * Binds item_match_tournament_legend, which has a LinearLayout root and a plain TextView for the
 * legend text. inflate creates the layout and passes it to bind. bind looks up legend_text and
 * either returns the holder or throws a NullPointerException naming that id.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

/**
 * Binding with LinearLayout.
 */
public final class ItemMatchTournamentLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView legendText;

  /**
   * Private, so instances come only from bind, which makes sure both references are non-null.
   */
  private ItemMatchTournamentLegendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView legendText) {
    this.rootView = rootView;
    this.legendText = legendText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchTournamentLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchTournamentLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_match_tournament_legend, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchTournamentLegendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup so the code after the block can name whichever child was
    // missing.
    missingId: {
      id = R.id.legend_text;
      TextView legendText = ViewBindings.findChildViewById(rootView, id);
      if (legendText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException.
      return new ItemMatchTournamentLegendBinding((LinearLayout) rootView, legendText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
