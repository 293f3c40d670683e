package unnamed;

import ch.melletra.freescale.api.voitureInputStream.TrameEvent;
import ch.melletra.freescale.api.voitureInputStream.TrameListener;

import java.lang.reflect.Field;

/**
 * Link an {@link ValueDisplay} ({@link DigitPanel} or {@link GaugePanel}) 
 * with a {@link Field}; {@link #tramePerformed(TrameEvent)} is called each time a frame arrives ({@link ValueDisplay#display(Number)} is called in the code).
 */
public final class NumberFieldListener implements TrameListener {
    private Field field;
    private ValueDisplay consumer;
    
    /**
     * Construct a {@link NumberFieldListener}.
     * 
     * @param field
     * @param consumer
     */
    public NumberFieldListener(Field field, ValueDisplay consumer) {
        this.field = field;
        this.consumer = consumer;
    }
    
    /**
     * Check if the given {@link Field} is the correct one and extract the number to provide it to the {@link ValueDisplay}.
     * 
     * @param e the event received
     * @see ch.melletra.freescale.api.voitureInputStream.TrameListener#tramePerformed(ch.melletra.freescale.api.voitureInputStream.TrameEvent)
     */
    @Override
    public final void tramePerformed(TrameEvent e) {
        // The class must match exactly, as in ImageFieldListener, so one listener per field
        // ignores frames of other types.
        if (e.getTrame().getClass() == field.getDeclaringClass()) {
            try {
                // The field value is read on the event's thread and passed as it is. Errors are
                // printed and the frame is skipped.
                consumer.display((Number) field.get(e.getTrame()));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
}
