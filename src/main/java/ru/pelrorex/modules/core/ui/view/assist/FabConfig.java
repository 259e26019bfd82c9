/*
 * Fixed set of floating-action-button icon configurations, each wrapping one drawable resource;
 * Lombok supplies the getter, equality on that id and the string form.
 */
package ru.pelrorex.modules.core.ui.view.assist;

import androidx.annotation.DrawableRes;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import ru.pelrorex.modules.core.R;

@Getter
@EqualsAndHashCode
@ToString
public class FabConfig {
	public static final FabConfig FAB_ADD = new FabConfig(R.drawable.ic_add);
	public static final FabConfig FAB_WRITE = new FabConfig(R.drawable.ic_pencil);
	public static final FabConfig FAB_FAVOURITE = new FabConfig(R.drawable.ic_star_fab);

	@DrawableRes
	int drawableResId;

	/**
	 * Private, so the three constants above are the only instances.
	 */
	private FabConfig(int drawableResId) {
		this.drawableResId = drawableResId;
	}

}
