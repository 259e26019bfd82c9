package ru.pelrorex.modules.utils.ui;

import android.view.View;

import androidx.annotation.IdRes;

public class Views {
		private Views() {
		}
		
		/**
		 * FindViewById express alternative
		 *
		 * @param v   view
		 * @param id  id of des view
		 * @param <T> target class of view
		 * @return view
		 */
		@Deprecated
		public static <T extends View> T find(View v, @IdRes int id) {
				// Unchecked cast: a wrong T fails with ClassCastException at the caller's
				// assignment, not here.
				return (T) v.findViewById(id);
		}
}
