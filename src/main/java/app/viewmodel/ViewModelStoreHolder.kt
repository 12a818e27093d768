package app.viewmodel

/** Entry point of the generated graph (the activity's view-model factories): ActivityComponent implements it. */
interface ViewModelStoreHolder
