/*
 * Rebuilds the app's launcher shortcuts each time the observed lifecycle owner starts, running the
 * extension loadShortcuts on the injected dispatcher. loadShortcuts reads the favourites, team,
 * game and resource collaborators held here and passes each entry to createShortcut.
 */
package app.settings2

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.data.GameRepository
import appinfo.AppInfo
import app.logging.logError
import repository.TeamRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

public class ShortcutHost(
  val context: Context,
  val appInfo: AppInfo,
  val teamRepository: TeamRepository,
  val teamFavoritesProvider: FavoriteTeamsProvider,
  val gameRepository: GameRepository,
  val resources: ResourceProvider,
  val teamResources: TeamLogoResolver,
  val dispatcher: CoroutineDispatcher,
) : DefaultLifecycleObserver {

  public override fun onStart(owner: LifecycleOwner) {
    // The job runs in the owner's lifecycleScope, so it is cancelled if the owner is destroyed
    // before loading finishes.
    owner.lifecycleScope.launch(dispatcher) {
      loadShortcuts(this)
    }
  }

  fun createShortcut(
    context: Context,
    key: String,
    label: String,
    icon: Int,
    intent: Intent,
    description: String
  ): ShortcutInfoCompat? {
    // Any throw while building is logged and turns into null, so callers drop that one shortcut
    // and keep the rest.
    return try {
      ShortcutInfoCompat.Builder(context, key).apply {
        setShortLabel(label)
        setLongLabel(description)
        setIcon(IconCompat.createWithResource(context, icon))
        setIntent(intent)
      }.build()
    } catch (exception: Throwable) {
      logError(exception)
      null
    }
  }

}
