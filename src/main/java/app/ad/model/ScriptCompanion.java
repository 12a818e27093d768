/*
 * Returns the shared ScriptSerializer.INSTANCE each time serializer() is called.
 */
package app.ad.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ScriptCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ScriptSerializer.INSTANCE;
    }
}
