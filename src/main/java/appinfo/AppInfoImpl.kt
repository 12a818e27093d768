package appinfo

/** The app info under the name its casts use: the one class is app.settings2.DeviceAppInfo. */
typealias AppInfoImpl = app.settings2.DeviceAppInfo
