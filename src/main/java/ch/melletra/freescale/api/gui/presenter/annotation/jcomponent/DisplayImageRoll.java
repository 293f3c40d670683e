/*
 * ImageRoll settings: a title and a line count, which is 100 by default.
 */
package ch.melletra.freescale.api.gui.presenter.annotation.jcomponent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Used to display value in ImageRoll
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DisplayImageRoll
{
	String title() default "";
	
	int lineCount() default 100;
}
