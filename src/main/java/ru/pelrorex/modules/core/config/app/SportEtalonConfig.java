package ru.pelrorex.modules.core.config.app;

/**
 * The sport of a single-sport (ETALON_SPORT) build.
 */
public class SportEtalonConfig extends BaseEtalonConfig {

    public SportEtalonConfig() {
    }

    public SportEtalonConfig(long sportId) {
        super(sportId);
    }
}
