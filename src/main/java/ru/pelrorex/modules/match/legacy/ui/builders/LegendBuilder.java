/*
 * Joins the entries of a string-array resource into one CharSequence, with a separator between
 * neighbours.
 */
package ru.pelrorex.modules.match.legacy.ui.builders;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.ArrayRes;

import javax.inject.Inject;

public class LegendBuilder {

	private final Resources resources;

	@Inject
	public LegendBuilder(final Resources resources) {
		this.resources = resources;
	}

	public CharSequence build(final @ArrayRes int legendRes, final String separator) {
		final CharSequence[] arrayIn = resources.getTextArray(legendRes);
		// Needs at least one entry, since zero entries give size -1 and the allocation throws;
		// with three entries the output has five slots: a, sep, b, sep, c.
		final CharSequence[] arrayOut = new CharSequence[(arrayIn.length * 2) - 1];

		for (int i = 0; i < arrayIn.length; i++) {
			arrayOut[(i * 2)] = arrayIn[i];

			// Skips the slot after the last entry so no trailing separator is added.
			if (((i * 2) + 1) < arrayOut.length) {
				arrayOut[(i * 2) + 1] = separator;
			}
		}

		return TextUtils.concat(arrayOut);
	}

	public CharSequence build(final @ArrayRes int legendRes) {
		return build(legendRes, ", ");
	}

}
