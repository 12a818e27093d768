/*
 * Serializable filter that holds one CollegeDivision under the serial name collegeDivision and
 * implements both FilterSource and LeagueKeySource.
 */
package app.settings2;

import com.selterex.domain.model.league.CollegeDivision;

import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@SerialName("collegeDivision")
@Serializable
public final class CollegeDivisionFilter implements FilterSource, LeagueKeySource {

    /**
     * Deserialization constructor. Bit 0 of seen1 records whether collegeDivision was present in
     * the input. The field is assigned first, but a missing bit still fails construction.
     */
    public CollegeDivisionFilter(int seen1, CollegeDivision collegeDivision) {
        super();
        this.collegeDivision = collegeDivision;
        // collegeDivision is a required field
        if ((seen1 & 1) == 0) {
            // The exception names the field through the descriptor of
            // CollegeDivisionFilterSerializer.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen1, 1, CollegeDivisionFilterSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @NotNull
    public static final CollegeDivisionSerializer2 Companion = new CollegeDivisionSerializer2();
    public final CollegeDivision collegeDivision;

    @Override
    public final int hashCode() {
        return this.collegeDivision.hashCode();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CollegeDivisionFilter)) {
            return false;
        }
        // Compares the divisions by identity. Equal filters therefore have the same division, and
        // hashCode, which comes from that division alone, stays consistent.
        return this.collegeDivision == ((CollegeDivisionFilter) o).collegeDivision;
    }

    @NotNull
    @Override
    public final String toString() {
        return "CollegeDivision(collegeDivision=" + this.collegeDivision + ")";
    }
}
