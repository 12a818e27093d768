/*
 * This two-argument function holds a SettingsState, a Function2 named content, eleven Function0
 * values and twelve bq.l_2 values. On invoke it forwards all of them unchanged to
 * SettingsScreens.SettingsContent. The first argument becomes that call's i1.r_2 argument. The
 * changed value is always i1.b_2.C(1) and is not derived from the second argument.
 */
package app.settings3;

import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final SettingsState state;
    public final bq.l_2 onSelect;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final bq.l_2 onThemeChange;
    public final bq.l_2 onTeamSelect;
    public final bq.l_2 onLeagueSelect;
    public final bq.l_2 onPlayerSelect;
    public final bq.l_2 onStoreSelect;
    public final bq.l_2 onNotifyToggle;
    public final bq.l_2 onSearch;
    public final bq.l_2 onFilter;
    public final bq.l_2 onSort;
    public final kotlin.jvm.functions.Function0 onClear;
    public final kotlin.jvm.functions.Function0 onOpenPolicy;
    public final kotlin.jvm.functions.Function0 onOpenTerms;
    public final Function2 content;
    public final bq.l_2 onOpenLicense;
    public final kotlin.jvm.functions.Function0 onShare;
    public final kotlin.jvm.functions.Function0 onRate;
    public final bq.l_2 onEdit;
    public final kotlin.jvm.functions.Function0 onDelete;
    public final kotlin.jvm.functions.Function0 onAdd;

    /**
     * Parameters are stored in the same positions SettingsContent takes them. Several neighbours
     * share a type, so swapping two Function0 or two bq.l_2 arguments still compiles but connects
     * a handler to the wrong slot.
     */
    public ScreenContentLambda(SettingsState state, bq.l_2 onSelect, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function0 onRetry, bq.l_2 onThemeChange, bq.l_2 onTeamSelect, bq.l_2 onLeagueSelect, bq.l_2 onPlayerSelect, bq.l_2 onStoreSelect, bq.l_2 onNotifyToggle, bq.l_2 onSearch, bq.l_2 onFilter, bq.l_2 onSort, kotlin.jvm.functions.Function0 onClear, kotlin.jvm.functions.Function0 onOpenPolicy, kotlin.jvm.functions.Function0 onOpenTerms, Function2 content, bq.l_2 onOpenLicense, kotlin.jvm.functions.Function0 onShare, kotlin.jvm.functions.Function0 onRate, bq.l_2 onEdit, kotlin.jvm.functions.Function0 onDelete, kotlin.jvm.functions.Function0 onAdd, int flags) {
        this.state = state;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onDismiss = onDismiss;
        this.onRefresh = onRefresh;
        this.onRetry = onRetry;
        this.onThemeChange = onThemeChange;
        this.onTeamSelect = onTeamSelect;
        this.onLeagueSelect = onLeagueSelect;
        this.onPlayerSelect = onPlayerSelect;
        this.onStoreSelect = onStoreSelect;
        this.onNotifyToggle = onNotifyToggle;
        this.onSearch = onSearch;
        this.onFilter = onFilter;
        this.onSort = onSort;
        this.onClear = onClear;
        this.onOpenPolicy = onOpenPolicy;
        this.onOpenTerms = onOpenTerms;
        this.content = content;
        this.onOpenLicense = onOpenLicense;
        this.onShare = onShare;
        this.onRate = onRate;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onAdd = onAdd;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        i1.r_2 composer = (i1.r_2) o;
        ((Integer) o2).intValue();
        int changed = i1.b_2.C(1);
        // The arguments follow the field declaration order and end with composer and changed. When
        // a handler is added or removed, this list, the fields and the constructor must change
        // together, or values shift into the wrong parameters.
        SettingsScreens.SettingsContent(this.state, this.onSelect, this.onBack, this.onDismiss, this.onRefresh, this.onRetry, this.onThemeChange, this.onTeamSelect, this.onLeagueSelect, this.onPlayerSelect, this.onStoreSelect, this.onNotifyToggle, this.onSearch, this.onFilter, this.onSort, this.onClear, this.onOpenPolicy, this.onOpenTerms, this.content, this.onOpenLicense, this.onShare, this.onRate, this.onEdit, this.onDelete, this.onAdd, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
