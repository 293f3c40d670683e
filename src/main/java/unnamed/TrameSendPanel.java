/*
 * Holds the Send Trame button; trame and voiture are package-visible so SendAction can read them
 * when the button is clicked.
 */
package unnamed;

import ch.melletra.freescale.api.protocol.Trame_I;
import ch.melletra.freescale.api.voiture.Voiture_I;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

public final class TrameSendPanel extends JPanel
{

	Trame_I trame;

	Voiture_I voiture;

	private JButton sendButton;

	public TrameSendPanel(final Trame_I t, final Voiture_I v)
	{
		this.trame = t;
		this.voiture = v;

		this.sendButton = new JButton("Send Trame");

		final JPanel butPan = new JPanel();
		// Glue above and below centers the button vertically inside butPan.
		butPan.setLayout(new BoxLayout(butPan, BoxLayout.Y_AXIS));
		butPan.add(Box.createVerticalGlue());
		butPan.add(this.sendButton);
		butPan.add(Box.createVerticalGlue());

		this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		// Horizontal layout, padded with vertical glue.
		this.add(Box.createVerticalGlue());
		this.add(butPan);
		this.add(Box.createVerticalGlue());

		this.sendButton.addActionListener(new SendAction(this));

	}

}
