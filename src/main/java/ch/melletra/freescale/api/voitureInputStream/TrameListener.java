package ch.melletra.freescale.api.voitureInputStream;

/**
 * Interface represantant le pattern listener. Utilise cet objet
 * est utilise pour recevoir les trames entrantes.
 * 
 *
 */
public interface TrameListener {
	/**
	 * Methode appele lorsque une nouvelle trame et recu
	 * 
	 * @param event
	 */
	public void tramePerformed(TrameEvent event);
}
