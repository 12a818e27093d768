package app.leaders

/**
 * What the stat leaders list shows: the leaders by tab (StatLeaders) or a message (MessageValue).
 */
interface LeaderSection
