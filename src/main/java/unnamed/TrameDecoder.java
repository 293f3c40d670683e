package unnamed;

import ch.melletra.freescale.api.exception.VoitureException;
import ch.melletra.freescale.api.image.Image;
import ch.melletra.freescale.api.image.ImageSize;
import ch.melletra.freescale.api.protocol.Trame_I;
import ch.melletra.freescale.api.protocol.decoder.registry.TrameRegistry;

/** Decode Frame from raw bytes. */
public final class TrameDecoder {
    private byte[] rawBytes;
    private TrameByteReader reader;
    private Trame_I trame;
    public TrameDecoder(byte[] rawBytes) {
        this.rawBytes = rawBytes;
    }

    // Decode the set up trame
    public final boolean decode() throws VoitureException {
        reader = new TrameByteReader(rawBytes);
        byte appID = reader.appId;
        byte trameID = reader.trameId;

        // use the registry for looking up the trame class
        Class<? extends Trame_I> trameClass =
                TrameRegistry.getInstance().getTrameClass(appID, trameID);

        // Decode from bytes to trame fields using reflection
        try {
            // Field i of the trame class is filled from params[i], so the wire order must match
            // getDeclaredFields order, the same order the encoder writes in.
            Class[] classes = new Class[trameClass.getDeclaredFields().length];

            //put on classes array all field class
            for (int i = 0; i < classes.length; ++i)
                classes[i] = trameClass.getDeclaredFields()[i].getType();

            // create param list
            Object[] params = new Object[classes.length];
            for (int i = 0; i < classes.length; ++i) {
                // Only boxed types are matched. A primitive field gets no value, leaves params[i]
                // null and makes newTrame fail.
                if (classes[i] == Float.class)
                    params[i] = Float.intBitsToFloat(reader.readInt());
                else if (classes[i] == Short.class)
                    params[i] = reader.readShort();
                else if (classes[i] == Integer.class)
                    params[i] = reader.readInt();
                else if (classes[i] == Byte.class)
                    params[i] = reader.readByte();
                else if (classes[i] == Image.class) {
                    // Read every pixel of the image
                    Image image = new Image();
                    // The image length is not carried in the frame. Both ends must agree on
                    // ImageSize, or every later field is read out of place.
                    int[] pixels = new int[ImageSize.getInstance().getSize()];
                    for (int pix = 0; pix < pixels.length; ++pix)
                        pixels[pix] = Byte.toUnsignedInt(reader.readByte());
                    image.setPixels(pixels);
                    params[i] = image;
                }
            }
            // Any reflection or read failure is wrapped in VoitureException, so callers see a
            // single exception type.
            trame = TrameUtil.newTrame(trameClass, params);
        }

        // error when creating trame
        catch (Exception e) {
            throw new VoitureException("Error when creating trame",e);
        }

        // verify checksum and end byte
        XorChecksum checksum = new XorChecksum();
        checksum.update(reader.raw, 1, reader.raw.length - reader.input.available() - 1);
        // The checksum covers every raw byte after the start byte up to the current read position.
        // That is the escaped bytes, not the decoded values, which matches what the encoder
        // hashes.
        return checksum.getValue() == reader.readByte() &&
                reader.input.read() == 0;  // end byte
    }

    /**
     * This is null until decode() has succeeded. A failed checksum still leaves the trame set,
     * because decode only returns false.
     */
    public final Trame_I getTrame() {
        return trame;
    }
}
