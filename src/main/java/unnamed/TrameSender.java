/*
 * Streams trames to one client socket: each pass generates a trame, encodes it with
 * TrameUtil.encode, writes it to the socket's output stream and then sleeps for the interval. The
 * loop ends only when a write fails or the sleeping thread is interrupted.
 */
package unnamed;

import ch.melletra.freescale.api.exception.VoitureException;
import ch.melletra.freescale.api.protocol.Trame_I;
import ch.melletra.freescale.api.serveur.simulateur.generator.TrameGenerator_I;

import java.io.IOException;
import java.net.Socket;

/** Send frames to a client. */
public final class TrameSender implements Runnable {

    private Socket socket;
    private long intervalMs;
    private TrameGenerator_I generator;

    public TrameSender(final Socket socket, long intervalMs, final TrameGenerator_I generator) {
        this.socket = socket;
        this.intervalMs = intervalMs;
        this.generator = generator;
    }

    @Override
    public final void run() {
        while (true) {
            // generate and encode the trame
            final Trame_I trame = generator.generate();
            try {
                // generate output with encoded frame
                socket.getOutputStream().write(TrameUtil.encode(trame));
            }
            // client disconnected
            catch (IOException e) {
                // Any IOException from the write is taken as the client having gone, and the
                // thread stops.
                System.out.println("Client left");
                return;
            }
            // error when send trame
            catch (VoitureException e) {
                // A VoitureException skips only this trame; the loop still sleeps and then
                // continues.
                e.printStackTrace();
            }

            // interval between two msg
            try {
                Thread.sleep(intervalMs);
            } catch (InterruptedException ignored) {
                return;
            }
        }
    }
}
