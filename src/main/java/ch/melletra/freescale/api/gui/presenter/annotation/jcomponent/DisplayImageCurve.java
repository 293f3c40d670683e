package ch.melletra.freescale.api.gui.presenter.annotation.jcomponent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Used to display value in ImageCurve
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DisplayImageCurve
{
	/**
	 * Only the title can be set for this display.
	 */
	String title() default "";
}
