package zo

/**
 * Ktor's Android (HttpURLConnection) client engine as the Moloco SDK's response lambda
 * (unnamed.DispatchingLambda kind 18) is built with it: the lambda does not keep it.
 */
class c_2
