/*
 * Gauge settings: a title and a float range that runs from 0 to 1000 by default.
 */
package ch.melletra.freescale.api.gui.presenter.annotation.jcomponent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Used to display value in Gauge
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DisplayGauge 
{
	String title() default "";
	
	float min() default 0;
	
	float max() default 1000;
}
