/*
 * Builds a comment-count label made of the given text, a fire icon, a non-breaking space and the
 * count in the given color. When gray is true, the label shows the gray icon and the number 0,
 * whatever the hot flag and the count are.
 */
package ru.pelrorex.modules.comments.ui.util

import android.content.Context
import androidx.annotation.ColorRes
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.utils.text.TextUtils

object CommentsUtils {

    @JvmStatic
    @JvmOverloads
    fun makeTextWithCommentCount(ctx: Context, text: CharSequence, count: Int, hot: Boolean = false, gray: Boolean = false, @ColorRes colorRes: Int = R.color.text_black): CharSequence {
        val sb = TextUtils.buildSpannableWithTextAndImage(ctx, text, getFireImageResource(hot, gray))
        val s = if (gray) 0 else count
        return android.text.TextUtils.concat(sb, TextUtils.getSpannableWithColoredText(ctx, "\u00A0$s", colorRes))
    }

    /**
     * Gray takes precedence over hot, so gray=true with hot=true still gives the gray icon.
     */
    fun getFireImageResource(hot: Boolean, gray: Boolean): Int = if (gray) {
        R.drawable.ic_fire_gray
    } else {
        if (hot) R.drawable.ic_fire_red else R.drawable.ic_fire
    }
}
