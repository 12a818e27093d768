package dr

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * kotlinx.serialization's SealedClassSerializer under its minified name (the form with class annotations is internal
 * in the library; the annotations the callers pass are empty).
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
fun <T : Any> e_2(
    serialName: String,
    baseClass: KClass<T>,
    subclasses: Array<KClass<out T>>,
    subclassSerializers: Array<KSerializer<out T>>,
    classAnnotations: Array<Annotation>,
): KSerializer<T> = SealedClassSerializer(serialName, baseClass, subclasses, subclassSerializers)
