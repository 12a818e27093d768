/*
 * Abstract factory that tests a RenderRegistry with matches and builds an array of continuations
 * for it.
 */
package flow.render;

public abstract class RenderFactory {
   public abstract kotlin.coroutines.Continuation[] createRenderers(RenderRegistry registry);

   public abstract boolean matches(RenderRegistry registry);
}
