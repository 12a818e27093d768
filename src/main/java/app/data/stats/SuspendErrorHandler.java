/*
 * Handles a flow error by setting the view model's empty-state flag, ignoring both the collector
 * and the error. invoke builds a fresh handler with caseIndex 0 or 1 and the given continuation,
 * then runs its invokeSuspend at once. invokeSuspend calls z3.d_2.T on the value and then sets the
 * flag: true for caseIndex 0 and false for any other.
 */
package app.data.stats;

import app.functions.p_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import sp.i_2;

import app.coroutines2.m_2;

/**
 * caseIndex 0 shows the player empty state and 1 the team one; a new handler is built for each
 * call so one instance can be invoked many times.
 */
public final class SuspendErrorHandler extends i_2 implements p_2 {
    public final int caseIndex;
    public final StatLeadersViewModel owner;

    public SuspendErrorHandler(StatLeadersViewModel owner, Continuation continuation, int i) {
        // The 3 matches the three arguments that invoke takes.
        super(3, continuation);
        this.caseIndex = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object cont) {
        int i = this.caseIndex;
        m_2 flowCollector = (m_2) collector;
        Continuation continuation = (Continuation) cont;
        switch (i) {
            case 0:
                // The caught error is ignored; only the empty state changes.
                SuspendErrorHandler handler = new SuspendErrorHandler(this.owner, continuation, 0);
                Unit unit = Unit.INSTANCE;
                // invokeSuspend runs immediately; its return value is discarded and Unit is
                // returned instead.
                handler.invokeSuspend(unit);
                return unit;
            default:
                // Every caseIndex other than 0 lands here and builds a handler with 1, which takes
                // the false branch of invokeSuspend.
                SuspendErrorHandler handler2 = new SuspendErrorHandler(this.owner, continuation, 1);
                Unit unit2 = Unit.INSTANCE;
                handler2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.caseIndex;
        rp.a coroutineSingletons = rp.a.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        StatLeadersViewModel viewModel = this.owner;
        switch (i) {
            case 0:
                z3.d_2.T(obj);
                viewModel.setEmptyState(true);
                return unit;
            default:
                z3.d_2.T(obj);
                viewModel.setEmptyState(false);
                return unit;
        }
    }
}
