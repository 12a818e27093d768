/*
 * Flow that, on each collect, wraps the downstream collector in a new LoaderHost built with the
 * repository and kind, and collects the upstream into that host. Upstream values therefore go to
 * the host rather than straight to the caller's collector.
 */
package app.prefs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SyncRetryFlow implements Flow {
   public final int kind;
   public final Flow upstream;
   public final AppPreferences repository;

   public SyncRetryFlow(Flow upstream, AppPreferences repository, int kind) {
      this.kind = kind;
      this.upstream = upstream;
      this.repository = repository;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation completion) {
      // the collector handles upstream values according to this flow's kind
      LoaderHost host = new LoaderHost(collector, this.repository, this.kind);
      // A new host is built for each collect call, so separate collections never share one.
      Object outcome = this.upstream.collect(host, completion);
      // The suspension marker is passed back unchanged so the caller suspends; any other outcome
      // is reported as Unit.
      return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
   }
}
