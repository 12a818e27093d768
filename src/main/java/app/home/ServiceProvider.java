/*
 * Zero-argument function that fetches one dependency from a ScoresViewModel's providers, chosen by
 * which. 0 gives the theme provider, 1 the alarm repository and 2 the team repository. Any other
 * value gives the deepLinkHandlerProvider result, cast to ScheduleFilterContext.
 */
package app.home;

import app.settings2.ScheduleFilterContext;
import app.settings2.ThemeProvider;
import repository.AlarmRepository;
import repository.TeamRepository;

public final class ServiceProvider implements kotlin.jvm.functions.Function0 {
    public final ScoresViewModel viewModel;
    public final int which;

    public ServiceProvider(ScoresViewModel scoresViewModel, int which) {
        this.which = which;
        this.viewModel = scoresViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.which;
        // The provider is read and get() is called on every invoke, so nothing is cached in this
        // object.
        ScoresViewModel scoresViewModel = this.viewModel;
        switch (i) {
            case 0:
                return (ThemeProvider) scoresViewModel.themeProviderProvider.get();
            case 1:
                return (AlarmRepository) scoresViewModel.alarmRepositoryProvider.get();
            case 2:
                return (TeamRepository) scoresViewModel.teamRepositoryProvider.get();
            default:
                return (ScheduleFilterContext) scoresViewModel.deepLinkHandlerProvider.get();
        }
    }
}
