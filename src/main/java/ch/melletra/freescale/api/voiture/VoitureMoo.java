/*
 * Client side of a car connection: it keeps a server host and port, taken from a properties file
 * under the working directory or from constructor arguments, and writes them back to that file.
 * connect opens a socket and starts a TrameStreamReader thread on its input stream, passing itself
 * as the reader's listener. fireTramePerform wraps each trame in a TrameEvent stamped with the
 * current date and hands it to every registered TrameListener. sendTrame encodes with TrameUtil
 * and writes to the same socket, so connect must succeed before sendTrame or disconnect.
 */
package ch.melletra.freescale.api.voiture;

import ch.melletra.freescale.api.exception.VoitureException;
import ch.melletra.freescale.api.protocol.Trame_I;
import ch.melletra.freescale.api.voitureInputStream.TrameEvent;
import ch.melletra.freescale.api.voitureInputStream.TrameListener;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import unnamed.TrameStreamListener;
import unnamed.TrameStreamReader;
import unnamed.TrameUtil;

/**
 * Classe représentant une voiture
 * 
 *
 */

public class VoitureMoo implements TrameStreamListener,Voiture_I {
	private int port;
	private String host;
	private Socket socket;
	private TrameStreamReader reader;

	private List<TrameListener> listeners;

	/**
	 * Relative path, resolved against the process's working directory, read by the no-argument
	 * constructor and replaced by every saveSettings call.
	 */
	private static final File settingsFile = new File("./Settings/SettingsConnection.txt");
	
	public VoitureMoo() {
		Properties settings = new Properties();
		boolean loaded = true;
		if (settingsFile.exists()){
			try{
				FileInputStream fis = new FileInputStream(settingsFile);
				BufferedInputStream bis = new BufferedInputStream(fis);
				settings.load(bis);
				bis.close();
				fis.close();

			}catch(Exception e){
				loaded = false;
				System.err.println("Impossible de loader les pr\u00e9ferences");
			}
		}

		// Missing keys fall back to port 5001 and a fixed default host; a port value that is not a
		// decimal integer makes Integer.valueOf throw NumberFormatException out of the
		// constructor.
		port = Integer.valueOf(settings.getProperty("Connection.Server.Port", "5001"));
		host = settings.getProperty("Connection.Server.Name", "192.168.1.176");

		// Writes the effective host and port back, so the file is created on first run with the
		// defaults; a file that could not be read is left as it is.
		if (loaded)
			saveSettings();
		listeners = new ArrayList<TrameListener>();
	}

	
	/**
	 * Constructeur
	 * 
	 * @param host
	 * @param port
	 */
	public VoitureMoo(String host, int port) {
		this.host = host;
		this.port = port;
		listeners = new ArrayList<TrameListener>();
		
		// Saves unconditionally, so a later no-argument VoitureMoo starts from this host and port.
		saveSettings();
	}

	@Override
	public void connect() throws VoitureException {
		System.out.println("Try to connect to server "+host+" with port "+port);
		try {
			socket = new Socket(host, port);
			reader = new TrameStreamReader(socket.getInputStream(), this);
			new Thread(reader).start();
		} catch (Exception e) {
			throw new VoitureException("Impossible to connect", e);
		}
	}

	@Override
	public void disconnect() throws VoitureException{
		try {
			socket.close();
		} catch (IOException e) {
			throw new VoitureException("Impossible to disconnect voiture", e);
		}
	}

	@Override
	public void sendTrame(Trame_I trame) throws VoitureException{
		try {
			socket.getOutputStream().write(TrameUtil.encode(trame));
		} catch (IOException e) {
			throw new VoitureException("Impossible to send trame", e);
		}
	}

	@Override
	public synchronized boolean addTrameListener(TrameListener listener) {
		return listeners.add(listener);
	}

	@Override
	public synchronized boolean removeTrameListener(TrameListener listener) {
		return listeners.remove(listener);
	}


	/**
	 * Listeners run one after another on the calling thread while this object's lock is held, so
	 * add and remove wait until dispatch ends; a listener must not add or remove listeners from
	 * tramePerformed, or the ArrayList iterator throws ConcurrentModificationException.
	 */
	@Override
	public synchronized void fireTramePerform(Trame_I trame){

		TrameEvent e = new TrameEvent(trame, new Date(), this);
		for(TrameListener l : listeners){
			l.tramePerformed(e);
		}
	}

	
	/**
	 * Writes only the two connection keys and replaces the whole file; mkdirs creates the
	 * directory on first use, and any failure is printed and otherwise ignored.
	 */
	private void saveSettings(){
		Properties prop = new Properties();
		
		prop.setProperty("Connection.Server.Name", this.host);
		prop.setProperty("Connection.Server.Port", Integer.toString(this.port));

		try{
			settingsFile.getParentFile().mkdirs();
			FileOutputStream fos = new FileOutputStream(settingsFile);
			BufferedOutputStream bos = new BufferedOutputStream(fos);
			prop.store(bos, "Connection");
			bos.close();
			fos.close();
		}catch(Exception e){
			System.err.println("Impossible de sauver les pr\u00e9ferences applicatives");
			return;
		}

	}

}
