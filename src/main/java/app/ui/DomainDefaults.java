/*
 * Creates one ScopedValue at class load from an AppLeagueSerializerProvider built with 26.
 */
package app.ui;

import app.functions2.ScopedValue;
import com.selterex.domain.model.game.AppLeagueSerializerProvider;

public abstract class DomainDefaults {
    public static final ScopedValue domainSpec;

    static {
        AppLeagueSerializerProvider mapper = new AppLeagueSerializerProvider(26);
        domainSpec = new ScopedValue(mapper);
    }
}
