/*
 * Opens the match center by asking the router to show a newly created MatchCenterFragment on every
 * run call.
 */
package ru.pelrorex.modules.match.legacy.config.sidebar;

import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.match.legacy.ui.fragments.MatchCenterFragment;

public class MatchCenterRunner implements IRunner {
	@Override
	public void run(IRouter router) {
		router.showFragment(new MatchCenterFragment());
	}
}
