/*
 * Curve settings with only a title and a point count (100 by default), and no fixed bounds.
 */
package ch.melletra.freescale.api.gui.presenter.annotation.jcomponent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Used to display value in Curve
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DisplayCurveRelatif
{
	String title() default "";

	int pointsToDisplay() default 100;
}
