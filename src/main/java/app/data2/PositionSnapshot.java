/*
 * Holds an immutable record of a playback position: the current and previous timeline, window
 * index, period id and position, plus duration and buffered position. All ten fields are fixed by
 * the constructor. equals and hashCode cover exactly the same ten fields.
 */
package app.data2;

import androidx.annotation.Nullable;

import app.common.Checks;
import app.playback.Timeline;
import app.tracks.GameOutcome2;

import java.util.Arrays;

public final class PositionSnapshot {

  public final GameOutcome2 periodId;
  public final Timeline timeline;
  public final int windowIndex;

  public final Timeline previousTimeline;
  public final int previousWindowIndex;
  public final GameOutcome2 previousPeriodId;
  public final long previousPositionUs;

  public final long positionUs;
  public final long durationUs;
  public final long bufferedPositionUs;

  public PositionSnapshot(
      long positionUs,
      Timeline timeline,
      int windowIndex,
      GameOutcome2 periodId,
      long durationUs,
      Timeline previousTimeline,
      int previousWindowIndex,
      GameOutcome2 previousPeriodId,
      long previousPositionUs,
      long bufferedPositionUs) {
    this.positionUs = positionUs;
    this.timeline = timeline;
    this.windowIndex = windowIndex;
    this.periodId = periodId;
    this.durationUs = durationUs;
    this.previousTimeline = previousTimeline;
    this.previousWindowIndex = previousWindowIndex;
    this.previousPeriodId = previousPeriodId;
    this.previousPositionUs = previousPositionUs;
    this.bufferedPositionUs = bufferedPositionUs;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    // An exact class match is required; since the class is final, this behaves like an instanceof
    // test.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    PositionSnapshot that = (PositionSnapshot) obj;
    // Primitive fields are compared first with ==, so a differing position returns false before
    // any object comparison runs.
    return positionUs == that.positionUs
        && windowIndex == that.windowIndex
        && durationUs == that.durationUs
        && previousWindowIndex == that.previousWindowIndex
        && previousPositionUs == that.previousPositionUs
        && bufferedPositionUs == that.bufferedPositionUs
        && Checks.areEqual(timeline, that.timeline)
        && Checks.areEqual(periodId, that.periodId)
        && Checks.areEqual(previousTimeline, that.previousTimeline)
        && Checks.areEqual(previousPeriodId, that.previousPeriodId);
  }

  @Override
  public int hashCode() {
    // Primitives are boxed into the array and hashed in constructor-parameter order; adding a
    // field means updating this list and equals together.
    return Arrays.hashCode(
        new Object[] {
          positionUs,
          timeline,
          windowIndex,
          periodId,
          durationUs,
          previousTimeline,
          previousWindowIndex,
          previousPeriodId,
          previousPositionUs,
          bufferedPositionUs
        });
  }
}
