/*
 * Connects a VoitureMoo to a VoitureSimulateur that runs a SinusTrameGenerator on a free port. Its
 * listeners must receive at least five Capteur trames with more than one distinct vitesse. A
 * second test checks that connect throws VoitureException when nothing is listening.
 */
package ch.melletra.freescale.api.voiture;

import static org.junit.Assert.assertTrue;

import ch.melletra.freescale.api.exception.VoitureException;
import ch.melletra.freescale.api.protocol.Trame_I;
import ch.melletra.freescale.api.protocol.decoder.registry.TrameRegistry;
import ch.melletra.freescale.api.serveur.simulateur.VoitureSimulateur;
import ch.melletra.freescale.api.serveur.simulateur.generator.SinusTrameGenerator;
import ch.melletra.freescale.api.voitureInputStream.TrameEvent;
import ch.melletra.freescale.api.voitureInputStream.TrameListener;

import java.net.ServerSocket;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

public class VoitureMooTest
{
	public static class Capteur implements Trame_I
	{
		public Float vitesse;
		public Short angle;

		public byte getTrameID() { return 1; }
		public byte getAppID() { return 50; }
	}

	/**
	 * Opens and closes a server socket on port 0 to learn a port that was free a moment ago.
	 * Another process could still take it before it is reused.
	 */
	private static int freePort() throws Exception
	{
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		return socket.getLocalPort();
	}

	@Test
	public void receivesChangingTramesFromTheSimulator() throws Exception
	{
		TrameRegistry.getInstance().registry(new Capteur());
		int port = freePort();
		Thread simulateur = new Thread(new VoitureSimulateur(port, new SinusTrameGenerator(new Capteur()), 10));
		simulateur.setDaemon(true);
		simulateur.start();

		VoitureMoo voiture = new VoitureMoo("localhost", port);
		// Copy-on-write because the listener may add values from another thread while this thread
		// reads size.
		final List<Float> values = new CopyOnWriteArrayList<Float>();
		voiture.addTrameListener(new TrameListener()
		{
			@Override
			public void tramePerformed(TrameEvent event)
			{
				values.add(((Capteur) event.getTrame()).vitesse);
			}
		});
		// the simulator binds its port on its own thread
		for (int i = 0;; i++)
		{
			try
			{
				// Up to 51 attempts, 100 ms apart; the failure at i == 50 is rethrown.
				voiture.connect();
				break;
			}
			catch (VoitureException e)
			{
				if (i == 50)
					throw e;
				Thread.sleep(100);
			}
		}
		// Waits up to about 5 s for five values.
		for (int i = 0; i < 100 && values.size() < 5; i++)
			Thread.sleep(50);
		voiture.disconnect();

		assertTrue(values.size() >= 5);
		// More than one distinct value shows that vitesse changes from one trame to the next.
		assertTrue(new HashSet<Float>(values).size() > 1);
	}

	@Test(expected = VoitureException.class)
	public void connectingWhereNothingListensFails() throws Exception
	{
		new VoitureMoo("localhost", freePort()).connect();
	}
}
