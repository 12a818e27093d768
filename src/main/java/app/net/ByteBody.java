/*
 * Adds a raw byte form to the ProtocolBase body contract.
 */
package app.net;

public abstract class ByteBody extends ProtocolBase {

    /**
     * 获取请求体字节数组
     *
     * @return 请求体字节数组
     */
    public abstract byte[] toBytes();
}
