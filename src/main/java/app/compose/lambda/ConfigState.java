/*
 * BaseState kind that carries one Config value.
 */
package app.compose.lambda;

import app.requests.Config;

public final class ConfigState extends BaseState {
    public final Config config;

    public ConfigState(Config config) {
        this.config = config;
    }
}
