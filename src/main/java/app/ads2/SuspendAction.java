/*
 * Wraps a no-argument call on one of fifteen target types as a restartable coroutine body, and
 * kind picks both the target type and the call. invoke takes a Continuation and asks create for a
 * fresh copy with the same kind and target, bound to that continuation. It then runs invokeSuspend
 * on the copy with Unit. invokeSuspend casts target to the type for kind and triggers its load,
 * refresh or observe method, then returns Unit. For kind 2 it replaces the schedule refresh job
 * itself. Kind and target must agree across all three switches.
 */
package app.ads2;

import androidx.lifecycle.v0_2;
import app.ads.layout.PlayerDetailViewModel;
import app.billing.TaskContinuation;
import app.draft.DraftViewModel;
import app.gamedetail.GameDetailViewModel;
import app.injury.InjuryViewModel;
import app.roster.ui.RosterViewModel;
import app.roster2.RosterStateViewModel;
import app.schedule2.ScheduleViewModel;
import app.standings.StandingsStateViewModel;
import app.stats.PlayerStatsViewModel;
import app.teamstats.TeamStatsViewModel;
import ads.AdBannerController;
import deeplink.LinkHandler;
import draft.DraftPickViewModel;
import kotlin.Unit;
import pq.c0_2;
import kotlinx.coroutines.Job;
import standings.StandingsViewModel;

public final class SuspendAction extends sp.i_2 implements bq.l_2 {
    /**
     * Branch selector shared by create, invoke and invokeSuspend. Each value from 0 to 13 maps to
     * one target type, and any other value falls to the AdBannerController branch.
     */
    public final int kind;
    /**
     * The object the work runs on. Its runtime class must match kind, because every branch casts
     * it without checking, so a mismatch throws ClassCastException.
     */
    public final Object target;

    /**
     * Passes 1 and the continuation to the superclass. obj and i are stored as given, so the
     * pairing of kind and target is only tested when a switch casts target.
     */
    public SuspendAction(Object obj, kotlin.coroutines.Continuation continuation, int i) {
        super(1, continuation);
        this.kind = i;
        this.target = obj;
    }

