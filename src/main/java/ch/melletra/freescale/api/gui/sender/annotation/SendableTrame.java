package ch.melletra.freescale.api.gui.sender.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a trame that gets a sender frame
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SendableTrame
{}
