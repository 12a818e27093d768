package configuration

import app.settings2.SportSelectionController
import com.selterex.app.attribution.wrapper.BugsnagWrapper
import com.selterex.app.attribution.wrapper.FirebaseWrapper
import com.selterex.app.attribution.wrapper.FlurryWrapper

/**
 * The crash-reporting and analytics services SelteRex starts: Crashlytics (attributionProvider),
 * Flurry and Bugsnag, with the remove-ads state (purchaseRepository) each is told.
 */
class AttributionConfiguration(
    val attributionProvider: FirebaseWrapper,
    val flurryWrapper: FlurryWrapper,
    val bugsnagWrapper: BugsnagWrapper,
    val purchaseRepository: SportSelectionController,
)
