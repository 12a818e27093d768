/*
 * Immutable holder for one line's float ascent and integer top and bottom.
 */
package app.text2;

public final class LineMetrics {

  public final float ascent;

  public final int top;

  public final int bottom;

  public LineMetrics(float ascent, int top, int bottom) {
    this.ascent = ascent;
    this.top = top;
    this.bottom = bottom;
  }
}
