/*
 * Marker type for data-source parameters, which must be Parcelable.
 */
package ru.pelrorex.modules.core.api.sources.params;

import android.os.Parcelable;

public interface Params extends Parcelable {
}
