/*
 * Suspendable edit step that receives a MutablePreferences and passes the captured Set, with one
 * of two AppPreferences fields chosen by kind, to its e method, then returns Unit. invoke calls
 * create for a new copy that holds the incoming object in value and then runs invokeSuspend on
 * that copy once.
 */
package app.prefs;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetSyncStateLambda extends SuspendLambda implements Function2 {
   public Object value;
   public final int kind;
   public final AppPreferences repository;
   /**
    * The same Set object is handed to each copy and passed to e as it is; no copy is made here.
    */
   public final Set keys;

   public SetSyncStateLambda(AppPreferences repository, Set keys, Continuation completion, int kind) {
      super(2, completion);
      this.kind = kind;
      this.repository = repository;
      this.keys = keys;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      Set keys = this.keys;
      // A fresh instance per call keeps value per invocation while repository, keys and kind stay
      // shared.
      SetSyncStateLambda local = new SetSyncStateLambda(this.repository, keys, completion, this.kind);
      local.value = value;
      return (Continuation)local;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SetSyncStateLambda)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences)this.value;
      // A failed result is rethrown before the Set is passed on.
      ResultKt.throwOnFailure(result);
      // kind selects which preference receives the set
      switch (this.kind) {
         case 0:
            preferences.e(this.repository.stringSetPreference, this.keys);
            break;
         // All kinds other than 0 send the Set with shownAlerts.
         default:
            preferences.e(this.repository.shownAlerts, this.keys);
            break;
      }
      return Unit.INSTANCE;
   }
}
