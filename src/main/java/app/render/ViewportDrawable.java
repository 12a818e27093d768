/*
 * Painter over an xa.i_2: h packs the view's width and height as floats into one long, and i
 * derives x and y scale ratios from the view size before calling view.c.
 */
package app.render;

public final class ViewportDrawable extends androidx.compose.ui.graphics.painter.Painter {
   public final xa.i_2 view;

   public ViewportDrawable(xa.i_2 view) {
      this.view = view;
   }

   @Override
   public final long h() {
      xa.i_2 view = this.view;
      int width = view.getWidth();
      // a non-positive dimension is reported as unspecified (NaN)
      float intrinsicWidth = width > 0 ? (float)width : Float.NaN;
      int height = view.getHeight();
      float intrinsicHeight = height > 0 ? (float)height : Float.NaN;
      // Width bits go high and height bits go low, with the mask confining height to the low word;
      // a 200 by 100 view gives 0x4348000042C80000.
      return (long)Float.floatToRawIntBits(intrinsicWidth) << 32 | (long)Float.floatToRawIntBits(intrinsicHeight) & 0xffffffffL;
   }

   @Override
   public final void i(androidx.compose.ui.graphics.drawscope.DrawScope $this$draw) {
      xa.i_2 view = this.view;
      int width = this.view.getWidth();
      // Divides the float in the high 32 bits of $this$draw.i() by the view width, so 400 over 200
      // gives 2; a zero width falls back to 1 to avoid dividing by zero.
      float xScale = width > 0 ? Float.intBitsToFloat((int)($this$draw.i() >> 32)) / (float)width : 1.0F;
      int height = this.view.getHeight();
      float yScale = height > 0 ? Float.intBitsToFloat((int)($this$draw.i() & 4294967295L)) / (float)height : 1.0F;
      qo.c_2 $this$withMatrix$iv = $this$draw.r0();
      // Saved so the finally block can hand it to v1.n_2.n even if view.c throws.
      long previousSize = $this$withMatrix$iv.J();
      $this$withMatrix$iv.D().n();

      try {
         ((jh.c_2) $this$withMatrix$iv.b).n(xScale, yScale, 0L);
         view.c(b2.c_2.a($this$draw.r0().D()));
      } finally {
         v1.n_2.n($this$withMatrix$iv, previousSize);
      }

   }
}
