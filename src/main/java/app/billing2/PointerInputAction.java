/*
 * Packs three pointer-input handlers into one class and picks one by $r8$classId, casting the
 * untyped argOne and argTwo to suit that choice. Each branch hands its work to a suspending
 * helper. When the helper returns COROUTINE_SUSPENDED, that marker is passed back to the caller;
 * otherwise the branch returns Unit, which keeps the usual suspend-function contract.
 */
package app.billing2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.compose.lambda.AdLoader;
import app.compose.lambda.TapDetector;
import app.functions.Function1;
import app.functions2.MutableBoolState;
import app.holder.ObjectHolder;
import app.lambdas.ResultMapper;

import com.moloco.sdk.internal.services.init.g_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.d0_2;

import config.RemoteConfigHolder;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import coroutines.CoroutineBuilders;

import gestures.TapHandler;

import input.TapGestureBlock;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nodes.NodeUtils;

import platform.ViewSettings;

import pointer.CoroutineScopeHolder;
import pointer.PointerInputNode;

public final class PointerInputAction implements PointerInputEventHandler {
  /**
   * Chooses the branch in invoke: 0 calls TapDetector.detect, 1 calls
   * CoroutineBuilders.coroutineScope, and any other value calls AdLoader.load. It also fixes which
   * types argOne and argTwo must hold.
   */
  public final int $r8$classId;
  public final Object argOne;
  public final Object argTwo;

  public PointerInputAction(int i2, Object obj, Object obj2) {
    this.$r8$classId = i2;
    this.argOne = obj;
    this.argTwo = obj2;
  }

  @Override
  public final Object invoke(CoroutineScopeHolder scope, Continuation continuation) {
    switch (this.$r8$classId) {
      case 0:
        MutableBoolState mutableBoolState = (MutableBoolState) this.argOne;
        Function1 function1 = (Function1) this.argTwo;
        Object detected = TapDetector.detect(scope, new d0_2(mutableBoolState, function1, 2), continuation);
        return detected == CoroutineSingletons.COROUTINE_SUSPENDED ? detected : Unit.INSTANCE;
      case 1:
        Object scoped = CoroutineBuilders.coroutineScope(new g_2(scope, (ResultMapper) this.argOne, (RemoteConfigHolder) this.argTwo, null, 4), continuation);
        return scoped == CoroutineSingletons.COROUTINE_SUSPENDED ? scoped : Unit.INSTANCE;
      default:
        // The default branch requires the scope to be a PointerInputNode, because the cast throws
        // otherwise. The node's owner supplies the ViewSettings, which are wrapped in an
        // ObjectHolder and handed to the TapGestureBlock.
        PointerInputNode pointerInputNode = (PointerInputNode) scope;
        pointerInputNode.getClass();
        ViewSettings viewSettings = NodeUtils.requireOwner(pointerInputNode).viewSettings;
        ObjectHolder objectHolder = new ObjectHolder(viewSettings);
        Object loaded = AdLoader.load(scope, new TapGestureBlock((TapHandler) this.argOne, objectHolder, (ResultMapper) this.argTwo, null), continuation);
        return loaded == CoroutineSingletons.COROUTINE_SUSPENDED ? loaded : Unit.INSTANCE;
    }
  }
}
