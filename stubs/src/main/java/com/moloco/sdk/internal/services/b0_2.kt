// Stand-in for the Moloco SDK's device-info service under its merged name (the SDK is not served). The SDK
// init request's header lambda (unnamed.DispatchingLambda kind 5) holds it and reads none of its members.
package com.moloco.sdk.internal.services

class b0_2
