package unnamed;

import ch.melletra.freescale.api.protocol.Trame_I;
import ch.melletra.freescale.api.voiture.Voiture_I;

import java.util.List;

import javax.swing.JComponent;

/**
 * It's the {@link ClassDisplayContext} of the {@link Trame_I}. It contains all of the {@link JComponent} that it needs to display and display information.
 */
public final class ClassDisplayContext {
    /**
     * The {@link Trame_I} information class
     */
    Class<? extends Trame_I> frameClass;
    /**
     * The car {@link Voiture_I}
     */
    Voiture_I voiture;
    /**
     * The list of {@link JComponent} to display.
     */
    List<JComponent> components;
    
    /**
     * It's the {@link ClassDisplayContext} of the {@link Trame_I}. It contains all of the {@link JComponent} that it needs to display and display information.
     * 
     * @param frameClass The {@link Trame_I} information class
     * @param voiture The car
     */
    public ClassDisplayContext(Class<? extends Trame_I> frameClass, Voiture_I voiture) {
        // The components list is not created here; callers must assign it before they use it.
        this.voiture = voiture;
        this.frameClass = frameClass;
    }
}
