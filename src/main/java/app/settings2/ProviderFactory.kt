/*
 * Supplies UMP's consent information for the components' context each time it is invoked. As a
 * function type, it can go wherever a provider lambda is expected.
 */
package app.settings2

import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * The lambda behind AppComponents' lazy (R8 gave it a class of its own): the consent information of the
 * components' context, which UMP loads with the stored consent status.
 */
class ProviderFactory(private val components: AppComponents) : () -> ConsentInformation {
    override fun invoke(): ConsentInformation = UserMessagingPlatform.getConsentInformation(components.context)
}
