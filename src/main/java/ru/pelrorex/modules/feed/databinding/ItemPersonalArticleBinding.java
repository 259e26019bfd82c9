/*
 * Holds typed references to the seven child views of the personal article card: avatar, header,
 * image, name, rate info panel, time and title. inflate builds R.layout.item_personal_article and
 * passes it to bind. bind resolves all seven children before the private constructor runs and
 * throws a NullPointerException naming the first ID it cannot find. The root is a CardView
 * returned by getRoot, so bind only succeeds on a tree whose root is that class.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.RateInfoPanel;
import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;
import ru.pelrorex.modules.feed.R;

public final class ItemPersonalArticleBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to that class. getRoot returns this field
   * unchanged.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SizeableTextView name;

  /**
   * RateInfoPanel and SizeableTextView come from the core module but are found by ID like platform
   * views, so a layout ID change breaks bind the same way.
   */
  @NonNull
  public final RateInfoPanel rateInfoPanel;

  @NonNull
  public final SizeableTextView time;

  @NonNull
  public final SizeableTextView title;

  private ItemPersonalArticleBinding(@NonNull CardView rootView, @NonNull ImageView avatar,
      @NonNull RelativeLayout header, @NonNull ImageView image, @NonNull SizeableTextView name,
      @NonNull RateInfoPanel rateInfoPanel, @NonNull SizeableTextView time,
      @NonNull SizeableTextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.header = header;
    this.image = image;
    this.name = name;
    this.rateInfoPanel = rateInfoPanel;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root's layout attributes take
    // effect. addView then attaches the root only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_personal_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalArticleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run avatar, header, image, name, rate_info_panel, time, title. The first missing one
    // breaks out with id still set to it, so if both time and title are absent, the message names
    // time.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      SizeableTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rate_info_panel;
      RateInfoPanel rateInfoPanel = ViewBindings.findChildViewById(rootView, id);
      if (rateInfoPanel == null) {
        break missingId;
      }

      id = R.id.time;
      SizeableTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      SizeableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, even when every child
      // was found.
      return new ItemPersonalArticleBinding((CardView) rootView, avatar, header, image, name,
          rateInfoPanel, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
