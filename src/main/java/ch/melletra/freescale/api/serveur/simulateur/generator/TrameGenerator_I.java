/*
 * Supplies the trame to emit each time generate is called.
 */
package ch.melletra.freescale.api.serveur.simulateur.generator;

import ch.melletra.freescale.api.protocol.Trame_I;

public interface TrameGenerator_I {
	public Trame_I generate();
}
