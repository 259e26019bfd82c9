/*
 * Joins a text-array resource into one CharSequence, with a separator between neighbouring
 * entries.
 */
package ru.pelrorex.ui.builders;

import android.content.res.Resources;
import android.support.annotation.ArrayRes;
import android.text.TextUtils;

import javax.inject.Inject;

public class LegendBuilder {

	private final Resources res;

	@Inject
	public LegendBuilder(Resources res) {
		this.res = res;
	}

	public CharSequence build(@ArrayRes int resId, String separator) {

		// getTextArray together with TextUtils.concat keeps any styling spans in the resource
		// entries.
		CharSequence[] items = res.getTextArray(resId);

		// n entries need 2n-1 slots, so A, B, C gives A, sep, B, sep, C. The array must be
		// non-empty, since zero entries would give a size of -1.
		CharSequence[] buffer = new CharSequence[items.length * 2 - 1];

		for (int i = 0; i < items.length; i++) {
			int index = i * 2;
			buffer[index] = items[i];
			if (index + 1 < buffer.length) {
				buffer[index + 1] = separator;
			}
		}

		return TextUtils.concat(buffer);
	}

	public CharSequence build(@ArrayRes int resId) {
		return build(resId, ", ");
	}

}
