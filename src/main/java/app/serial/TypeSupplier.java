/*
 * Lazily computed value chosen by kind. Kind 0 returns the classifier of the first KType in items.
 * Any other kind returns items with an empty first string and an empty last string trimmed off.
 */
package app.serial;

import java.util.ArrayList;

import kotlin.reflect.KType;

import app.functions.Invokable;
import app.ui.components.IndexUtils;
import lists.EmptyItems;
import lists.ListElements;

public final class TypeSupplier implements Invokable {
    public final int kind;
    public final ArrayList items;

    public TypeSupplier(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ((KType) items.get(0)).getClassifier();
            default:
                // Drops a leading and a trailing empty entry.
                ArrayList items = this.items;
                if (items.isEmpty()) {
                    return EmptyItems.INSTANCE;
                }
                // Example, taking lastIndex as size minus one: ["", "a", ""] gives startIndex 1
                // and endIndex 2, so subList(1, 2) is ["a"].
                int startIndex = 0;
                if (((CharSequence) ListElements.first(items)).length() == 0) {
                    // A lone empty entry keeps startIndex at 0; the end check then gives endIndex
                    // 0, so [""] yields an empty sublist.
                    if (items.size() <= 1) {
                        startIndex = 0;
                    } else {
                        startIndex = 1;
                    }
                }
                int endIndex;
                if (((CharSequence) ListElements.last(items)).length() == 0) {
                    endIndex = IndexUtils.lastIndex(items);
                } else {
                    endIndex = IndexUtils.lastIndex(items) + 1;
                }
                return items.subList(startIndex, endIndex);
        }
    }
}
