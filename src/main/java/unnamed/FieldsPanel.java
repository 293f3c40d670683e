/*
 * Builds the editing grid for one trame, with a row per field from TrameUtil.getFields: a label
 * with the field's name and type, then a FieldSpinner bound to the same trame, or a plain label
 * for Image fields. Every spinner writes into that one trame object, so edits accumulate there.
 */
package unnamed;

import ch.melletra.freescale.api.image.Image;
import ch.melletra.freescale.api.protocol.Trame_I;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.lang.reflect.Field;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;

public final class FieldsPanel extends JPanel
{

	private Trame_I trame;

	public FieldsPanel(final Trame_I trame)
	{
		this.trame = trame;
		this.buildFields();
	}

	private void buildFields()
	{

		try
		{
			// A trame class with no fields gets a single centered "No fields" label instead of the
			// grid.
			if (TrameUtil.getFields(this.trame.getClass()).length == 0)
			{
				this.setLayout(new BorderLayout());
				this.add(new JLabel("No fields"), BorderLayout.CENTER);
			}
			else
			{
				// Zero rows lets the grid grow with the fields: two columns, label then editor,
				// with 5 pixels between rows.
				final GridLayout layout = new GridLayout(0, 2, 0, 5);
				this.setLayout(layout);

				for (final Field f : TrameUtil.getFields(this.trame.getClass()))
				{
					final JLabel label = new JLabel(f.getName() + " ("
							+ f.getType().getSimpleName() + ")");
					this.add(label);
					if (f.getType() != Image.class)
					{
						final JSpinner spin = new FieldSpinner(f, this.trame);
						this.add(spin);
					}
					else
					{
						final JLabel labelImg = new JLabel("Image can't edited");
						this.add(labelImg);
					}
				}

			}
		}
		catch (final Exception e1)
		{
			// Rows added before an exception stay in the panel; the exception is only printed.
			e1.printStackTrace();
		}
	}

}
