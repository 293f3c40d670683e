package ch.melletra.freescale.api.voiture;

import ch.melletra.freescale.api.exception.VoitureException;
import ch.melletra.freescale.api.protocol.Trame_I;
import ch.melletra.freescale.api.voitureInputStream.TrameListener;

/**
 * Interface representant une voiture
 * 
 *
 */
public interface Voiture_I {

	/**
	 * Commence la connexion avec le serveur
	 * 
	 * @throws VoitureException
	 */
	void connect() throws VoitureException;

	/**
	 * Deconnecte la voiture du serveur
	 * 
	 * @throws VoitureException
	 */
	void disconnect() throws VoitureException;

	/**
	 * Envoie une trame vers le serveur
	 * 
	 * @param trame
	 * @throws VoitureException
	 */
	void sendTrame(Trame_I trame) throws VoitureException;

	/**
	 * Ajoute un listener a la voiture
	 * 
	 * @param listener
	 * @return
	 */
	boolean addTrameListener(TrameListener listener);

	/**
	 * Enleve un listener
	 * 
	 * @param listener
	 * @return
	 */
	boolean removeTrameListener(TrameListener listener);

}
