/*
 * A single shared pointer input handler whose invoke returns Unit at once without using the scope,
 * so gestures reaching it do nothing.
 */
package app.tipview;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import pointer.CoroutineScopeHolder;

public final class NoOpPointerInputHandler implements PointerInputEventHandler {
   public static final NoOpPointerInputHandler INSTANCE = new NoOpPointerInputHandler();

   @Override
   public final Object invoke(CoroutineScopeHolder scope, Continuation continuation) {
      return Unit.INSTANCE;
   }
}
