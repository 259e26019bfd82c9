/*
 * An empty, uninstantiable table: no mipmap resource ids are declared in it.
 */
package ru.pelrorex.modules.feed;

public final class R$mipmap {
	private R$mipmap() {
		
	}
	
}
