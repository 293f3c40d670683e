package ch.melletra.freescale.api.gui.presenter.annotation.container;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Used to display value in Grid
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DisplayGrid
{}
