package unnamed;

import ch.melletra.freescale.api.gui.presenter.annotation.jcomponent.DisplayCurveAbsolute;

/**
 * Display a curve of a value with a fixed value range.
 */
public final class AbsoluteCurvePanel extends CurvePanel {
    private DisplayCurveAbsolute annotation;
    
    /**
     * Create an {@link AbsoluteCurvePanel} with the given parameters.
     * 
     * @param ann contains the parameters given by the developer
     */
    public AbsoluteCurvePanel(DisplayCurveAbsolute ann) {
        super(ann.pointsToDisplay(), ann.title());
        this.annotation = ann;
        // This fixes the y axis to the annotation's min to max range instead of auto-ranging. It
        // runs after super has created the chart.
        chart.getXYPlot().getRangeAxis().setRange(annotation.min(), annotation.max());
    }
}
