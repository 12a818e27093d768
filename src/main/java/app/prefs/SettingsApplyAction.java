/*
 * Captures seven settings values plus the owning AppPreferences, and when run passes each value
 * with its matching key to one shared helper on the preferences object supplied as receiver.
 * invoke calls create to copy every field with the new receiver and completion, then runs
 * invokeSuspend once on the copy. Both Set fields are serialized before they are passed.
 */
package app.prefs;

import kotlin.jvm.functions.Function2;

/**
 * Preferences edit action that writes the given settings, removing a key when
 * its value is null.
 */
public final class SettingsApplyAction extends continuations.SuspendLambda implements Function2 {

    // Preferences holder whose keys are written.
    public final AppPreferences owner;

    /**
     * Serialized and passed under availableNewsTeamIds; null here passes null.
     */
    public final java.util.Set otherKeys;

    /**
     * Boxed Booleans, so unlike enabled and secondFlag they may be null; firstValue goes under
     * showPlayerHeadshots and secondValue under showGameAnalysis.
     */
    public final java.lang.Boolean firstValue;

    public final java.lang.Boolean secondValue;
    /**
     * cacheKey goes under defaultMenu, enabled under appUpgradeAvailable and secondFlag under
     * showReviewApp; the two primitives are autoboxed, so they are never null when passed.
     */
    public final java.lang.String cacheKey;
    public final boolean enabled;

    public final boolean secondFlag;
    public final java.util.Set keys;

    /**
     * Parameter order differs from field declaration order, and create passes its arguments in
     * this order, with keys before otherKeys and firstValue before secondValue.
     */
    public SettingsApplyAction(final AppPreferences owner,
            java.lang.String cacheKey, boolean enabled, boolean secondFlag,
            java.util.Set keys,
            java.util.Set otherKeys,
            java.lang.Boolean firstValue,
            java.lang.Boolean secondValue,
            kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.cacheKey = cacheKey;
        this.enabled = enabled;
        this.secondFlag = secondFlag;
        this.keys = keys;
        this.otherKeys = otherKeys;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    // Scope, builder, or receiver supplied by the current coroutine operation.
    public Object scope;

    @Override
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object completion) {
        SettingsApplyAction action = (SettingsApplyAction) create(scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final java.lang.Object scope,
            kotlin.coroutines.Continuation completion) {
        SettingsApplyAction preferencesmapped = new SettingsApplyAction(owner, cacheKey, enabled, secondFlag, keys, otherKeys, firstValue, secondValue, completion);
        preferencesmapped.scope = scope;
        return preferencesmapped;
    }

    @Override
    public final java.lang.Object invokeSuspend(
            java.lang.Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrow if the previous step failed.
        z3.d_2.T(result);
        // scope comes only from create, so this run must be on a copy made there with a
        // MutablePreferences receiver; any other receiver type throws ClassCastException.
        androidx.datastore.preferences.core.MutablePreferences identity = (androidx.datastore.preferences.core.MutablePreferences) scope;
        {
            app.ui.compose.ComposeViewUtils.setOrRemove(identity, owner.defaultMenu, cacheKey);
            app.ui.compose.ComposeViewUtils.setOrRemove(identity, owner.appUpgradeAvailable, enabled);
            app.ui.compose.ComposeViewUtils.setOrRemove(identity, owner.showReviewApp, secondFlag);
            // Only non-null Sets are serialized with ExposureUpdater.serialize; a null Set passes
            // null to the helper instead.
            app.ui.compose.ComposeViewUtils.setOrRemove(identity, owner.gameListFilterConferences, keys != null ? app.util.ExposureUpdater.serialize(keys) : null);
            app.ui.compose.ComposeViewUtils.setOrRemove(identity, owner.availableNewsTeamIds, otherKeys != null ? app.util.ExposureUpdater.serialize(otherKeys) : null);
            app.ui.compose.ComposeViewUtils.setOrRemove(identity, owner.showPlayerHeadshots, firstValue);
            app.ui.compose.ComposeViewUtils.setOrRemove(identity, owner.showGameAnalysis, secondValue);
        }
        return kotlin.Unit.INSTANCE;
    }
}
