/*
 * Tests the TrameRegistry singleton. A class registered under app 20, trame 1 is found by that
 * pair. Registering a second class with the same pair, registering a class with a primitive field,
 * and looking up an unregistered trame or app ID each throw VoitureException. A rejected duplicate
 * leaves the first class in place.
 */
package ch.melletra.freescale.api.protocol.decoder.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import ch.melletra.freescale.api.exception.VoitureException;
import ch.melletra.freescale.api.protocol.Trame_I;

import org.junit.Test;

public class TrameRegistryTest
{
	public static class Vitesse implements Trame_I
	{
		public Float vitesse;

		public byte getTrameID() { return 1; }
		public byte getAppID() { return 20; }
	}

	public static class Autre implements Trame_I
	{
		public Short autre;

		public byte getTrameID() { return 1; }
		public byte getAppID() { return 20; }
	}

	/**
	 * Uses int rather than a boxed type like the other trame classes, so registration fails.
	 */
	public static class Primitive implements Trame_I
	{
		public int valeur;

		public byte getTrameID() { return 2; }
		public byte getAppID() { return 20; }
	}

	@Test
	public void registeredClassIsFoundAndInvalidRegistrationsAndLookupsAreRejected() throws VoitureException
	{
		TrameRegistry registry = TrameRegistry.getInstance();
		registry.registry(new Vitesse());
		assertEquals(Vitesse.class, registry.getTrameClass(20, 1));

		try
		{
			registry.registry(new Autre());
			fail("same ID pair");
		}
		catch (VoitureException e)
		{
			assertEquals(Vitesse.class, registry.getTrameClass(20, 1));
		}
		try
		{
			registry.registry(new Primitive());
			fail("primitive field");
		}
		catch (VoitureException e)
		{
		}
		try
		{
			// App 20 is known, but trame 2 is not, because Primitive failed to register.
			registry.getTrameClass(20, 2);
			fail("unknown trame ID");
		}
		catch (VoitureException e)
		{
		}
		try
		{
			registry.getTrameClass(21, 1);
			fail("unknown app ID");
		}
		catch (VoitureException e)
		{
		}
	}
}
