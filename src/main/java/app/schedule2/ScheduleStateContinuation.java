/*
 * Keeps the suspended locals of the static GameCardMapper.buildCard. The L$ fields hold games, an
 * Integer, the app config, a date formatter, favorite teams, a week, a logo resolver, card layouts
 * and a theme; Z$ holds nine booleans and I$ holds an int. It holds no outer instance, because
 * buildCard is called statically. Resuming sets label's sign bit and re-enters buildCard with this
 * object.
 */
package app.schedule2;

import app.settings2.AppConfig;
import app.settings2.DateLabelFormatter;
import app.settings2.FavoriteTeamsProvider;
import app.settings2.TeamLogoResolver;

import com.selterex.domain.model.game.Game;
import com.selterex.domain.model.schedule.ScheduleWeek;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScheduleStateContinuation extends ContinuationImpl {
  public CardLayout L$8;
  public CardTheme L$9;
  public Game L$10;
  public boolean Z$0;
  public boolean Z$1;
  public boolean Z$2;
  public boolean Z$3;
  public boolean Z$4;
  public boolean Z$5;
  public boolean Z$6;
  public boolean Z$7;
  public boolean Z$8;
  public int I$0;
  public Object result;
  public int label;
  public Game L$0;
  public Integer L$1;
  public AppConfig L$2;
  public DateLabelFormatter L$3;
  public FavoriteTeamsProvider L$4;
  public ScheduleWeek L$5;
  public TeamLogoResolver L$6;
  public CardLayout L$7;

  public ScheduleStateContinuation(Continuation continuation) {
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return GameCardMapper.buildCard(null, null, false, null, null, null, false, null, null, this);
  }
}
