/*
 * Drives VoitureGUI against a ServerSocket that plays the car. Trames written to the accepted
 * socket must appear in every digit display. A value edited in the sender window must arrive back
 * on the same socket as a Commande. Swing state is read and changed only through invokeAndWait,
 * and the helpers poll until the displays match. A second test checks that a gauge on an Image
 * field is refused with a message that names the field.
 */
package ch.melletra.freescale.api.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import ch.melletra.freescale.api.exception.VoitureException;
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
import ch.melletra.freescale.api.voiture.VoitureMoo;

import java.awt.Component;
import java.awt.Container;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import unnamed.DigitPanel;
import unnamed.FieldSpinner;
import unnamed.TrameStreamListener;
import unnamed.TrameStreamReader;
import unnamed.TrameUtil;

public class VoitureGUITest
{
	@DisplayGrid
	@DisplaySplit
	@DisplayDeskop
	public static class Tableau implements Trame_I
	{
		@DisplayDigit
		@DisplayGauge
		@DisplayCurveRelatif
		public Float vitesse;
		@DisplayCurveAbsolute
		@DisplayLevel
		public Short niveau;
		@DisplayImageCurve
		@DisplayImageRoll
		public Image camera;

		public byte getTrameID() { return 1; }
		public byte getAppID() { return 30; }
	}

	@SendableTrame
	public static class Commande implements Trame_I
	{
		public Integer consigne = 0;
		public Byte mode = 0;

		public byte getTrameID() { return 2; }
		public byte getAppID() { return 30; }
	}

	/**
	 * Puts a numeric display on an Image field, which VoitureGUI must reject.
	 */
	@DisplayGrid
	public static class Mauvaise implements Trame_I
	{
		@DisplayGauge
		public Image camera;

		public byte getTrameID() { return 3; }
		public byte getAppID() { return 30; }
	}

	/**
	 * Searches the component tree depth first and collects every component of the given type,
	 * including nested ones. A match that is itself a Container is also searched. Returns the same
	 * list it was given.
	 */
	private static <T extends Component> List<T> find(Container container, Class<T> type, List<T> found)
	{
		for (Component child : container.getComponents())
		{
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				find((Container) child, type, found);
		}
		return found;
	}

	/**
	 * Polls up to 100 times, 50 ms apart (about 5 s), until the first label of every DigitPanel
	 * shows the value with two decimals; for example, 12.5f gives "12.50". The final assert
	 * reports the mismatch if time runs out.
	 */
	private static void awaitDigits(final List<DigitPanel> digits, float value) throws Exception
	{
		final String expected = String.format("%.2f", value);
		// A one-element array lets the anonymous Runnable, which can only capture final locals,
		// write the result.
		final boolean[] shown = new boolean[1];
		for (int i = 0; i < 100 && !shown[0]; i++)
		{
			Thread.sleep(50);
			SwingUtilities.invokeAndWait(new Runnable()
			{
				@Override
				public void run()
				{
					shown[0] = true;
					for (DigitPanel digit : digits)
						shown[0] &= expected.equals(((JLabel) digit.getComponent(0)).getText());
				}
			});
		}
		assertEquals(expected, ((JLabel) digits.get(0).getComponent(0)).getText());
	}

	@Test
	public void windowsShowLiveValuesAndSendTheEditedTrame() throws Exception
	{
		// Port 0 picks any free port. accept blocks until the GUI's car connects, so it has to
		// come after the GUI is built.
		ServerSocket server = new ServerSocket(0);
		// Built before VoitureGUI, as in the example, with the test server's port.
		new VoitureMoo("localhost", server.getLocalPort());
		VoitureGUI gui = new VoitureGUI(30, new Tableau(), new Commande());
		Socket car = server.accept();
		try
		{
			assertEquals(3, gui.getListFramePresenter().size());
			assertEquals(1, gui.getListFrameSender().size());

			List<DigitPanel> digits = new ArrayList<DigitPanel>();
			for (JFrame frame : gui.getListFramePresenter())
				find(frame.getContentPane(), DigitPanel.class, digits);
			assertEquals(3, digits.size());
			for (float value : new float[] { 12.5f, 7.25f })
			{
				Tableau trame = new Tableau();
				trame.vitesse = value;
				// The short cast truncates, so 7.25f gives 7.
				trame.niveau = (short) value;
				trame.camera = new Image();
				car.getOutputStream().write(TrameUtil.encode(trame));
				// Waiting here before the next write keeps the second value from being confused
				// with the first.
				awaitDigits(digits, value);
			}

			final BlockingQueue<Trame_I> sent = new LinkedBlockingQueue<Trame_I>();
			// Decodes what the GUI sends back on the same socket into the queue. It is a daemon
			// thread so it cannot keep the JVM alive after the test.
			Thread reader = new Thread(new TrameStreamReader(car.getInputStream(), new TrameStreamListener()
			{
				@Override
				public void fireTramePerform(Trame_I trame)
				{
					sent.add(trame);
				}
			}));
			reader.setDaemon(true);
			reader.start();
			final Container sender = gui.getListFrameSender().get(0).getContentPane();
			SwingUtilities.invokeAndWait(new Runnable()
			{
				@Override
				public void run()
				{
					// On the event thread, sets the first FieldSpinner found to 42, then clicks
					// the button labelled Send Trame.
					find(sender, FieldSpinner.class, new ArrayList<FieldSpinner>()).get(0).setValue(42);
					for (JButton button : find(sender, JButton.class, new ArrayList<JButton>()))
						if ("Send Trame".equals(button.getText()))
							button.doClick();
				}
			});
			// Waits at most 5 s. On a timeout, poll returns null and the next line fails.
			Commande received = (Commande) sent.poll(5, TimeUnit.SECONDS);
			assertEquals(Integer.valueOf(42), received.consigne);
		}
		finally
		{
			// Disposes every window and disconnects the car before closing the sockets.
			for (JFrame frame : gui.getListFramePresenter())
				frame.dispose();
			for (JFrame frame : gui.getListFrameSender())
				frame.dispose();
			gui.getVoiture().disconnect();
			car.close();
			server.close();
		}
	}

	@Test
	public void displayOnAFieldOfTheWrongTypeIsRejected() throws Exception
	{
		ServerSocket server = new ServerSocket(0);
		new VoitureMoo("localhost", server.getLocalPort());
		try
		{
			// No accept is needed, since construction is expected to fail on the field check.
			new VoitureGUI(30, new Mauvaise());
			fail();
		}
		catch (VoitureException e)
		{
			// The message names the offending field.
			assertEquals("camera is not a number", e.getMessage());
		}
		finally
		{
			server.close();
		}
	}
}
