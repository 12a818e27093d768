/*
 * Runs one of two coroutine bodies that write a status bar color override into the theme held by
 * the view model's ThemeProvider. Kind 0 reads the current top bar background from the UI state
 * and applies it as the override. Any other kind clears the override by passing null. Neither body
 * suspends. invoke builds a fresh copy through create and runs its invokeSuspend at once, and
 * create keeps the kind so the copy takes the same branch.
 */
package app.scores.team;

import app.schedule.items.ThemeState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import graphics.ColorValue;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import app.settings2.ThemeProvider;

public final class TeamRefreshLambda extends SuspendLambda implements Function2 {
    /**
     * 0 applies the team color override; any other value clears it.
     */
    public final int kind;
    public final TeamViewModel viewModel;

    public TeamRefreshLambda(TeamViewModel viewModel, Continuation completion, int kind) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, completion);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        TeamViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If the coroutine was resumed with a failure, this rethrows before any theme
                // change.
                ResultKt.throwOnFailure(obj);
                ThemeProvider provider = viewModel.themeProvider;
                // The header's team color is used as the packed color value for the override.
                long color = ((TeamState) viewModel.uiState.getValue()).topBar.background;
                MutableStateFlow flow = provider.theme;
                // Builds the new theme state from the provider's current theme value plus the team
                // color.
                ThemeState state = ThemeState.withStatusBarColorOverride((ThemeState) provider.themeState.source.getValue(), new ColorValue(color));
                flow.getClass();
                flow.updateState(null, state);
                return unit;
            }

            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ThemeProvider provider = viewModel.themeProvider;
                MutableStateFlow flow = provider.theme;
                // Passing null as the override leaves no team color in the status bar state.
                ThemeState state = ThemeState.withStatusBarColorOverride((ThemeState) provider.themeState.source.getValue(), null);
                flow.getClass();
                flow.updateState(null, state);
                return unit;
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (this.kind) {
            case 0: {
                TeamRefreshLambda lambda = (TeamRefreshLambda) this.create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                // Returns Unit and not the body's result; both bodies finish without suspending
                // and return Unit.
                lambda.invokeSuspend(unit);
                return unit;
            }

            default: {
                TeamRefreshLambda lambda = (TeamRefreshLambda) this.create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Continuation result;
        switch (this.kind) {
            case 0: {
                result = new TeamRefreshLambda(this.viewModel, completion, 0);
                return result;
            }

            default: {
                // Any kind other than 0 maps to 1, so the copy always takes the clearing branch.
                result = new TeamRefreshLambda(this.viewModel, completion, 1);
                return result;
            }
        }
    }
}
