/*
 * Suspendable edit step that receives a MutablePreferences and passes the stored string, together
 * with one of three AppPreferences fields chosen by kind, to its e method, then returns Unit.
 * invoke goes through create to get a new copy carrying the same repository, string and kind, then
 * calls invokeSuspend on it.
 */
package app.prefs;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetStringStateLambda extends SuspendLambda implements Function2 {
   public Object value;
   public final int kind;
   /**
    * Despite its name, this string is passed as the second argument of e, after the preference
    * field chosen by kind.
    */
   public final String key;
   public final AppPreferences repository;

   public SetStringStateLambda(AppPreferences repository, String key, Continuation completion, int kind) {
      super(2, completion);
      this.kind = kind;
      this.repository = repository;
      this.key = key;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The copy receives the same string, so each run passes the value captured when this lambda
      // was built.
      String key = this.key;
      SetStringStateLambda local = new SetStringStateLambda(this.repository, key, completion, this.kind);
      local.value = value;
      return (Continuation)local;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SetStringStateLambda)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences)this.value;
      // A failed result is rethrown before any field is passed to e.
      ResultKt.throwOnFailure(result);
      // kind selects which preference receives the string
      switch (this.kind) {
         case 0:
            preferences.e(this.repository.textPreference, this.key);
            break;
         case 1:
            preferences.e(this.repository.secondaryTextPreference, this.key);
            break;
         // Kind 2, and any kind other than 0 or 1, uses appUpdateSince.
         default:
            preferences.e(this.repository.appUpdateSince, this.key);
            break;
      }
      return Unit.INSTANCE;
   }
}
