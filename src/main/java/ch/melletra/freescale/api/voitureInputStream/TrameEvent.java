/*
 * Carries one trame with the date given at construction and the VoitureMoo that built it;
 * fireTramePerform creates one per trame, stamped at dispatch time, and the same instance goes to
 * every listener.
 */
package ch.melletra.freescale.api.voitureInputStream;

import ch.melletra.freescale.api.protocol.Trame_I;
import ch.melletra.freescale.api.voiture.VoitureMoo;

import java.util.Date;

public class TrameEvent {
	private Trame_I trame;
	private Date receivedDate;
	private VoitureMoo source;
		
	public TrameEvent(Trame_I trame, Date receivedDate, VoitureMoo source) {
		this.trame = trame;
		this.receivedDate = receivedDate;
		this.source = source;
	}
	
	/**
	 * The source part uses the VoitureMoo's own toString.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("TrameEvent [trame=");
		builder.append(trame);
		builder.append(", receivedDate=");
		builder.append(receivedDate);
		builder.append(", source=");
		builder.append(source);
		builder.append("]");
		return builder.toString();
	}

	public Date getReceivedDate() {
		return receivedDate;
	}

	public Trame_I getTrame() {
		return trame;
	}

	public VoitureMoo getSource() {
		return source;
	}


}
