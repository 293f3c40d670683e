package unnamed;

import ch.melletra.freescale.api.exception.VoitureException;

import java.io.ByteArrayInputStream;

//Read a frame
public final class TrameByteReader {

    public ByteArrayInputStream input;
    public byte[] raw;
    public byte appId;
    public byte trameId;

    /**
     * The header layout is start byte 1, a zero short, appId, trameId, then a size short. The size
     * is read past but never checked.
     */
    public TrameByteReader(byte[] raw) throws VoitureException {
        this.raw = raw;
        input = new ByteArrayInputStream(raw);

        // verify start byte
        if (input.read() != 1)
            throw new VoitureException("No start byte");
        readShort(); // zero short written by the encoder

        appId = readByte();
        trameId = readByte();
        readShort(); // size
    }

    // Read an integer from 4 bytes
    public final Integer readInt() {
        // Little-endian. The bytes 0x01 0x00 0x00 0x00 give 1.
        int value = 0;
        value |=    Byte.toUnsignedInt(readByte());
        value |=    Byte.toUnsignedInt(readByte()) << 8;
        value |=    Byte.toUnsignedInt(readByte()) << 16;
        value |=    Byte.toUnsignedInt(readByte()) << 24;
        return value;
    }

    // Read a short from 2 bytes
    public final Short readShort() {
        short value = 0;
        value |=    Byte.toUnsignedInt(readByte());
        value |=    Byte.toUnsignedInt(readByte()) << 8;
        return value;
    }

    // Read byte and unmask byte escaping
    public final byte readByte() {
       int b = input.read();
        if (b == 2)
            b = input.read();
        else
            b -= 3;
        // At the end of the stream, read() returns -1, which becomes -4 before the cast.
        return (byte) b;
    }

}
