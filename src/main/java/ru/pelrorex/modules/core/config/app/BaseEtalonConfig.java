package ru.pelrorex.modules.core.config.app;

/**
 * What every etalon (single sport, team or tournament) build is tied to: its sport. The main app
 * type carries 0.
 */
public class BaseEtalonConfig {
    private long sportId;

    public BaseEtalonConfig() {
    }

    public BaseEtalonConfig(long sportId) {
        this.sportId = sportId;
    }

    public long getSportId() {
        return sportId;
    }
}
