/*
 * Binds a CardView that holds a placeholder text, a ProgressBar and a nested tag view whose
 * children are bound through ItemProfileInfoTagBinding. Both inflate overloads end in bind. bind
 * checks content_dummy, binds its nested views, then checks placeholder and progress, in that
 * order. Every reference is therefore found before the private constructor runs, and the first
 * failure in that order decides which id the error names.
 */
package ru.pelrorex.modules.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.profile.R;

public final class ItemProfileInfoTagPagingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Nested tag binding over the content_dummy view; its fields give typed access to that tag's
   * icon, image and texts.
   */
  @NonNull
  public final ItemProfileInfoTagBinding contentDummy;

  @NonNull
  public final RichTextView placeholder;

  @NonNull
  public final ProgressBar progress;

  private ItemProfileInfoTagPagingBinding(@NonNull CardView rootView,
      @NonNull ItemProfileInfoTagBinding contentDummy, @NonNull RichTextView placeholder,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.contentDummy = contentDummy;
    this.placeholder = placeholder;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileInfoTagPagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileInfoTagPagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout parameters match the parent;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_info_tag_paging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileInfoTagPagingBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.content_dummy;
      // Kept as a plain View here; the nested bind below casts it to CardView and throws
      // ClassCastException if it is some other type.
      View contentDummy = ViewBindings.findChildViewById(rootView, id);
      if (contentDummy == null) {
        break missingId;
      }
      // Runs before placeholder and progress are checked, so a fault inside the nested tag is
      // reported first, with the nested child's id, such as ":id/name" when the tag's name view is
      // absent.
      ItemProfileInfoTagBinding binding_contentDummy = ItemProfileInfoTagBinding.bind(contentDummy);

      id = R.id.placeholder;
      RichTextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only after all three lookups and the nested bind succeed; the cast requires the
      // root to be a CardView.
      return new ItemProfileInfoTagPagingBinding((CardView) rootView, binding_contentDummy,
          placeholder, progress);
    }
    // If only progress is absent, id still holds R.id.progress here, and the message ends in
    // ":id/progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
