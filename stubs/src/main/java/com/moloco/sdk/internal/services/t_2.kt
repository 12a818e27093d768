// Stand-in for the Moloco SDK's app info under its merged name (the SDK is not served): [a] the app's bundle id.
package com.moloco.sdk.internal.services

class t_2(@JvmField val a: String)
