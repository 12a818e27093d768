/*
 * Holds one string and, when run as a two-argument suspend lambda, hands it to the preferences
 * object supplied as receiver, paired with keys read from PreferenceStore. invoke calls create to
 * build a copy bound to the receiver and completion, then runs invokeSuspend once on that copy.
 * invokeSuspend reads the receiver back from the scope field set by create, and the branch it
 * takes depends only on variant.
 */
package app.prefs;

import kotlin.jvm.functions.Function2;

/**
 * Preferences edit action that stores a string value. Variant 0 writes one key;
 * any other variant writes a second key and clears a third.
 */
public final class BindStateAction extends continuations.SuspendLambda implements Function2 {

    // Scope, builder, or receiver supplied by the current coroutine operation.
    public Object scope;

    // Selects which keys are written.
    public final int variant;

    // Preferences holder whose keys are written.
    public final PreferenceStore owner;

    /**
     * String passed to the preferences object in both variants: with savedValueKey for variant 0,
     * otherwise with activeValueKey.
     */
    public final java.lang.String value;

    public BindStateAction(PreferenceStore owner, java.lang.String value, kotlin.coroutines.Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final kotlin.coroutines.Continuation create(java.lang.Object scope, kotlin.coroutines.Continuation completion) {
        // The copy keeps owner and value but normalises variant, so 0 stays 0 and any other number
        // becomes 1; a variant of 5 yields a copy with variant 1, which still takes the default
        // branches.
        switch (variant) {
            case 0: {
                java.lang.String value = this.value;
                BindStateAction action = new BindStateAction(owner, value, completion, 0);
                action.scope = scope;
                return action;
            }
            default: {
                java.lang.String value = this.value;
                BindStateAction action = new BindStateAction(owner, value, completion, 1);
                action.scope = scope;
                return action;
            }
        }
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object completion) {
        switch (variant) {
            case 0: {
                // The copy from create carries the receiver in scope; invoke drives it once with
                // Unit as the input result and returns Unit whatever invokeSuspend returns.
                BindStateAction action = (BindStateAction) create(scope, (kotlin.coroutines.Continuation) completion);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            default: {
                BindStateAction action = (BindStateAction) create(scope, (kotlin.coroutines.Continuation) completion);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        java.lang.String value = this.value;
        PreferenceStore owner = this.owner;
        switch (variant) {
            case 0: {
                // scope is set only by create, so this cast expects the receiver given to invoke
                // to be a MutablePreferences; a receiver of any other type throws
                // ClassCastException here.
                androidx.datastore.preferences.core.MutablePreferences identity = (androidx.datastore.preferences.core.MutablePreferences) scope;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrow if the previous step failed.
                z3.d_2.T(result);
                identity.e(owner.savedValueKey, value);
                return unit;
            }
            default: {
                androidx.datastore.preferences.core.MutablePreferences identity = (androidx.datastore.preferences.core.MutablePreferences) scope;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrow if the previous step failed.
                z3.d_2.T(result);
                // Passes value under activeValueKey and then null under clearedValueKey, both
                // through the same helper; a null value is passed on unchanged.
                app.ui.compose.ComposeViewUtils.setOrRemove(identity, owner.activeValueKey, value);
                app.ui.compose.ComposeViewUtils.setOrRemove(identity, owner.clearedValueKey, null);
                return unit;
            }
        }
    }
}
