/*
 * Tests the trame wire format through TrameUtil.encode, TrameDecoder and TrameStreamReader. A
 * trame with every field type round-trips unchanged, and flipping one payload byte makes decode
 * return false. A missing start byte makes decode throw. The stream reader drops unknown,
 * truncated and corrupted trames and delivers the rest in order. Both trame classes are registered
 * once before any test runs, so decoding can map their app and trame IDs to classes.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ch.melletra.freescale.api.exception.VoitureException;
import ch.melletra.freescale.api.image.Image;
import ch.melletra.freescale.api.image.ImageSize;
import ch.melletra.freescale.api.protocol.Trame_I;
import ch.melletra.freescale.api.protocol.decoder.registry.TrameRegistry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class TrameProtocolTest
{
	public static class Mesure implements Trame_I
	{
		public Float f;
		public Integer i;
		public Short s;
		public Byte b;
		public Image img;

		public byte getTrameID() { return 1; }
		public byte getAppID() { return 10; }
	}

	public static class Valeur implements Trame_I
	{
		public Integer v;

		public byte getTrameID() { return 3; }
		public byte getAppID() { return 10; }
	}

	/** Same app ID, trame ID 2 is never registered. */
	public static class Inconnue implements Trame_I
	{
		public Integer v = 7;

		public byte getTrameID() { return 2; }
		public byte getAppID() { return 10; }
	}

	@BeforeClass
	public static void register() throws VoitureException
	{
		TrameRegistry.getInstance().registry(new Mesure());
		TrameRegistry.getInstance().registry(new Valeur());
	}

	/**
	 * Encodes a Valeur holding v, used to build the stream test's trames.
	 */
	private static byte[] valeur(int v) throws VoitureException
	{
		Valeur trame = new Valeur();
		trame.v = v;
		return TrameUtil.encode(trame);
	}

	@Test
	public void encodedTrameDecodesEqualAndAFlippedByteFailsTheChecksum() throws Exception
	{
		Mesure trame = new Mesure();
		trame.f = 1.5f;
		trame.i = -2;              // bytes 0xFE 0xFF 0xFF 0xFF, all escaped
		trame.s = (short) -3;      // 0xFD 0xFF
		trame.b = (byte) -1;
		trame.img = new Image();
		// One pixel per image position. The values run 250 to 255 and then wrap to 0, so both ends
		// of the byte range appear.
		int[] pixels = new int[ImageSize.getInstance().getSize()];
		for (int p = 0; p < pixels.length; p++)
			pixels[p] = (250 + p) % 256;
		trame.img.setPixels(pixels);

		byte[] encoded = TrameUtil.encode(trame);
		TrameDecoder decoder = new TrameDecoder(encoded);
		// decode returns true for a valid trame, and getTrame then gives the decoded instance.
		assertTrue(decoder.decode());
		Mesure decoded = (Mesure) decoder.getTrame();
		assertEquals(trame.f, decoded.f);
		assertEquals(trame.i, decoded.i);
		assertEquals(trame.s, decoded.s);
		assertEquals(trame.b, decoded.b);
		assertArrayEquals(pixels, decoded.img.getPixels());

		// first payload byte, after the 7 header bytes
		encoded[7] ^= 0x10;
		// A checksum failure makes decode return false rather than throw.
		assertFalse(new TrameDecoder(encoded).decode());
	}

	@Test
	public void aTrameWithoutStartByteIsRejected() throws VoitureException
	{
		byte[] encoded = valeur(100);
		// Overwrites the start byte at index 0.
		encoded[0] = 5;
		try
		{
			new TrameDecoder(encoded).decode();
			fail();
		}
		catch (VoitureException e)
		{
			assertEquals("No start byte", e.getMessage());
		}
	}

	@Test
	public void streamSkipsUnknownAndCorruptedTramesAndKeepsTheOthers() throws Exception
	{
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		stream.write(valeur(100));
		// Inconnue's pair is not registered, so the reader skips it.
		stream.write(TrameUtil.encode(new Inconnue()));
		// a trame cut off before its end byte, then a whole one
		stream.write(valeur(500), 0, 6);
		// 200 must still arrive after the six cut-off bytes of the 500 trame.
		stream.write(valeur(200));
		byte[] corrupted = valeur(400);
		// The same flip as in the round-trip test, so 400 fails its checksum.
		corrupted[7] ^= 0x10;
		stream.write(corrupted);
		stream.write(valeur(300));

		final List<Integer> received = new ArrayList<Integer>();
		new TrameStreamReader(new ByteArrayInputStream(stream.toByteArray()), new TrameStreamListener()
		{
			@Override
			public void fireTramePerform(Trame_I trame)
			{
				received.add(((Valeur) trame).v);
			}
		}).run();

		// Only intact, registered trames arrive, in stream order: 500 was cut, 400 corrupted, and
		// Inconnue is unknown.
		assertEquals(java.util.Arrays.asList(100, 200, 300), received);
	}
}
