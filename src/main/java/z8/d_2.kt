package z8

/**
 * Minified name of APS's mediation helper (ApsNetworkConfig holds one; its OMID clean-up is called
 * only from code that is not built).
 */
class d_2
