package collection.match;

import java.util.List;

/**
 * Combines List with cq.a and declares nothing of its own.
 */
public interface MatchList extends List, cq.a {
}
