/*
 * Holds typed references to the views of the item_chat_event_finished layout: a divider, an
 * OnlineScoreView, a share icon with its label and a RichTextView of team names. Both inflate
 * overloads end in bind, and bind builds an instance only when every child is found. Once an
 * instance exists, none of its fields is null.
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
import ru.pelrorex.modules.match.ui.views.OnlineScoreView;

public final class ItemChatEventFinishedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final OnlineScoreView onlineScoreView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final RichTextView teamNames;

  private ItemChatEventFinishedBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull OnlineScoreView onlineScoreView, @NonNull ImageView share,
      @NonNull TextView shareText, @NonNull RichTextView teamNames) {
    this.rootView = rootView;
    this.divider = divider;
    this.onlineScoreView = onlineScoreView;
    this.share = share;
    this.shareText = shareText;
    this.teamNames = teamNames;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatEventFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatEventFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params suited to it. Attaching
    // is done separately below, so attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_chat_event_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatEventFinishedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // naming the first view, in field order, that was not found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.online_score_view;
      OnlineScoreView onlineScoreView = ViewBindings.findChildViewById(rootView, id);
      if (onlineScoreView == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.team_names;
      RichTextView teamNames = ViewBindings.findChildViewById(rootView, id);
      if (teamNames == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemChatEventFinishedBinding((LinearLayout) rootView, divider, onlineScoreView,
          share, shareText, teamNames);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/share when only the share icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
