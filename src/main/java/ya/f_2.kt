package ya

/** AsyncImagePainter.State.Loading(painter). */
typealias f_2 = coil3.compose.AsyncImagePainter.State.Loading
