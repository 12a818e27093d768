/*
 * Click callback that, on each invoke, reads the captured row's id at that moment and passes it to
 * onSelected, then returns Unit. Every variant value takes this same path.
 */
package app.tablestats;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SelectionAction implements Function0 {
    public final int variant;
    public final Function1 $onSelected;
    public final Row $row;

    public SelectionAction(Function1 onSelected, Row row, int variant) {
        this.variant = variant;
        this.$onSelected = onSelected;
        this.$row = row;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        RowId rowId;
        switch (this.variant) {
            case 0:
                // The id is read at call time rather than at construction, so the row's current id
                // is the one reported.
                rowId = this.$row.getId();
                this.$onSelected.invoke(rowId);
                return Unit.INSTANCE;
            default:
                rowId = this.$row.getId();
                this.$onSelected.invoke(rowId);
                return Unit.INSTANCE;
        }
    }
}
