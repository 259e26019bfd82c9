/*
 * Replaces every case-insensitive match of a word with underscores and highlights each replaced
 * run with a background color. The TextView helpers apply this in place, one of them only when a
 * config flag allows it.
 */
package ru.pelrorex.modules.core.ui.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.BackgroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import kotlin.text.Regex
import kotlin.text.RegexOption

object CensorshipUtils {

    fun censorText(originalText: CharSequence, censoredWord: String, @ColorInt color: Int): CharSequence {
        val regex = Regex(censoredWord, RegexOption.IGNORE_CASE)
        val found = regex.findAll(originalText)
        // For a plain word each match has the word's length, so ranges found in the original still
        // line up after replacement: "bad" in "a bad day" becomes "a ___ day" with the match at
        // 2..4.
        val result = SpannableStringBuilder(regex.replace(originalText, StringBuilder().apply {
            (0 until censoredWord.length).forEach { _ ->
                append('_')
            }
        }.toString()))
        found.forEach {
            // The match range end is inclusive, so +1 gives the exclusive end the span needs.
            result.setSpan(BackgroundColorSpan(color), it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return SpannedString.valueOf(result)
    }

    fun censorTextIfNeed(view: TextView, censoredWord: String, funcConfig: FunctionsConfig) {
        if (funcConfig.censorExtremism) censorText(view, censoredWord)
    }

    /**
     * Empty text is left as is; otherwise the view's current text color is used as the highlight
     * color.
     */
    fun censorText(view: TextView, censoredWord: String) {
        view.text?.let {
            if (it.isEmpty()) return
            view.text = censorText(it, censoredWord, view.currentTextColor)
        }
    }

}
