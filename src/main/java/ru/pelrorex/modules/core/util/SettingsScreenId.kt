/*
 * Lists the settings screens that can be opened by a path string.
 */
package ru.pelrorex.modules.core.util

enum class SettingsScreenId(
	val path: String?
) {

	MAIN(null),
	PUSH("push"),
	APPS("apps"),
	SUBSCRIPTION("ads");

	companion object {

		/**
		 * Lowercases the input before comparing. A null path matches MAIN, and an unknown path
		 * returns null.
		 */
		fun byPath(path: String?): SettingsScreenId? {
			val convertedPath = path?.lowercase()

			for (screen in values()) {
				if (screen.path == convertedPath) {
					return screen
				}
			}

			return null
		}
	}
}
