/*
 * Declares element-wise reading of a structured value. Each decode*Element method takes a
 * descriptor and an int element index and returns that element as a primitive, a String or an
 * inline Decoder. The char, double, short and inline reads take an e1_2 descriptor where the
 * others take a SerialDescriptor. endStructure takes only the descriptor.
 */
package app.serial2;

import hr.e1_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public interface CompositeDecoder {
    boolean decodeBooleanElement(SerialDescriptor serialDescriptor, int i);

    byte decodeByteElement(SerialDescriptor serialDescriptor, int i);

    char decodeCharElement(e1_2 descriptor, int i);

    double decodeDoubleElement(e1_2 descriptor, int i);

    void endStructure(SerialDescriptor serialDescriptor);

    /**
     * This method takes only the descriptor, with no element index, and returns an int.
     */
    int decodeElementIndex(SerialDescriptor serialDescriptor);

    float decodeFloatElement(SerialDescriptor serialDescriptor, int i);

    int decodeIntElement(SerialDescriptor serialDescriptor, int i);

    long decodeLongElement(SerialDescriptor serialDescriptor, int i);

    String decodeStringElement(SerialDescriptor serialDescriptor, int i);

    js.a getSerializersModule();

    Decoder decodeInlineElement(e1_2 descriptor, int i);

    Object A(SerialDescriptor serialDescriptor, int i, KSerializer kSerializer, Object obj);

    short decodeShortElement(e1_2 descriptor, int i);

    Object D(SerialDescriptor serialDescriptor, int i, KSerializer kSerializer, Object obj);
}
