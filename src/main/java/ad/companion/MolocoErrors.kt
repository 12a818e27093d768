/*
 * Turns a Moloco ad-creation error into a NimbusError with the given type, code and description.
 */
package ad.companion

import com.valtator.NimbusError
import com.moloco.sdk.publisher.MolocoAdError

fun MolocoAdError.AdCreateError.toNimbusError(errorType: Int): NimbusError =
    NimbusError(errorType, "Error $errorCode creating Moloco ad $description", null)
