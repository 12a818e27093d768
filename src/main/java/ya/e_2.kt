package ya

import coil3.compose.AsyncImagePainter
import coil3.request.ErrorResult

/** AsyncImagePainter.State.Error(painter, result): [b] its result. */
typealias e_2 = AsyncImagePainter.State.Error

val AsyncImagePainter.State.Error.b: ErrorResult get() = result

/** The error result's throwable. */
val ErrorResult.c: Throwable get() = throwable
