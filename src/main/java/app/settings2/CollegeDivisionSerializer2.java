/*
 * Companion for CollegeDivisionFilter. serializer() returns the shared
 * CollegeDivisionFilterSerializer.INSTANCE, the same object on every call.
 */
package app.settings2;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CollegeDivisionSerializer2 {
    public CollegeDivisionSerializer2() {
        super();
    }

    @NotNull
    public final KSerializer serializer() {
        return CollegeDivisionFilterSerializer.INSTANCE;
    }
}
