// Stand-in for Yandex Metrica's (AppMetrica's) YandexMetricaConfig (not served): the API key the
// metrics are reported under.
package com.yandex.metrica;

public final class YandexMetricaConfig {

    public final String apiKey;

    YandexMetricaConfig(Builder builder) {
        apiKey = builder.apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        final String apiKey;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(this);
        }
    }
}
