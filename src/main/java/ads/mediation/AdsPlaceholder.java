/*
 * Declares an empty final class that has no fields or methods.
 */
package ads.mediation;

public final class AdsPlaceholder {
}
