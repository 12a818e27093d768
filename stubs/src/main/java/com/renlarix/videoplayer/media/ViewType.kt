// Stand-in for the Renlarix ad SDK's video surface choice (the SDK is not served).
package com.renlarix.videoplayer.media

enum class ViewType { SURFACE_VIEW, TEXTURE_VIEW }
