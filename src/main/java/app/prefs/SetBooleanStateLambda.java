/*
 * Suspendable edit step that receives a MutablePreferences and passes one AppPreferences field and
 * a Boolean to its e method, chosen by kind, then finishes with Unit. invoke first makes a fresh
 * copy through create, which stores the incoming object, and then runs invokeSuspend on that copy
 * once, with no suspension point.
 */
package app.prefs;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetBooleanStateLambda extends SuspendLambda implements Function2 {
   /**
    * Holds the object handed to create; invokeSuspend casts it to MutablePreferences, so any other
    * type fails there with ClassCastException.
    */
   public Object value;
   public final int kind;
   public final AppPreferences repository;

   public SetBooleanStateLambda(AppPreferences repository, Continuation completion, int kind) {
      super(2, completion);
      this.kind = kind;
      this.repository = repository;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // A new instance for each call keeps value apart per invocation, so one lambda can serve
      // several edits.
      SetBooleanStateLambda local = new SetBooleanStateLambda(this.repository, completion, this.kind);
      local.value = value;
      return (Continuation)local;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SetBooleanStateLambda)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences)this.value;
      // A failed result is rethrown here, before any field is passed to e.
      ResultKt.throwOnFailure(result);
      // kind 0 turns its flag on, kind 1 turns the team notification off
      switch (this.kind) {
         case 0:
            preferences.e(this.repository.enabledPreference, Boolean.TRUE);
            break;
         // Every kind other than 0 lands here, not just 1.
         default:
            preferences.e(this.repository.showTeamNotification, Boolean.FALSE);
            break;
      }
      return Unit.INSTANCE;
   }
}
