/*
 * Writes app settings and device context into a Crashlytics key-value builder, and is itself a
 * function type so it can be passed wherever a (KeyValueBuilder) -> Unit is expected.
 */
package com.selterex.app.attribution.wrapper

import android.content.Context
import com.google.firebase.crashlytics.KeyValueBuilder
import com.selterex.domain.model.league.analyticsValue
import util.localeTag
import java.util.TimeZone

class CustomKeysInitializer(
    private val wrapper: FirebaseWrapper,
    private val context: Context,
    private val adsRemoved: Boolean
) : (KeyValueBuilder) -> Unit {
    override fun invoke(builder: KeyValueBuilder) {
        with(builder) {
            // Type, store and league are logged through their analyticsValue form.
            key("type", wrapper.settings.type.analyticsValue)
            key("store", wrapper.settings.store.analyticsValue)
            key("league", wrapper.settings.league.analyticsValue)
            // Read on each invoke, so it reflects the default time zone at that moment.
            key("timezone", TimeZone.getDefault().id)
            key("locale", context.localeTag())
            key("ads_removed", adsRemoved)
        }
    }
}
