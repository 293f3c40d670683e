/*
 * Turns a Trame_I into bytes: a TrameByteWriter header with app id, trame id and payload size,
 * each field value read by reflection in TrameUtil.getFields order, a checksum byte, then a raw 0
 * stop byte. encode must be called before getEncoded, which returns null until then.
 */
package unnamed;

import ch.melletra.freescale.api.image.Image;
import ch.melletra.freescale.api.protocol.Trame_I;

import java.lang.reflect.Field;

/** Encode a Frame to bytes. */
public final class TrameEncoder {
    private Trame_I trame;
    private TrameByteWriter writer;
    private byte[] encoded;
    public TrameEncoder(Trame_I trame) {
        this.trame = trame;
    }

    public final boolean encode() {
        // The size is the unescaped payload length from TrameUtil.getTrameSize, cast to short; for
        // a Float field followed by a Short field it is 4 + 2 = 6.
        writer = new TrameByteWriter(trame.getAppID(), trame.getTrameID(),
                (short) TrameUtil.getTrameSize(trame.getClass()));
        // Fields of a type other than the five handled ones write nothing; if reflection throws,
        // the stack trace is printed, the remaining fields are skipped, and the checksum and stop
        // byte are still written.
        try {
            // for every field of current trame class
            for (Field field : TrameUtil.getFields(trame.getClass())) {
                // write the field value to writer
                if (field.getType() == Float.class)
                    if (field.get(trame) == null) {
                        // A null value is written as a zero of the same width, so the field layout
                        // that the decoder reads back stays intact.
                        writer.writeFloat(0.0f);
                        System.err.println(field.getName() + " is null. Default value is used.");
                    }
                    else
                        writer.writeFloat((float) field.get(trame));
                else if (field.getType() == Integer.class)
                    if (field.get(trame) == null) {
                        writer.writeInt(0);
                        System.err.println(field.getName() + " is null. Default value is used.");
                    }
                    else
                        writer.writeInt((int) field.get(trame));
                else if (field.getType() == Short.class)
                    if (field.get(trame) == null) {
                        writer.writeShort((short) 0);
                        System.err.println(field.getName() + " is null. Default value is used.");
                    }
                    else
                        writer.writeShort((short) field.get(trame));
                else if (field.getType() == Byte.class)
                    if (field.get(trame) == null) {
                        writer.writeByte((byte) 0);
                        System.err.println(field.getName() + " is null. Default value is used.");
                    }
                    else
                        writer.writeByte((byte) field.get(trame));
                else if (field.getType() == Image.class)
                    if (field.get(trame) == null) {
                        writer.writeImage(new Image());
                        System.err.println(field.getName() + " is null. Default value is used.");
                    }
                    else
                        writer.writeImage((Image) field.get(trame));
            }
        } catch (Exception e) {
            // unexpected error, print stack trace
            e.printStackTrace();
        }
        // calculate checksum for trame
        writer.writeByte((byte) getChecksum(writer));

        // write out the stop byte
        writer.buffer.write(0);

        // retrieve encoded bytes
        encoded = writer.buffer.toByteArray();
        // true is returned on every path, including when field access threw above.
        return true;
    }

    private int getChecksum(TrameByteWriter writer) {
        XorChecksum checksum = new XorChecksum();
        byte[] bytes = writer.buffer.toByteArray();
        // Offset 1 leaves out the start byte, so the checksum covers the escaped header and field
        // bytes as they are held in the buffer, the same span that TrameDecoder checks in the
        // received bytes.
        checksum.update(bytes, 1, bytes.length - 1);
        return (int) checksum.getValue();
    }

    public final byte[] getEncoded() {
        return encoded;
    }

}
