/*
 * Carries the suspended state of ScheduleFilterLabels.buildFilterSummary across suspension points.
 * The typed L$ fields hold the filter options, the filters, the team, conference and division
 * repositories and the app config. Further lists, a collection and an iterator hold loops in
 * progress, while I$ and Z$ hold ints and a boolean.
 */
package app.schedule2;

import app.schedule.ScheduleFilterLabels;
import app.settings2.AppConfig;

import com.selterex.domain.model.schedule.filter.ScheduleFilters;

import filters.FilterOptions;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import repository.ConferenceRepository;
import leagues.DivisionRepository;
import repository.TeamRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterContinuation extends ContinuationImpl {
  public List L$8;
  public Collection L$9;
  public Iterator L$10;
  public boolean Z$0;
  public int I$0;
  public int I$1;
  public int I$2;
  public int I$3;
  public Object result;
  public int label;
  public FilterOptions L$0;
  public ScheduleFilters L$1;
  public TeamRepository L$2;
  public ConferenceRepository L$3;
  public DivisionRepository L$4;
  public AppConfig L$5;
  public List L$6;
  public List L$7;
  public final ScheduleFilterLabels this$0;

  public FilterContinuation(ScheduleFilterLabels scheduleFilterLabels, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = scheduleFilterLabels;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Resuming sets the sign bit on label and re-enters buildFilterSummary with this instance,
    // which carries the saved state alongside the null and false arguments.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.buildFilterSummary(null, null, null, null, null, null, null, false, this);
  }
}
