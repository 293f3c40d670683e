package unnamed;

import ch.melletra.freescale.api.exception.VoitureException;
import ch.melletra.freescale.api.gui.presenter.annotation.jcomponent.DisplayCurveAbsolute;
import ch.melletra.freescale.api.gui.presenter.annotation.jcomponent.DisplayCurveRelatif;
import ch.melletra.freescale.api.gui.presenter.annotation.jcomponent.DisplayDigit;
import ch.melletra.freescale.api.gui.presenter.annotation.jcomponent.DisplayGauge;
import ch.melletra.freescale.api.gui.presenter.annotation.jcomponent.DisplayImageCurve;
import ch.melletra.freescale.api.gui.presenter.annotation.jcomponent.DisplayImageRoll;
import ch.melletra.freescale.api.gui.presenter.annotation.jcomponent.DisplayLevel;
import ch.melletra.freescale.api.image.Image;
import ch.melletra.freescale.api.voiture.Voiture_I;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.List;

import javax.swing.JComponent;

/**
 * This class creates the {@link JComponent} associated with a variable of a {@link Trame_I}
 */
public final class FieldDisplayBuilder {
    /**
     * Variable of the {@link Trame_I} we need to build the {@link JComponent}
     */
    private Field field;
    /**
     * Device of the car
     */
    private Voiture_I voiture;
    /**
     * List of created {@link JComponent}
     */
    List<JComponent> components;
    
    /**
     * This class creates the {@link JComponent} associated with a variable of a {@link Trame_I}
     * @param field Variable of the {@link Trame_I} we need to build the {@link JComponent}
     * @param voiture Device of the car
     */
    public FieldDisplayBuilder(Field field, Voiture_I voiture) {
        this.field = field;
        this.voiture = voiture;
    }
    
    /**
     * Creates the {@link JComponent} for a variable that holds a number
     * @throws VoitureException
     */
    final void createNumberComponents() throws VoitureException {
        // One field can have several display annotations, and each one adds its own component and
        // listener. Annotations that are not recognised are ignored.
        for (Annotation anno : field.getAnnotations()) {
            if (anno instanceof DisplayDigit) {
                DigitPanel c = new DigitPanel((DisplayDigit) anno);
                // The listener is added before the component is registered, so a field of the
                // wrong type throws before anything is registered. Listeners already added for
                // earlier annotations stay attached to the car.
                addNumberListener(c);
                registerComponent(c);
            } else if (anno instanceof DisplayGauge) {
                GaugePanel c = new GaugePanel((DisplayGauge) anno);
                addNumberListener(c);
                registerComponent(c);
            } else if (anno instanceof DisplayCurveRelatif) {
                RelativeCurve c = new RelativeCurve((DisplayCurveRelatif) anno);
                addNumberListener(c);
                registerComponent(c);
            } else if (anno instanceof DisplayCurveAbsolute) {
                AbsoluteCurvePanel c = new AbsoluteCurvePanel((DisplayCurveAbsolute) anno);
                addNumberListener(c);
                registerComponent(c);
            } else if (anno instanceof DisplayLevel) {
                LevelPanel c = new LevelPanel((DisplayLevel) anno);
                addNumberListener(c);
                registerComponent(c);
            }
        }
    }
    
    /**
     * Creates the {@link JComponent} for a variable that holds a image
     * @throws VoitureException
     */
    final void createImageComponents() throws VoitureException {
        for (Annotation anno : field.getAnnotations()) {
            if (anno instanceof DisplayImageCurve) {
                ImageCurvePanel imageCurve = new ImageCurvePanel((DisplayImageCurve) anno);
                addImageListener(imageCurve);
                registerComponent(imageCurve);
            } else if (anno instanceof DisplayImageRoll) {
                ImageRollPanel imageRoll = new ImageRollPanel((DisplayImageRoll) anno);
                addImageListener(imageRoll);
                registerComponent(imageRoll);
            }
        }
    }
    
    /**
     * Add a listener everytime a new image arrives
     * @param imageConsumer the {@link JComponent} who need to update its content
     * @throws VoitureException
     */
    private void addImageListener(ImageConsumer imageConsumer) throws VoitureException {
        // The field's declared type must be Image or a subtype, otherwise an exception is thrown.
        // A primitive field type never matches, because isAssignableFrom is checked against the
        // class object.
        if (Image.class.isAssignableFrom(field.getType())) {
            ImageFieldListener listener = new ImageFieldListener(field, imageConsumer);
            voiture.addTrameListener(listener);
        } else {
            throw new VoitureException(field.getName() + " is not an image");
        }
    }
    
    /**
     * Add a listener everytime a new number arrives
     * @param valueDisplay the {@link JComponent} who need to update its content
     * @throws VoitureException
     */
    private void addNumberListener(ValueDisplay valueDisplay) throws VoitureException {
        // A primitive field such as int fails this check, because int.class is not assignable to
        // Number, so the field must be declared with a wrapper type.
        if (Number.class.isAssignableFrom(field.getType())) {
            NumberFieldListener listener = new NumberFieldListener(field, valueDisplay);
            voiture.addTrameListener(listener);
        } else {
            throw new VoitureException(field.getName() + " is not a number");
        }
    }
    
    /**
     * Add the {@link JComponent} to the list of the builded {@link JComponent} from this {@link FieldDisplayBuilder}
     * @param component The builded {@link JComponent} from this {@link FieldDisplayBuilder}
     */
    private void registerComponent(JComponent component) {
        // This assumes the component already has a non-null name; the panels in this package set
        // the name from the annotation title. An empty title falls back to "Trame.field", for
        // example "Speed.value".
        if (component.getName().length() == 0) {
            component.setName(field.getDeclaringClass().getSimpleName() + "." + field.getName());
        }
        // components must be assigned before this call; ClassDisplayBuilder sets it to a new list.
        components.add(component);
    }
}
