// Stand-in for the Moloco SDK's init service under its merged name (the SDK is not served); the init request's
// header lambda is built with it and does not keep it.
package com.moloco.sdk.internal.services.init

class e_2
