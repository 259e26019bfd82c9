/*
 * Renders a list of tags as clickable spans in a TextView. showTagsSingleLine adds one tag at a
 * time and measures the view after each addition. It keeps the longest text that still fits on one
 * line and follows it with a "more" span that carries the count of tags left out. showAllTags
 * appends every tag, with divider icons between them. Both methods stop at the first invalid tag.
 */
package ru.pelrorex.modules.feed.ui.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.feed.api.model.Tag;
import ru.pelrorex.modules.utils.callbacks.TCallback;
import ru.pelrorex.modules.utils.text.TextUtils;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.text.LinkTouchMovementMethod;

public class TagHelper {

    public static void showTagsSingleLine(Context ctx, List<Tag> tags, TextView tagsTextView, View.OnClickListener onMoreClicked, TCallback<Tag> onTagPress) {
        Resources res = ctx.getResources();

        int tagCount = tags.size();

        // The available width is the screen width less twice the tags_spacing dimension. The
        // measurement below uses this width, not the view's laid-out width.
        int spacing = (int) (res.getDimension(R.dimen.tags_spacing) * 2F);
        int containerMaxWidth = ViewUtils.getScreenSize(ctx).x - spacing;

        // This is the fallback shown when even the first tag does not fit: one plural link
        // carrying the total count, which calls onMoreClicked.
        SpannableString previousMoreSpannable = new SpannableString(res.getQuantityString(R.plurals.x_tags, tagCount, tagCount));
        TextUtils.setTouchableSpanWithColors(ctx, previousMoreSpannable, R.color.text_link, R.color.text_link_press, onMoreClicked);

        tagsTextView.setText(previousMoreSpannable);

        // previousResult holds the last text known to fit on one line. previousResultWithoutMore
        // is the run of tags built so far without any trailing "more" span, and each new attempt
        // starts from it.
        CharSequence previousResult = previousMoreSpannable;
        CharSequence previousResultWithoutMore = "";

        for (int i = 0; i < tagCount; i++) {
            final Tag tag = tags.get(i);

            if (!tag.isValid()) {
                return;
            }

            // The first tag gets no leading spaces; each later tag is preceded by two spaces.
            String tagNameWithSpace = (i == 0 ? "" : "  ") + TextUtils.capitalize(tag.getName());
            SpannableString ssTagName = new SpannableString(tagNameWithSpace);
            TextUtils.setTouchableSpanWithColors(ctx, ssTagName, R.color.text_link, R.color.text_link_press, v -> onTagPress.handle(tag));

            CharSequence result;

            CharSequence ssTagNameWithArrow = ssTagName;

            // Example: with 5 tags, i = 1 leaves 3, so the attempt is tag1 and tag2, each followed
            // by a divider icon, plus a gray "more" span with 3. At i = 4 nothing remains, so the
            // last tag gets neither a divider nor a "more" span.
            int moreTagsCount = tagCount - (i + 1);

            if (moreTagsCount > 0) {
                ssTagNameWithArrow = TextUtils.buildSpannableWithTextAndImage(ctx, ssTagName, R.drawable.ic_tags_divider);
                SpannableString ssMore = new SpannableString("  " + res.getString(R.string.tags_show_more, moreTagsCount));
                TextUtils.setTouchableSpanWithColors(ctx, ssMore, R.color.text_gray, R.color.text_black, onMoreClicked);

                CharSequence resultWithMore = android.text.TextUtils.concat(ssTagNameWithArrow, ssMore);
                result = android.text.TextUtils.concat(previousResultWithoutMore, resultWithMore);
            } else {
                result = android.text.TextUtils.concat(previousResultWithoutMore, ssTagNameWithArrow);
            }

            // Only the tag and its divider carry over to the next attempt, so the "more" span is
            // rebuilt with the new count each time.
            previousResultWithoutMore = android.text.TextUtils.concat(previousResultWithoutMore, ssTagNameWithArrow);

            tagsTextView.setText(result);
            // An AT_MOST width with an unspecified height lets the text wrap, so getLineCount
            // shows whether this attempt fits on one line.
            tagsTextView.measure(View.MeasureSpec.makeMeasureSpec(containerMaxWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            // On overflow the text goes back to the last attempt that fit, and no later tags are
            // tried.
            if (tagsTextView.getLineCount() > 1) {
                tagsTextView.setText(previousResult);
                break;
            }

            previousResult = result;
        }

        tagsTextView.setMovementMethod(LinkTouchMovementMethod.getInstance());
    }

    public static void showAllTags(Context ctx, List<Tag> tags, TextView tagsTextView, TCallback<Tag> onTagPress) {
        // The text is cleared first because the loop appends to whatever is already shown.
        tagsTextView.setText("");

        for (int i = 0; i < tags.size(); i++) {
            final Tag tag = tags.get(i);

            if (!tag.isValid()) {
                return;
            }

            String tagNameWithSpace = (i == 0 ? "" : "  ") + TextUtils.capitalize(tag.getName());
            SpannableString ssTagName;

            // Every tag except the last is followed by the divider icon.
            if (i < tags.size() - 1) {
                ssTagName = SpannableString.valueOf(TextUtils.buildSpannableWithTextAndImage(ctx, tagNameWithSpace, R.drawable.ic_tags_divider));
            } else {
                ssTagName = new SpannableString(tagNameWithSpace);
            }

            TextUtils.setTouchableSpanWithColors(ctx, ssTagName, R.color.text_link, R.color.text_link_press, view -> onTagPress.handle(tag));

            tagsTextView.append(ssTagName);
        }

        tagsTextView.setMovementMethod(LinkTouchMovementMethod.getInstance());
    }
}