    /**
     * Returns a new instance with the same target and kind, bound to the given continuation, so
     * each run gets its own state. The cast in each branch also acts as a type check on target.
     */
    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new SuspendAction((NewsViewModel) this.target, continuation, 0);
            case 1:
                return new SuspendAction((PlayerDetailViewModel) this.target, continuation, 1);
            case 2:
                return new SuspendAction((ScheduleViewModel) this.target, continuation, 2);
            case 3:
                return new SuspendAction((DraftViewModel) this.target, continuation, 3);
            case 4:
                return new SuspendAction((DraftPickViewModel) this.target, continuation, 4);
            case 5:
                return new SuspendAction((StandingsViewModel) this.target, continuation, 5);
            case 6:
                return new SuspendAction((InjuryViewModel) this.target, continuation, 6);
            case 7:
                return new SuspendAction((RosterViewModel) this.target, continuation, 7);
            case 8:
                return new SuspendAction((GameDetailViewModel) this.target, continuation, 8);
            case 9:
                return new SuspendAction((LinkHandler) this.target, continuation, 9);
            case 10:
                return new SuspendAction((PlayerStatsViewModel) this.target, continuation, 10);
            case 11:
                return new SuspendAction((RosterStateViewModel) this.target, continuation, 11);
            case 12:
                return new SuspendAction((StandingsStateViewModel) this.target, continuation, 12);
            case 13:
                return new SuspendAction((TeamStatsViewModel) this.target, continuation, 13);
            // Any kind outside 0 to 13 lands here, and the copy is built with kind 14. For
            // example, kind 20 becomes 14. Both values still reach the AdBannerController branch.
            default:
                return new SuspendAction((AdBannerController) this.target, continuation, 14);
        }
    }

    /**
     * Every branch does the same thing. obj must be a Continuation, a fresh copy is created for
     * it, and its invokeSuspend is called with Unit. Unit is returned whatever invokeSuspend
     * returns.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SuspendAction suspendAction = (SuspendAction) create((kotlin.coroutines.Continuation) obj);
                Unit unit = Unit.INSTANCE;
                suspendAction.invokeSuspend(unit);
                return unit;
            case 1:
                SuspendAction suspendAction2 = (SuspendAction) create((kotlin.coroutines.Continuation) obj);
                Unit unit2 = Unit.INSTANCE;
                suspendAction2.invokeSuspend(unit2);
                return unit2;
            case 2:
                SuspendAction suspendAction3 = (SuspendAction) create((kotlin.coroutines.Continuation) obj);
                Unit unit3 = Unit.INSTANCE;
                suspendAction3.invokeSuspend(unit3);
                return unit3;
            case 3:
                SuspendAction suspendAction4 = (SuspendAction) create((kotlin.coroutines.Continuation) obj);
                Unit unit4 = Unit.INSTANCE;
                suspendAction4.invokeSuspend(unit4);
                return unit4;
            case 4:
                SuspendAction suspendAction5 = (SuspendAction) create((kotlin.coroutines.Continuation) obj);
                Unit unit5 = Unit.INSTANCE;
                suspendAction5.invokeSuspend(unit5);
                return unit5;
            case 5:
                SuspendAction suspendAction6 = (SuspendAction) create((kotlin.coroutines.Continuation) obj);
                Unit unit6 = Unit.INSTANCE;
                suspendAction6.invokeSuspend(unit6);
                return unit6;
            case 6:
                SuspendAction suspendAction7 = (SuspendAction) create((kotlin.coroutines.Continuation) obj);
                Unit unit7 = Unit.INSTANCE;
                suspendAction7.invokeSuspend(unit7);
                return unit7;
            case 7:
                SuspendAction suspendAction8 = (SuspendAction) create((kotlin.coroutines.Continuation) obj);
                Unit unit8 = Unit.INSTANCE;
                suspendAction8.invokeSuspend(unit8);
                return unit8;
            case 8:
                SuspendAction suspendAction9 = (SuspendAction) create((kotlin.coroutines.Continuation) obj);
                Unit unit9 = Unit.INSTANCE;
                suspendAction9.invokeSuspend(unit9);
                return unit9;
            case 9:
                SuspendAction suspendAction10 = (SuspendAction) create((kotlin.coroutines.Continuation) obj);
                Unit unit10 = Unit.INSTANCE;
                suspendAction10.invokeSuspend(unit10);
                return unit10;
            case 10:
                SuspendAction suspendAction11 = (SuspendAction) create((kotlin.coroutines.Continuation) obj);
                Unit unit11 = Unit.INSTANCE;
                suspendAction11.invokeSuspend(unit11);
                return unit11;
            case 11:
                SuspendAction suspendAction12 = (SuspendAction) create((kotlin.coroutines.Continuation) obj);
                Unit unit12 = Unit.INSTANCE;
                suspendAction12.invokeSuspend(unit12);
                return unit12;
            case 12:
                SuspendAction suspendAction13 = (SuspendAction) create((kotlin.coroutines.Continuation) obj);
                Unit unit13 = Unit.INSTANCE;
                suspendAction13.invokeSuspend(unit13);
                return unit13;
            case 13:
                SuspendAction suspendAction14 = (SuspendAction) create((kotlin.coroutines.Continuation) obj);
                Unit unit14 = Unit.INSTANCE;
                suspendAction14.invokeSuspend(unit14);
                return unit14;
            default:
                SuspendAction suspendAction15 = (SuspendAction) create((kotlin.coroutines.Continuation) obj);
                Unit unit15 = Unit.INSTANCE;
                suspendAction15.invokeSuspend(unit15);
                return unit15;
        }
    }

    /**
     * Runs the work for kind directly on target. No branch passes a continuation on, so this
     * method never hands back a suspension marker: every branch returns Unit.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                rp.a coroutineSingletons = rp.a.COROUTINE_SUSPENDED;
                // Every branch hands the resume value to z3.d_2.T before it touches target.
                z3.d_2.T(obj);
                ((NewsViewModel) obj2).loadNews();
                return unit;
            case 1:
                rp.a coroutineSingletons2 = rp.a.COROUTINE_SUSPENDED;
                z3.d_2.T(obj);
                ((PlayerDetailViewModel) obj2).loadStats();
                return unit;
            case 2:
                rp.a coroutineSingletons3 = rp.a.COROUTINE_SUSPENDED;
                z3.d_2.T(obj);
                ScheduleViewModel scheduleViewModel = (ScheduleViewModel) obj2;
                // Cancelling the previous refresh job first means a repeated trigger replaces it
                // instead of running two refreshes side by side. A null job means none has been
                // started yet.
                Job refreshJob = scheduleViewModel.refreshJob;
                if (refreshJob != null) {
                    refreshJob.cancel(null);
                }
                // Starts a new job through c0_2.D, passing the result of v0_2.h on the view model,
                // its scope field and a TaskContinuation for it. The job is saved so the next run
                // can cancel it.
                scheduleViewModel.refreshJob = c0_2.D(v0_2.h(scheduleViewModel), scheduleViewModel.scope, null, new TaskContinuation(scheduleViewModel, null), 2);
                return unit;
            case 3:
                rp.a coroutineSingletons4 = rp.a.COROUTINE_SUSPENDED;
                z3.d_2.T(obj);
                ((DraftViewModel) obj2).startRefresh();
                return unit;
            case 4:
                rp.a coroutineSingletons5 = rp.a.COROUTINE_SUSPENDED;
                z3.d_2.T(obj);
                ((DraftPickViewModel) obj2).loadDraftPick();
                return unit;
            case 5:
                rp.a coroutineSingletons6 = rp.a.COROUTINE_SUSPENDED;
                z3.d_2.T(obj);
                ((StandingsViewModel) obj2).refresh();
                return unit;
            case 6:
                rp.a coroutineSingletons7 = rp.a.COROUTINE_SUSPENDED;
                z3.d_2.T(obj);
                ((InjuryViewModel) obj2).refreshInjuries();
                return unit;
            case 7:
                rp.a coroutineSingletons8 = rp.a.COROUTINE_SUSPENDED;
                z3.d_2.T(obj);
                ((RosterViewModel) obj2).observeRoster();
                return unit;
            case 8:
                rp.a coroutineSingletons9 = rp.a.COROUTINE_SUSPENDED;
                z3.d_2.T(obj);
                ((GameDetailViewModel) obj2).observeGame();
                return unit;
            case 9:
                rp.a coroutineSingletons10 = rp.a.COROUTINE_SUSPENDED;
                z3.d_2.T(obj);
                ((LinkHandler) obj2).handle();
                return unit;
            case 10:
                rp.a coroutineSingletons11 = rp.a.COROUTINE_SUSPENDED;
                z3.d_2.T(obj);
                ((PlayerStatsViewModel) obj2).loadStats();
                return unit;
            case 11:
                rp.a coroutineSingletons12 = rp.a.COROUTINE_SUSPENDED;
                z3.d_2.T(obj);
                ((RosterStateViewModel) obj2).startCollecting();
                return unit;
            case 12:
                rp.a coroutineSingletons13 = rp.a.COROUTINE_SUSPENDED;
                z3.d_2.T(obj);
                ((StandingsStateViewModel) obj2).observeStandings();
                return unit;
            case 13:
                rp.a coroutineSingletons14 = rp.a.COROUTINE_SUSPENDED;
                z3.d_2.T(obj);
                ((TeamStatsViewModel) obj2).loadStats();
                return unit;
            default:
                rp.a coroutineSingletons15 = rp.a.COROUTINE_SUSPENDED;
                z3.d_2.T(obj);
                // Unlike the other branches, this one calls a static load method and passes the
                // controller as its argument.
                AdBannerController.load((AdBannerController) obj2);
                return unit;
        }
    }
}
