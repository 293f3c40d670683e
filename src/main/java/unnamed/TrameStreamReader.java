package unnamed;

import ch.melletra.freescale.api.exception.VoitureException;
import ch.melletra.freescale.api.protocol.Trame_I;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Converter from bytes to trames. */
public final class TrameStreamReader implements Runnable {

    private InputStream input;
    private TrameStreamListener listener;
    private ByteArrayOutputStream buffer;
    private boolean inFrame;

    public TrameStreamReader(InputStream input, TrameStreamListener listener) {
        this.input = input;
        this.listener = listener;
        this.buffer = new ByteArrayOutputStream();
        this.inFrame = false;
    }

    @Override
    public final void run() {
        int b = 0;
        // A read error is treated like the end of the stream, so the loop stops.
        while (b != -1) {

            try {
                b = input.read();
            } catch (IOException e) {
                b = -1;
            }

            // start byte => incoming frame, the bytes of an unfinished one are dropped
            if (b == 1) {
                inFrame = true;
                buffer.reset();
            }

            // Bytes outside a frame are dropped.
            if (inFrame)
                buffer.write(b);

            // end byte : create the trame and call listener
            if (b == 0) {
                inFrame = false;

                try {
                    // decode : throws voiture exception in case of a decoding problem
                    TrameDecoder decoder = new TrameDecoder(buffer.toByteArray());
                    // The buffer is reset for every end byte, before decoding, so the bytes of a
                    // frame that fails to decode are not prepended to the next frame.
                    buffer.reset();
                    // Trames that fail the checksum or the end byte are not delivered.
                    if (!decoder.decode())
                        continue;
                    // get the trame
                    Trame_I trame = decoder.getTrame();

                    listener.fireTramePerform(trame);
                } catch (VoitureException e) {
                    System.err.println(e.getMessage());
                    e.printStackTrace();
                }
            }
        }

        try {
            buffer.close();
        } catch (IOException ignored) {}
    }
}
