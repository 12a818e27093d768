/*
 * Declares element-wise writing of a structured value. Most encode*Element methods take a
 * descriptor, an element index and the value. The char, double, short and inline writes take an
 * e1_2 descriptor instead of a SerialDescriptor.
 */
package app.serial2;

import hr.e1_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public interface CompositeEncoder {
    void encodeBooleanElement(SerialDescriptor serialDescriptor, int i, boolean z);

    void encodeByteElement(SerialDescriptor serialDescriptor, int i, byte b);

    void encodeCharElement(e1_2 descriptor, int i, char c);

    void encodeDoubleElement(e1_2 descriptor, int i, double d);

    void endStructure(SerialDescriptor serialDescriptor);

    void encodeFloatElement(SerialDescriptor serialDescriptor, int i, float f);

    /**
     * The argument order differs from the sibling methods: two ints come first and the descriptor
     * last. Callers cannot assume the usual (descriptor, index, value) order here.
     */
    void encodeIntElement(int i, int i2, SerialDescriptor serialDescriptor);

    void encodeLongElement(SerialDescriptor serialDescriptor, int i, long j);

    void encodeStringElement(SerialDescriptor serialDescriptor, int i, String str);

    /**
     * This method takes only the descriptor and no element index, unlike every per-element method
     * in this interface.
     */
    boolean shouldEncodeElementDefault(SerialDescriptor serialDescriptor);

    Encoder encodeInlineElement(e1_2 descriptor, int i);

    void f(SerialDescriptor serialDescriptor, int i, KSerializer kSerializer, Object obj);

    void encodeShortElement(e1_2 descriptor, int i, short s);

    void i(SerialDescriptor serialDescriptor, int i, KSerializer kSerializer, Object obj);
}
