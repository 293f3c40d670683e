/*
 * Curve settings: a title, the number of points shown (100 by default), and a fixed range of -1000
 * to 1000.
 */
package ch.melletra.freescale.api.gui.presenter.annotation.jcomponent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Used to display value in Curve
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DisplayCurveAbsolute
{
	String title() default "";

	int pointsToDisplay() default 100;
	
	int min() default -1000;
	
	int max() default 1000;
}
