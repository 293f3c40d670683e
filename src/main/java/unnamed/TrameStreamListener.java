package unnamed;

import ch.melletra.freescale.api.protocol.Trame_I;

/** <b>Listener</b> for trames from the car. */
public interface TrameStreamListener {

    /** <b>Method</b> called when receiving a trame. */
    void fireTramePerform(final Trame_I trame);

}
