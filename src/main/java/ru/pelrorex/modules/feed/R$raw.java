/*
 * An empty, uninstantiable table: no raw resource ids are declared in it.
 */
package ru.pelrorex.modules.feed;

public final class R$raw {
	private R$raw() {
		
	}
	
}
