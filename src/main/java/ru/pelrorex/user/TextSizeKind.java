/*
 * Lists the three text size settings, and each one ties a string resource id to a preference key
 * and a fragment key.
 */
package ru.pelrorex.user;

/**
 * Text size settings types.
 */


public enum TextSizeKind {
	TITLE (
			R.string.key_title_text_size,
			"key_title_text_size",
			"$fonts_title"
	),
	CONTENT (
			R.string.key_content_text_size,
			"key_content_text_size",
			"$fonts_content"
	),
	COMMENTS (
			R.string.key_comment_text_size,
			"key_comment_text_size",
			"$fonts_comments"
	);

	public final String fragmentKey;
	public final String preferenceKey;
	public final int titleId;

	private TextSizeKind(int titleId, String preferenceKey, String fragmentKey) {
		this.titleId = titleId;
		this.fragmentKey = fragmentKey;
		this.preferenceKey = preferenceKey;
	}

	/**
	 * Scans the constants in declaration order. An unknown or null key returns null, and
	 * "$fonts_title", for example, gives TITLE.
	 */
	public static TextSizeKind byFragmentKey(final String fragmentKey) {
		for (TextSizeKind tsk : values()) {
			if (tsk.fragmentKey.equals(fragmentKey)) {
				return tsk;
			}
		}
		return null;
	}
}
