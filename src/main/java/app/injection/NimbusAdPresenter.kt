package app.injection

/** Entry point of the generated graph (the application's member injector): AppComponent implements it. */
interface NimbusAdPresenter
