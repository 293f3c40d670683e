package unnamed;

import ch.melletra.freescale.api.protocol.Trame_I;
import ch.melletra.freescale.api.voiture.Voiture_I;

import java.util.List;

import javax.swing.JFrame;

/**
 * Settings shared by a window: frame type, car and app ID.
 */
public final class WindowContext
{
	public Class<? extends Trame_I> trameClass;
	public Voiture_I voiture;
	public int appId;
	/**
	 * Not set by the constructor, so it is null until assigned.
	 */
	public List<JFrame> frames;

	/**
	 * Constructor.
	 * 
	 * @param t Trame class
	 * @param v Voiture
	 * @param a app ID
	 */
	public WindowContext(Class<? extends Trame_I> t, Voiture_I v, int a)
	{
		this.trameClass = t;
		this.voiture = v;
		this.appId = a;
	}

}
