/*
 * Button handler that sends the owning TrameSendPanel's trame through its car as it stands at
 * click time; any failure is only printed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SendAction implements ActionListener{

	private TrameSendPanel owner;

	SendAction(final TrameSendPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(final ActionEvent e)
	{
		try
		{
			this.owner.voiture.sendTrame(this.owner.trame);
		}
		catch (final Exception e1)
		{
			e1.printStackTrace();
		}
	}
}
