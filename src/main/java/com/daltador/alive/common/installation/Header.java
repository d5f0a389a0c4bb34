/*
 * Parses a fixed 60-byte little-endian header: version at 0, protocol at 4, a 32-byte UTF-8 id at
 * 8, then type, two int fields, and the scheme's start and length at 40, 44, 48, 52 and 56. Input
 * shorter than SIZE makes the absolute reads throw.
 */
package com.daltador.alive.common.installation;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public class Header {

    public static final int SIZE = 60;

    public static final int PROTOCOL_VERSION = 1;

    public final int Version;
    public final int Protocol;
    public final String Uuid;
    public final int Type;
    public final int Field1;
    public final int Field2;
    public final int SchemeStart;
    public final int SchemeLength;

    public Header(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        Version = buffer.getInt(0);
        Protocol = buffer.getInt(4);

        byte[] bytes = new byte[32];
        int start = 8;
        for (int count = 0; count < bytes.length; ++count, ++start) {
            bytes[count] = buffer.get(start);
        }
        // All 32 bytes are decoded, so any padding bytes stay in the string.
        Uuid = Charset.forName("utf-8").decode(ByteBuffer.wrap(bytes)).toString();

        Type = buffer.getInt(start);
        Field1 = buffer.getInt(start + 4);
        Field2 = buffer.getInt(start + 8);

        SchemeStart = buffer.getInt(start + 12);
        SchemeLength = buffer.getInt(start + 16);
    }

    public boolean isProtocolSupported() {
        return Protocol <= PROTOCOL_VERSION;
    }

}
