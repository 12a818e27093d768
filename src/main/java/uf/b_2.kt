package uf

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.core.graphics.drawable.toBitmap
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.get
import kotlin.reflect.KClass

/** Minified holder of library helpers: Drawable.toBitmap(), NavGraphBuilder.composable for a typed route. */
object b_2 {
    /** drawable.toBitmap() at the drawable's size (its bounds when it has no intrinsic size). */
    @JvmStatic
    fun I(drawable: Drawable): Bitmap = drawable.toBitmap()

    /**
     * NavGraphBuilder.composable<route>(deepLinks, content): a ComposeNavigator destination for the
     * route class (its arguments from the class's serializer), reached also by [deepLinks].
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun r(builder: NavGraphBuilder, route: KClass<*>, deepLinks: List<NavDeepLink>, content: Function4<*, *, *, *, *>) {
        // The empty type map adds no custom nav types, so every route argument must use a type
        // that navigation supports by default.
        val destination = ComposeNavigatorDestinationBuilder(
            builder.provider[ComposeNavigator::class],
            route,
            emptyMap(),
            // Called through its Java face: a Kotlin cast of a composable lambda object (ComposableLambdaImpl)
            // to a function type checks the arity Kotlin reads from it (2, its first face) and fails.
            (content as kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>).let { body ->
                { entry -> body.invoke(this, entry, currentComposer, 0) }
            },
        )
        // Deep links are added before the builder is handed to the graph, so they are part of the
        // built destination.
        deepLinks.forEach { destination.deepLink(it) }
        builder.destination(destination)
    }

    /** The Moloco SDK's mediation header on an SDK request: the mediation platform's name. */
    @JvmStatic
    fun m(headers: wo.m_2, info: com.moloco.sdk.publisher.MediationInfo) {
        headers.d("X-Moloco-Mediation", info.name)
    }
}
