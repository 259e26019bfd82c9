/*
 * An empty, uninstantiable table: no xml resource ids are declared in it.
 */
package ru.pelrorex.modules.feed;

public final class R$xml {
	private R$xml() {
		
	}
	
}
