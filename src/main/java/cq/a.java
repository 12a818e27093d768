package cq;

/**
 * Minified name of Kotlin's read-only collection marker (kotlin.jvm.internal.markers.KMappedMarker), as the
 * decompiled Java collection interfaces extend it (collection.match.MatchList).
 */
public interface a extends kotlin.jvm.internal.markers.KMappedMarker {
}
