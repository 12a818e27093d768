/*
 * This Kotlin-style suspend lambda, extending sp.i_2 with arity 2, runs one of three settings
 * updates chosen by kind. Kind 0 rewrites the view model's UI state with a fresh time-zone label.
 * Kind 1 rewrites it with theme data built from appConfig.currentTheme. Any other kind records
 * ScreenAction.SETTINGS_VIEW through the tracker. Each invoke builds a fresh instance through
 * create and runs its body, and every branch returns Unit directly.
 */
package app.settings3;

import analytics.events.ScreenAction;

import com.selterex.domain.model.theme.Theme;

import kotlin.jvm.functions.Function2;

public final class ThemeUpdateCoroutine extends sp.i_2 implements Function2 {
    public final int kind;
    public final SettingsViewModel viewModel;

    public ThemeUpdateCoroutine(SettingsViewModel settingsViewModel, kotlin.coroutines.Continuation continuation, int kind) {
        super(2, continuation);
	this.kind = kind;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
	switch (kind) {
          case 0:
	    return new ThemeUpdateCoroutine(this.viewModel, continuation, 0);
          case 1:
	    return new ThemeUpdateCoroutine(this.viewModel, continuation, 1);
          default:	
            return new ThemeUpdateCoroutine(this.viewModel, continuation, 2);
	}
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
           case 0:	
                // The cast to String, Theme or CoroutineScope only checks the first argument's
                // type, because create discards it.
                return ((ThemeUpdateCoroutine) create((String) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                return ((ThemeUpdateCoroutine) create((Theme) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
	    default:
                return ((ThemeUpdateCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
	}
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
	    case 0: 
	        rp.a coroutineSingletons = rp.a.COROUTINE_SUSPENDED;
                z3.d_2.T(obj);
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.viewModel.uiState;
                SettingsViewModel settingsViewModel = this.viewModel;
                // The current state is read from uiStateFlow.flow but written back through uiState
                // below.
                SettingsState settingsState = (SettingsState) settingsViewModel.uiStateFlow.flow.getValue();
                // Apart from the current state, the only computed argument to copy is
                // getTimeZoneLabel(). The rest are literal nulls and falses plus a fixed int.
                SettingsState copy = SettingsState.copy(settingsState, null, null, false, false, false, false, false, false, false, null, null, false, this.viewModel.getTimeZoneLabel(), null, 15728639);
                // getClass() throws NullPointerException if uiState is null, before j is reached.
                mutableStateFlow.getClass();
                mutableStateFlow.j(null, copy);
                return kotlin.Unit.INSTANCE;
	    case 1:	
                rp.a coroutineSingletons2 = rp.a.COROUTINE_SUSPENDED;
                z3.d_2.T(obj);
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow2 = this.viewModel.uiState;
                SettingsViewModel settingsViewModel2 = this.viewModel;
                SettingsState settingsState2 = (SettingsState) settingsViewModel2.uiStateFlow.flow.getValue();
                // This follows the same pattern as kind 0, but the computed argument is
                // toThemeData(appConfig.currentTheme), placed in copy's second slot.
                SettingsState copy2 = SettingsState.copy(settingsState2, null, this.viewModel.toThemeData(this.viewModel.appConfig.currentTheme), false, false, false, false, false, false, false, null, null, false, null, null, 16776703);
                mutableStateFlow2.getClass();
                mutableStateFlow2.j(null, copy2);
                return kotlin.Unit.INSTANCE;
	    default:	
                rp.a coroutineSingletons3 = rp.a.COROUTINE_SUSPENDED;
                z3.d_2.T(obj);
                this.viewModel.tracker.track(ScreenAction.SETTINGS_VIEW);
                return kotlin.Unit.INSTANCE;
	}
    }
}
