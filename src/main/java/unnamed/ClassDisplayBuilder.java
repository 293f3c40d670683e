package unnamed;

import ch.melletra.freescale.api.exception.VoitureException;
import ch.melletra.freescale.api.gui.presenter.annotation.container.DisplayDeskop;
import ch.melletra.freescale.api.gui.presenter.annotation.container.DisplayGrid;
import ch.melletra.freescale.api.gui.presenter.annotation.container.DisplaySplit;
import ch.melletra.freescale.api.protocol.Trame_I;
import ch.melletra.freescale.api.voiture.Voiture_I;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * This class create every {@link PersistentFrame} associated with a {@link Trame_I}
 */
public final class ClassDisplayBuilder {
    /**
     * {@link Trame_I} we must build the display
     */
    private Class<? extends Trame_I> frameClass;
    /**
     * Device of the car.
     */
    private Voiture_I voiture;
    /**
     * App ID of the trames, part of the window preference keys.
     */
    private int appId;
    /**
     * The created {@link JFrame}
     */
    public List<JFrame> frames;
    
    /**
     * This class create every {@link PersistentFrame} associated with a {@link Trame_I}
     * @param frameClass {@link Trame_I} we must build the display
     * @param voiture Device of the car.
     * @param appId App ID of the trames, part of the window preference keys.
     */
    public ClassDisplayBuilder(Class<? extends Trame_I> frameClass, Voiture_I voiture, int appId) {
        this.frameClass = frameClass;
        this.voiture = voiture;
        this.appId = appId;
    }
    
    /**
     * Build the {@link JFrame}
     * @throws VoitureException
     */
    public final void buildFrames() throws VoitureException {
        PersistentFrame frame;
        frames = new ArrayList<JFrame>();
        // One frame is built for each display annotation on the class. Each call to
        // collectComponents creates new components and attaches new listeners, so two annotations
        // give two independent sets.
        for (Annotation anno : frameClass.getAnnotations()) {
            if (anno instanceof DisplayGrid) {
                frame = new PersistentFrame(new ComponentGridPanel(collectComponents()), frameClass.getSimpleName(), appId);
                frames.add(frame);
            } else if (anno instanceof DisplaySplit) {
                // appId and the class name form the SplitPanel preference prefix, so split
                // positions are kept separately for each class and index.
                frame = new PersistentFrame(new SplitPanel(collectComponents(), appId, frameClass.getSimpleName()), frameClass.getSimpleName(), appId);
                frames.add(frame);
            } else if (anno instanceof DisplayDeskop) {
                frame = new PersistentFrame(new TileLayoutPanel(collectComponents(), appId, frameClass.getSimpleName()), frameClass.getSimpleName(), appId);
                frames.add(frame);
            }
        }
    }
    
    /**
     * Puts in a list every {@link JComponent} that will be displayed for this {@link ClassDisplayBuilder}. 
     * @return A list of every {@link JComponent} that will be displayed for this {@link ClassDisplayBuilder}. 
     * @throws VoitureException
     */
    private List<JComponent> collectComponents() throws VoitureException {
        ClassDisplayContext context = new ClassDisplayContext(frameClass, voiture);
        context.components = new ArrayList<JComponent>();
        Field[] fields;
        try {
            // All reflection errors while reading the fields are wrapped in a VoitureException,
            // with the original exception kept as the cause.
            fields = TrameUtil.getFields(context.frameClass);
        } catch (Exception exception) {
            throw new VoitureException("Error when reading class member", exception);
        }
        for (Field field : fields) {
            FieldDisplayBuilder builder = new FieldDisplayBuilder(field, context.voiture);
            // The builder's list must be assigned before either create method runs, because
            // registerComponent adds to it directly.
            builder.components = new ArrayList<JComponent>();
            // Number components are created before image components. Within a field, the order of
            // the annotations sets the order of the components, which in turn sets the order of
            // the grid cells.
            builder.createNumberComponents();
            builder.createImageComponents();
            
            context.components.addAll(builder.components);
        }
        return context.components;
    }
}
