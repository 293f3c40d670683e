/*
 * CurvePanel sized by the annotation's pointsToDisplay and named by its title.
 */
package unnamed;

import ch.melletra.freescale.api.gui.presenter.annotation.jcomponent.DisplayCurveRelatif;

public final class RelativeCurve extends CurvePanel {
	public RelativeCurve(DisplayCurveRelatif c){
		super(c.pointsToDisplay(), c.title());

	}

}
