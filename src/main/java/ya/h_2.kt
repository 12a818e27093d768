package ya

typealias h_2 = coil3.compose.AsyncImagePainter.State
