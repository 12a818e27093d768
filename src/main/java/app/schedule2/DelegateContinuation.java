/*
 * Stores the suspended state of TemplateEventCollector.emit. On resume it saves the result, sets
 * the sign bit of label to mark the resumption, and calls emit again with this continuation.
 */
package app.schedule2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import unnamed.TemplateEventCollector;

public final class DelegateContinuation extends ContinuationImpl {
  public final TemplateEventCollector delegate;
  public int label;
  public Object result;

  public DelegateContinuation(TemplateEventCollector collector, Continuation continuation) {
    super(continuation);
    this.delegate = collector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.delegate.emit(null, this);
  }
}
