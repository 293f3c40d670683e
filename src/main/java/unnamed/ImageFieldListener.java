package unnamed;

import ch.melletra.freescale.api.image.Image;
import ch.melletra.freescale.api.voitureInputStream.TrameEvent;
import ch.melletra.freescale.api.voitureInputStream.TrameListener;

import java.lang.reflect.Field;

/**
 * Link an {@link ImageConsumer} ({@link ImageRollPanel} or {@link ImageCurvePanel}) 
 * with a {@link Field}; {@link #tramePerformed(TrameEvent)} is called each time a frame arrives ({@link ImageConsumer#acceptImage(Image)} is called in the code).
 */
public final class ImageFieldListener implements TrameListener {
    private Field field;
    private ImageConsumer consumer;
    
    /**
     * Construct an {@link ImageFieldListener}.
     * 
     * @param field
     * @param consumer
     */
    public ImageFieldListener(Field field, ImageConsumer consumer) {
        this.field = field;
        this.consumer = consumer;
    }
    
    /**
     * Check if the given {@link Field} is the correct one and extract the image to provide it to the {@link ImageConsumer}.
     * 
     * @param e the event received
     * @see ch.melletra.freescale.api.voitureInputStream.TrameListener#tramePerformed(ch.melletra.freescale.api.voitureInputStream.TrameEvent)
     */
    @Override
    public final void tramePerformed(TrameEvent e) {
        // Only events whose frame has exactly the field's declaring class are used. Frames of a
        // subclass are ignored.
        if (e.getTrame().getClass() == field.getDeclaringClass()) {
            try {
                // Reflection and cast failures are printed and dropped, so one bad frame does not
                // stop later events. A null field value is passed on as null.
                consumer.acceptImage((Image) field.get(e.getTrame()));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
}
