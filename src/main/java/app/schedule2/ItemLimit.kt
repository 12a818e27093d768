package app.schedule2

/** How many items of a list are kept: [TopLimit] keeps its first `take` items. */
interface ItemLimit
