package flow.render;

/**
 * Subclasses must supply both operations; neither has a shared default.
 */
public abstract class RenderFactory {
   public abstract qp.d_2[] createRenderers(RenderRegistry registry);

   public abstract boolean matches(RenderRegistry registry);
}
