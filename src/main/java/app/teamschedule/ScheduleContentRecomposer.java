/*
 * Function2 that redraws ScheduleUi.ScheduleContent from the captured state, id and four l_2
 * callbacks each time it is invoked with a composer. It returns kotlin.Unit.INSTANCE.
 */
package app.teamschedule;

import kotlin.jvm.functions.Function2;

public final class ScheduleContentRecomposer implements Function2 {
   public final TeamScheduleState detailSource;
   public final long detailId;
   public final bq.l_2 onDetail;
   public final bq.l_2 onTeam;
   public final bq.l_2 onWeek;
   public final bq.l_2 onRetry;
   /**
    * Stored so that each redraw can pass the mask it was created with.
    */
   public final int flagsMask;

   public ScheduleContentRecomposer(TeamScheduleState $detailSource, long $detailId, bq.l_2 $onDetail, bq.l_2 $onTeam, bq.l_2 $onWeek, bq.l_2 $onRetry, int $flagsMask) {
      this.detailSource = $detailSource;
      this.detailId = $detailId;
      this.onDetail = $onDetail;
      this.onTeam = $onTeam;
      this.onWeek = $onWeek;
      this.onRetry = $onRetry;
      this.flagsMask = $flagsMask;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      i1.r_2 p$in = (i1.r_2)composer;
      // OR-ing in 1 means the argument to i1.b_2.C always has bit 0 set; for example, a flagsMask
      // of 6 gives 7.
      int $changed = i1.b_2.C(this.flagsMask | 1);
      ScheduleUi.ScheduleContent(this.detailSource, this.detailId, this.onDetail, this.onTeam, this.onWeek, this.onRetry, p$in, $changed);
      return kotlin.Unit.INSTANCE;
   }
}
