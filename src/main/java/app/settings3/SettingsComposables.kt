package app.settings3

/**
 * The settings screen's placeholder row height, as ActivityComponent.buildViewModelKeys reads it
 * (R8 kept those reads for loading this class only; no value of it survives and none is used).
 */
@JvmField
val PlaceholderH: Int = 0
