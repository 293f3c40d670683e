/*
 * Process-wide singleton that maps an app ID, then a trame ID, to a trame class. Decoding code can
 * use it to pick the class for incoming IDs. Registration accepts only classes that TrameUtil
 * reports as encodable. Within one app ID each trame ID can be taken only once. Lookups throw
 * instead of returning null when either ID is unknown.
 */
package ch.melletra.freescale.api.protocol.decoder.registry;

import ch.melletra.freescale.api.exception.VoitureException;
import ch.melletra.freescale.api.protocol.Trame_I;

import java.util.HashMap;
import java.util.Map;

import unnamed.TrameUtil;

public class TrameRegistry
{
	private Map<Integer, Map<Integer, Class<? extends Trame_I>>> trameClasses;

	private static TrameRegistry instance;

	private TrameRegistry()
	{
		this.trameClasses = new HashMap<Integer, Map<Integer, Class<? extends Trame_I>>>();
	}

	/**
	 * Trame IDs are only unique per app. For example, (app 1, trame 5) and (app 2, trame 5) both
	 * register, but a second (1, 5) throws.
	 */
	public synchronized void registry(Class<? extends Trame_I> clazz, int appID, int frameID) throws VoitureException
	{
		if (!TrameUtil.isEncodable(clazz))
			throw new VoitureException("Invalid trame : " + clazz.getSimpleName());

		if (!this.trameClasses.containsKey(appID))
			this.trameClasses.put(appID, new HashMap<Integer, Class<? extends Trame_I>>());

		if (this.trameClasses.get(appID).containsKey(frameID))
			throw new VoitureException("ID adready used : " + frameID);

		this.trameClasses.get(appID).put(frameID, clazz);
	}

	public synchronized void registry(Trame_I trame) throws VoitureException
	{
		// The byte IDs widen with their sign, so 0xFF is stored under key -1. Lookups have to pass
		// the same signed value.
		this.registry(trame.getClass(), trame.getAppID(), trame.getTrameID());
	}

	public synchronized static TrameRegistry getInstance()
	{
		if (TrameRegistry.instance == null)
			TrameRegistry.instance = new TrameRegistry();

		return TrameRegistry.instance;
	}

	public synchronized Class<? extends Trame_I> getTrameClass(int appID, int frameID) throws VoitureException
	{
		if (!this.trameClasses.containsKey(appID))
			throw new VoitureException("App ID doesn't exist : " + appID);

		if (!this.trameClasses.get(appID).containsKey(frameID))
			throw new VoitureException("Trame ID doesn't exist : " + frameID);

		return this.trameClasses.get(appID).get(frameID);
	}
}
