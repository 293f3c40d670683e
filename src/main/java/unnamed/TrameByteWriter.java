package unnamed;

import ch.melletra.freescale.api.image.Image;

import java.io.ByteArrayOutputStream;

public final class TrameByteWriter {

    public ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public TrameByteWriter(byte appId, byte trameId, short size) {
        // write start byte
        buffer.write(1);


        // write a zero short
        writeShort((short) 0);

        // write appID
        writeByte(appId);

        // write trame id
        writeByte(trameId);

        // write size
        writeShort(size);
    }

    /**
     * Each pixel is truncated to its low 8 bits. The decoder reads it back as 0..255.
     */
    public final void writeImage(Image image) {
        for (int i : image.getPixels())
            writeByte((byte) i);
    }

    public final void writeFloat(float f) {
        writeInt(Float.floatToIntBits(f));
    }

    /**
     * Little-endian, lowest byte first, to mirror TrameByteReader.readInt.
     */
    public final void writeInt(int i) {
        writeByte((byte) (i >> 0));
        writeByte((byte) (i >> 8));
        writeByte((byte) (i >> 16));
        writeByte((byte) (i >> 24));
    }

    // casting 2 bytes to write a short
    public final void writeShort(short s) {
        writeByte((byte) (s >> 0));
        writeByte((byte) (s >> 8));
    }

    // Write byte with escaping of the control bytes
    public final void writeByte(byte b) {
        // Adding 3 lets 0 and 1 stay free for start and end, and 2 for escape. Values 253 to 255
        // wrap to 0 to 2, so they are sent as 2 followed by the raw value.
        b += 3;
        if (b == 1 || b == 0 || b == 2) {
            buffer.write(2);
            b -= 3;
        }

        buffer.write(b);
    }

}
