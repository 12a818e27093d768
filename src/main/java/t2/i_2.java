/*
 * Caches ComposeUiNode's companion functions in static fields: the node constructor and the
 * setters for measure policy, resolved composition locals, composite key hash and modifier.
 */
package t2;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Minified name of ComposeUiNode's companion: the node constructor and the setters the Updater applies. */
@SuppressWarnings("rawtypes")
public final class i_2 {
    /**
     * Each field is read once, when the class is initialised.
     */
    public static final Function0 b = ComposeUiNode.Companion.getConstructor();
    public static final Function2 f = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 i = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 c = ComposeUiNode.Companion.getSetModifier();

    /**
     * A holder of fields only, never instantiated.
     */
    private i_2() {
    }
}
