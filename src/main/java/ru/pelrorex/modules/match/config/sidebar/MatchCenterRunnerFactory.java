package ru.pelrorex.modules.match.config.sidebar;

import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.IRunnerFactory;

/**
 * Builds the match center sidebar runner; a new runner is returned per call.
 */
public class MatchCenterRunnerFactory implements IRunnerFactory {
    @Override
    public IRunner build() {
        return new MatchCenterRunner();
    }
}
