/*
 * Serves simulated car data over TCP: run binds a server socket on the given port and accepts
 * clients in an endless loop, starting one TrameSender thread per client with the configured
 * delay. Every client thread gets the same generator instance, so its state advances across all
 * connections.
 */
package ch.melletra.freescale.api.serveur.simulateur;

import ch.melletra.freescale.api.serveur.simulateur.generator.TrameGenerator_I;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import unnamed.TrameSender;

public class VoitureSimulateur implements Runnable{
	private int port;
	private TrameGenerator_I trameGen;
	private int delay;
	
	public VoitureSimulateur(int port, TrameGenerator_I trameGen, int delay) {
		this.port = port;
		this.trameGen = trameGen;
		this.delay = delay;
	}

	@Override
	public void run() {
		ServerSocket server = null;
		try {
			// A bind failure, such as a port already in use, is printed and run returns before
			// accepting anyone.
			server = new ServerSocket(port);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		while(true){
			
			Socket client = null;
			try {
				// An accept failure ends the whole accept loop and frees the port, while threads
				// already started keep running.
				client = server.accept();
			} catch (IOException e) {
				e.printStackTrace();
				try {
					server.close();
				} catch (IOException ignored) {}
				return;

			}
			new Thread(new TrameSender(client, delay, trameGen)).start();
		}

	}
}
