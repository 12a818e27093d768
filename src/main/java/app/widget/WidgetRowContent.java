package app.widget;

import kotlin.jvm.functions.Function2;

/**
 * Stores the arguments of one WidgetComposablesKt.WidgetHeader call and repeats that call when
 * invoked. The int argument is ignored, and the flags passed on are $changed with bit 0 set, run
 * through i1.b_2.C. Kinds 0 and other values run the same call, so kind does not change the
 * output.
 */
public final class WidgetRowContent implements Function2 {
    public final int kind;
    public final int $changed;
    public final m5.h_2 size;
    public final String subtitle;
    public final String title;

    /**
     * The fourth parameter is $changed and the fifth is kind; swapping them would change the flags
     * passed on.
     */
    public WidgetRowContent(m5.h_2 size, String str, String str2, int i, int i2) {
        this.kind = i2;
        this.size = size;
        this.title = str;
        this.subtitle = str2;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                i1.r_2 composer = (i1.r_2) obj;
                ((Integer) obj2).intValue();
                // For example, a $changed of 0 becomes 1 before C is applied.
                int C = i1.b_2.C(this.$changed | 1);
                WidgetComposablesKt.WidgetHeader(this.size, this.title, this.subtitle, composer, C);
                return kotlin.Unit.INSTANCE;
            default:
                i1.r_2 composer2 = (i1.r_2) obj;
                ((Integer) obj2).intValue();
                int C2 = i1.b_2.C(this.$changed | 1);
                WidgetComposablesKt.WidgetHeader(this.size, this.title, this.subtitle, composer2, C2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
