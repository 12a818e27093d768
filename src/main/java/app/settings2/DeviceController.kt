package app.settings2

/** The schedule and game screens name the tip action DeviceController. */
typealias DeviceController = TipAction
