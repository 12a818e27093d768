/*
 * Flow that, on each collect, wraps the downstream collector in a new ThemeSettingsCollector built
 * with the SettingsRepository and kind, and collects the upstream into it. Upstream values
 * therefore reach that collector rather than the caller's collector directly.
 */
package app.prefs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SyncRetryFlowWrapper implements Flow {
   public final int kind;
   public final Flow upstream;
   public final SettingsRepository settingsRepository;

   public SyncRetryFlowWrapper(Flow upstream, SettingsRepository settingsRepository, int kind) {
      this.kind = kind;
      this.upstream = upstream;
      this.settingsRepository = settingsRepository;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation completion) {
      // A fresh collector per collect call keeps separate collections from sharing one.
      ThemeSettingsCollector themeSettingsCollector = new ThemeSettingsCollector(collector, this.settingsRepository, this.kind);
      Object outcome = this.upstream.collect(themeSettingsCollector, completion);
      // Only the suspension marker is passed back as it is; any completed outcome becomes Unit.
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
   }
}
