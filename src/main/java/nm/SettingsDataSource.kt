package nm

/** The app's settings store (app.prefs.SettingsRepository, the "settings" preferences). */
interface SettingsDataSource
