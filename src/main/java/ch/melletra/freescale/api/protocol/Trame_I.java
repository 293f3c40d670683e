/*
 * A serializable message, identified by a trame ID inside an app ID.
 */
package ch.melletra.freescale.api.protocol;

import java.io.Serializable;

public interface Trame_I extends Serializable
{
	public byte getTrameID();
	
	public byte getAppID();
}
