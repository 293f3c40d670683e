/*
 * Holds the reflection helpers for the trame protocol plus spreadsheet export. TrameEncoder and
 * TrameDecoder rely on getFields, newTrame and getTrameSize, all of which walk a trame class's
 * declared fields in getDeclaredFields order, so a field's position fixes where its value sits in
 * the encoded bytes and in the sheet columns. writeHeader and writeRows lay out a jxl sheet and
 * expand Image fields into one column per pixel, so headings and values line up.
 */
package unnamed;

import ch.melletra.freescale.api.exception.VoitureException;
import ch.melletra.freescale.api.image.Image;
import ch.melletra.freescale.api.image.ImageSize;
import ch.melletra.freescale.api.protocol.Trame_I;
import ch.melletra.freescale.api.voitureInputStream.TrameEvent;

import java.lang.reflect.Field;
import java.util.List;

import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.WritableSheet;

// Utility methods for frame
public final class TrameUtil {

    public String name;
    public List<TrameEvent> events;

    public TrameUtil(String name, List<TrameEvent> events) {
        this.name = name;
        this.events = events;
    }

    // Write column names to a sheet
    public static void writeHeader(WritableSheet sheet, Class<? extends Trame_I> cl) throws Exception {
        // Indices start at 1, leaving jxl's zero-based row 0 and column 0 empty; the date heading
        // takes column 1 and the fields follow from column 2.
        int column = 1;
        sheet.addCell(new Label(column++, 1, "Received Date"));

        // An Image field expands into one heading per pixel; with an image size of 3, a Float
        // speed followed by an Image img gives speed at column 2 and img[0] to img[2] at columns 3
        // to 5, matching the cells that writeRows emits.
        for (final Field field : getFields(cl))
            if (field.getType().equals(Image.class))
                for (int i = 0 ; i < ImageSize.getInstance().getSize() ; i++)
                    sheet.addCell(new Label(column++, 1, field.getName() + "[" + i + "]"));
            else
                sheet.addCell(new Label(column++, 1, field.getName()));
    }

    // Write rows to a sheet
    public static void writeRows(WritableSheet sheet, List<TrameEvent> events) throws Exception {
        int row = 2;
        for (final TrameEvent event : events) {
            int column = 1;
            final int r = row++;
            sheet.addCell(new DateTime(column++, r, event.getReceivedDate()));

            // Values that are neither a Number nor an Image, null included, add no cell and do not
            // advance the column.
            for (final Object o :  getFieldValues(event.getTrame()))
                if (o instanceof Number)
                    sheet.addCell(new jxl.write.Number(column++, r, ((Number) o).doubleValue()));
                else if (o instanceof Image)
                    for (int i = 0 ; i < ImageSize.getInstance().getSize() ; i++)
                        sheet.addCell(new jxl.write.Number(column++, r, ((Image) o).getPixel(i)));
        }
    }

    // Encode a frame and return bytes
    public static byte[] encode(final Trame_I trame) throws VoitureException {
        TrameEncoder encoder = new TrameEncoder(trame);
        encoder.encode();
        return encoder.getEncoded();
    }

    // Get field values of a trame
    private static Object[] getFieldValues(final Trame_I trame) throws Exception {
        final Object[] objects = new Object[trame.getClass().getDeclaredFields().length];
        for (int i = 0 ; i < trame.getClass().getDeclaredFields().length ; i++) {
            Field f = trame.getClass().getDeclaredFields()[i];
            f.setAccessible(true);
            objects[i] = f.get(trame);
        }
        return objects;
    }

    // Get fields of frame
    public static Field[] getFields(final Class<? extends Trame_I> cl) throws Exception {
        Field[] fields = cl.getDeclaredFields();
        for (int i = 0 ; i < cl.getDeclaredFields().length ; i++)
            fields[i].setAccessible(true);
        return fields;
    }

    // Create a new frame with values
    public static <T extends Trame_I> T newTrame(final Class<T> cl, final Object... values) throws Exception {
        // Needs a public no-argument constructor; values are assigned to the declared fields by
        // position, so fewer values than fields throws ArrayIndexOutOfBoundsException and a value
        // of the wrong type throws IllegalArgumentException.
        T trame = cl.getConstructor().newInstance();
        int index = 0;
        for (final Field field : cl.getDeclaredFields()) {
            field.setAccessible(true);
            field.set(trame, values[index++]);
        }
        return trame;
    }

    // Checks if the trame fields are compatible with encoding
    public static boolean isEncodable(Class<? extends Trame_I> cl) {
        Field[] fields;
        try {
            fields = getFields(cl);
        } catch (Exception e) {
            return false;
        }

        // Only the boxed Float, Integer, Short and Byte types and Image pass; a primitive float
        // field fails, and a class with no fields counts as encodable.
        for (final Field field : fields)
            if (field.getType() != Float.class
                    && field.getType() != Integer.class
                    && field.getType() != Short.class
                    && field.getType() != Byte.class
                    && field.getType() != Image.class)
                return false;
        return true;
    }

    // Returns the size of a frame
    public static int getTrameSize(Class<? extends Trame_I> cl) {
        // Sizes count unescaped payload bytes; for example Float, Short and Byte fields give 4 + 2
        // + 1 = 7. A class that is not encodable, or a reflection failure, gives 0.
        if (!isEncodable(cl))
            return 0;
        try {
            int size = 0;
            for (final Field field : getFields(cl)) {
                if (field.getType() == Float.class)
                    size += 4;
                else if (field.getType() == Integer.class)
                    size += 4;
                else if (field.getType() == Short.class)
                    size += 2;
                else if (field.getType() == Byte.class)
                    size += 1;
                else if (field.getType() == Image.class)
                    size += ImageSize.getInstance().getSize();
            }
            return size;

        } catch (Exception e) {
            return 0;
        }
    }
}
