/*
 * Renders tags into a TextView as tappable, flag-separated spans, either all of them or only as
 * many as fit on one line followed by a tappable "more" count. Both methods stop at the first
 * invalid tag and end by installing LinkTouchMovementMethod so the spans receive presses. The
 * single-line variant finds its cut-off by setting the text and measuring the view after each tag.
 */
package ru.pelrorex.ui.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.api.model.Tag;
import ru.pelrorex.ui.util.text.text.LinkTouchMovementMethod;
import ru.pelrorex.util.callbacks.ICallback;
import ru.pelrorex.util.text.TextUtils;

public class TagHelper {

  public static void showTagsSingleLine(
      final Context ctx,
      List<Tag> tags,
      final TextView tagsTextView,
      final View.OnClickListener onMoreClicked,
      final ICallback<Tag> onTagPress) {
    Resources res = ctx.getResources();

    final int tagCount = tags.size();
    // The available width is the screen width minus standard_padding on each side, and the float
    // product is truncated to int.
    final int WIDTH_PADDING = (int) (res.getDimension(R.dimen.standard_padding) * 2);
    final int CONTAINER_MAX_WIDTH = ViewUtils.getScreenSize(ctx).x - WIDTH_PADDING;
    final String MORE = res.getQuantityString(R.plurals.NTag, tagCount, tagCount);

    // The starting text is the plural count alone, and it stays if even the first tag would wrap.
    final SpannableString previousMoreSpannable = new SpannableString(MORE);
    ViewUtils.setTouchableSpanWithColors(ctx, previousMoreSpannable, R.color.secondary_text, R.color.pressed_text, onMoreClicked);
    tagsTextView.setText(previousMoreSpannable);

    CharSequence previousResult = previousMoreSpannable;
    CharSequence previousResultWithoutMore = "";
    // For tags A, B and C the loop tries "A flag more 2", then "A flag B flag more 1", then "A
    // flag B flag C".
    for (int i = 0; i < tagCount; i++) {
      Tag tag = tags.get(i);

      // An invalid tag returns at once, leaving whatever text was last set and skipping the
      // movement method below.
      if (!tag.isValid()) {
        return;
      }

      String tagName = (i == 0 ? "" : "  ") + TextUtils.capitalize(tag.getName());
      SpannableString ssTagName = new SpannableString(tagName);
      ViewUtils.setTouchableSpanWithColors(ctx, ssTagName, R.color.secondary_text, R.color.pressed_text, v -> onTagPress.handle(tag));
      CharSequence newSegment = ssTagName;

      final int leftTags = tagCount - (i + 1);
      if (leftTags > 0) {
        ssTagName = ViewUtils.buildSpannableWithTextAndImage(ctx, ssTagName, R.drawable.flag);
        SpannableString ssMore = new SpannableString("  " + res.getString(R.string.more, leftTags));
        ViewUtils.setTouchableSpanWithColors(ctx, ssMore, R.color.primary_text, R.color.R001, onMoreClicked);
        newSegment = android.text.TextUtils.concat(ssTagName, ssMore);
      }

      final CharSequence result = android.text.TextUtils.concat(previousResultWithoutMore, newSegment);
      // The prefix keeps each tag with its trailing flag but drops the more label, because that
      // label is rebuilt on every pass.
      previousResultWithoutMore = android.text.TextUtils.concat(previousResultWithoutMore, ssTagName);
      tagsTextView.setText(result);
      // AT_MOST caps the width and the height is left unspecified, so the line count reflects
      // wrapping at the container width.
      tagsTextView.measure(View.MeasureSpec.makeMeasureSpec(CONTAINER_MAX_WIDTH, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, 0));

      // When the text wraps, the last one-line result is restored and the loop ends.
      if (tagsTextView.getLineCount() > 1) {
        tagsTextView.setText(previousResult);
        break;
      }

      previousResult = result;
    }

    tagsTextView.setMovementMethod(LinkTouchMovementMethod.getInstance());
  }

  public static void showAllTags(final Context ctx, List<Tag> tags, TextView tagsTextView, final ICallback<Tag> onTagPress) {
    tagsTextView.setText("");
    for (int i = 0; i < tags.size(); i++) {
      Tag tag = tags.get(i);

      if (!tag.isValid()) {
        return;
      }

      String tagName = (i == 0 ? "" : "  ") + TextUtils.capitalize(tag.getName());
      final SpannableString ssTagName;
      // Every tag except the last gets a trailing flag image as its separator.
      if (i < tags.size() - 1) {
        ssTagName = ViewUtils.buildSpannableWithTextAndImage(ctx, tagName, R.drawable.flag);
      } else {
        ssTagName = new SpannableString(tagName);
      }
      ViewUtils.setTouchableSpanWithColors(ctx, ssTagName, R.color.secondary_text, R.color.pressed_text, v -> onTagPress.handle(tag));
      tagsTextView.append(ssTagName);
    }

    tagsTextView.setMovementMethod(LinkTouchMovementMethod.getInstance());
  }
}
