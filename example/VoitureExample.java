/*
 * Runs a simulated car on a local port and waits until that port accepts a connection. Then it
 * opens the display and command windows for the Capteurs and Commande trame classes under one app
 * ID. Starting the simulator thread first and looping until a probe connect succeeds means the
 * VoitureMoo and VoitureGUI built afterwards find a server already listening. A spreadsheet logger
 * is registered as a trame listener on the GUI's car, and a shutdown hook writes its rows to a
 * file when the JVM exits.
 */
import ch.melletra.freescale.api.Excel.ExcelLogger;
import ch.melletra.freescale.api.exception.VoitureException;
import ch.melletra.freescale.api.gui.VoitureGUI;
import ch.melletra.freescale.api.gui.presenter.annotation.container.DisplayDeskop;
import ch.melletra.freescale.api.gui.presenter.annotation.container.DisplayGrid;
import ch.melletra.freescale.api.gui.presenter.annotation.container.DisplaySplit;
import ch.melletra.freescale.api.gui.presenter.annotation.jcomponent.DisplayCurveAbsolute;
import ch.melletra.freescale.api.gui.presenter.annotation.jcomponent.DisplayCurveRelatif;
import ch.melletra.freescale.api.gui.presenter.annotation.jcomponent.DisplayDigit;
import ch.melletra.freescale.api.gui.presenter.annotation.jcomponent.DisplayGauge;
import ch.melletra.freescale.api.gui.presenter.annotation.jcomponent.DisplayImageCurve;
import ch.melletra.freescale.api.gui.presenter.annotation.jcomponent.DisplayImageRoll;
import ch.melletra.freescale.api.gui.presenter.annotation.jcomponent.DisplayLevel;
import ch.melletra.freescale.api.gui.sender.annotation.SendableTrame;
import ch.melletra.freescale.api.image.Image;
import ch.melletra.freescale.api.protocol.Trame_I;
import ch.melletra.freescale.api.serveur.simulateur.VoitureSimulateur;
import ch.melletra.freescale.api.serveur.simulateur.generator.SinusTrameGenerator;
import ch.melletra.freescale.api.voiture.VoitureMoo;

import java.io.IOException;
import java.net.Socket;

/**
 * The caller's part: two trame classes, the simulated car on this machine, the windows and an
 * Excel log written when the program ends (closing a window ends it).
 */
public class VoitureExample
{
	/**
	 * Returned by both trame classes' getAppID and passed to VoitureGUI, so all three use the same
	 * app ID.
	 */
	private static final byte APP_ID = 1;

	/**
	 * Shared by the simulator, the connection probe and VoitureMoo, all on localhost.
	 */
	private static final int PORT = 5001;

	/**
	 * VoitureGUITest expects one presenter window per container annotation for a class carrying
	 * these same three.
	 */
	@DisplayGrid
	@DisplaySplit
	@DisplayDeskop
	public static class Capteurs implements Trame_I
	{
		@DisplayDigit(title = "Vitesse")
		@DisplayGauge(title = "Vitesse (jauge)", min = -1000, max = 1000)
		public Float vitesse;

		@DisplayCurveRelatif(title = "Moteur")
		public Integer moteur;

		@DisplayCurveAbsolute(title = "Direction", min = -10000, max = 10000)
		public Short direction;

		@DisplayLevel(title = "Batterie", min = -100, max = 100)
		public Byte batterie;

		@DisplayImageCurve(title = "Camera")
		@DisplayImageRoll(title = "Camera (defilement)")
		public Image camera;

		/**
		 * Trame ID 1 here and 2 in Commande keep the two classes' (app, trame) pairs distinct,
		 * which the registry requires (see TrameRegistryTest).
		 */
		public byte getTrameID() { return 1; }
		public byte getAppID() { return APP_ID; }
	}

	/**
	 * The fields start at zero, unlike Capteurs' null fields, so each has a value before anything
	 * is edited.
	 */
	@SendableTrame
	public static class Commande implements Trame_I
	{
		public Float consigne = 0f;
		public Integer duree = 0;
		public Short angle = 0;
		public Byte mode = 0;

		public byte getTrameID() { return 2; }
		public byte getAppID() { return APP_ID; }
	}

	public static void main(String[] args) throws Exception
	{
		// The car's stand-in, serving sine trames every 100 ms
		new Thread(new VoitureSimulateur(PORT, new SinusTrameGenerator(new Capteurs()), 100)).start();
		// Retries every 50 ms with no attempt limit, because the simulator binds its port on its
		// own thread. The probe socket is closed as soon as it connects.
		while (true)
		{
			try
			{
				new Socket("localhost", PORT).close();
				break;
			}
			catch (IOException e)
			{
				Thread.sleep(50);
			}
		}

		// Saves Settings/SettingsConnection.txt, which the VoitureMoo of VoitureGUI reads
		new VoitureMoo("localhost", PORT);
		// Builds the windows for one app ID from a sample instance of each trame class.
		VoitureGUI gui = new VoitureGUI(APP_ID, new Capteurs(), new Commande());

		final ExcelLogger logger = new ExcelLogger();
		gui.getVoiture().addTrameListener(logger);
		// main returns right after this. The program keeps running on the GUI and simulator
		// threads, and this hook writes the file when the JVM shuts down.
		Runtime.getRuntime().addShutdownHook(new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					logger.save("VoitureExample.xls");
				}
				catch (VoitureException e)
				{
					// A failed save is only printed; the shutdown continues.
					e.printStackTrace();
				}
			}
		});
	}
}
