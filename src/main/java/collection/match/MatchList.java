package collection.match;

import java.util.List;

/**
 * Combines List with KMappedMarker and declares nothing of its own.
 */
public interface MatchList extends List, kotlin.jvm.internal.markers.KMappedMarker {
}
