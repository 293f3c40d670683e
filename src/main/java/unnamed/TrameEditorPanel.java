/*
 * Builds an editor for a new trame of the given class: it instantiates the class, places a
 * FieldsPanel for that trame in a titled scroll pane, and stacks a TrameSendPanel below it. The
 * spinners and the send button share the same trame object, so Send transmits whatever values have
 * been written into it at that moment.
 */
package unnamed;

import ch.melletra.freescale.api.exception.VoitureException;
import ch.melletra.freescale.api.protocol.Trame_I;
import ch.melletra.freescale.api.voiture.Voiture_I;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

/**
 * Edit panel of a Trame.
 */
public final class TrameEditorPanel extends JPanel
{
	private Trame_I trame;

	private Voiture_I voiture;

	private TrameSendPanel sender;

	private FieldsPanel fieldsPanel;

	/**
	 * Constructor
	 * 
	 * @param c Class<? extends Trame_I> TrameClass
	 * @param v Voiture
	 */
	public TrameEditorPanel(final Class<? extends Trame_I> c, final Voiture_I v)
			throws VoitureException
	{
		try
		{
			// The class needs an accessible no-argument constructor; otherwise the failure is
			// wrapped in a VoitureException naming the class.
			this.trame = c.newInstance();
		}
		catch (final Exception e)
		{
			throw new VoitureException("Impossible to use empty constructor of "
					+ c.getName() + ".", e);
		}

		this.voiture = v;

		this.fieldsPanel = new FieldsPanel(this.trame);

		final SpacedPanel scrollComp = new SpacedPanel(this.fieldsPanel, 10);

		final JScrollPane scrollPane = new JScrollPane(scrollComp);
		scrollPane
				.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setBorder(BorderFactory.createTitledBorder("Fields"));
		final SpacedPanel spacedScrollPan = new SpacedPanel(scrollPane, 10);

		this.sender = new TrameSendPanel(this.trame, this.voiture);

		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		this.add(spacedScrollPan);
		this.add(this.sender);
	}

}
