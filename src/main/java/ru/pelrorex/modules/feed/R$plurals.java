/*
 * An empty, uninstantiable table: no plurals resource ids are declared in it.
 */
package ru.pelrorex.modules.feed;

public final class R$plurals {
	private R$plurals() {
		
	}
	
}
