/*
 * Immutable pair of a length's numeric value and its unit index.
 */
package svg;

/**
 * An SVG length: a number and its unit (the unit's index, e.g. 7 for pt, 9 for percent).
 */
public final class TeamDisplayName {
    public final float value;
    public final int unit;

    public TeamDisplayName(float value, int unit) {
        this.value = value;
        this.unit = unit;
    }
}
