package ch.melletra.freescale.api.gui.presenter.annotation.jcomponent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Used to display value in Digit
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DisplayDigit
{
	String title() default "";
	
	/**
	 * Number of digits shown after the decimal point.
	 */
	int decimalCount() default 2;
}
