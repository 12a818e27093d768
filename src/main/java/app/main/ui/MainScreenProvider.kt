/*
 * A single-method injection point that fills in a MainActivity's injected members.
 */
package app.main.ui

import com.selterex.app.ui.activities.MainActivity

/** The activity component's member injector of MainActivity (Hilt's MainActivity_GeneratedInjector). */
interface MainScreenProvider {
    fun injectMainActivity(activity: MainActivity)
}
