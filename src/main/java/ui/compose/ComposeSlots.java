/*
 * A plain mutable holder of three public fields with no behavior of its own.
 */
package ui.compose;

import java.util.ArrayList;

public final class ComposeSlots {
    public i1.v1_2 composition;
    public ArrayList items;
    public Object value;
}
