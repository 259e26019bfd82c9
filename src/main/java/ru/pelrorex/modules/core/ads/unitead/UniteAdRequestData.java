/*
 * Contract for one ad request: a unique id, ad unit id, allowed AdSize list, native type and data
 * tag.
 */
package ru.pelrorex.modules.core.ads.unitead;

import com.google.android.gms.ads.AdSize;

import java.util.List;

import ru.pelrorex.modules.core.ads.unitead.item.UniteAdRequestItem;

public interface UniteAdRequestData {
	int getUniqueId();

	String getAdUnitId();

	List<AdSize> getSizes();

	UniteAdRequestItem.NativeType nativeType();

	String getDataTag();
}
