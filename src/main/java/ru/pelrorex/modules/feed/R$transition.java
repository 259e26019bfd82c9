/*
 * An empty, uninstantiable table: no transition resource ids are declared in it.
 */
package ru.pelrorex.modules.feed;

public final class R$transition {
	private R$transition() {
		
	}
	
}
