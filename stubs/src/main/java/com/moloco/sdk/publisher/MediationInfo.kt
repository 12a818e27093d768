// Stand-in for the Moloco SDK's MediationInfo (the SDK is not served): the mediation platform the app names.
package com.moloco.sdk.publisher

data class MediationInfo(val name: String)
