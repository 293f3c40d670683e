/*
 * Writes a FieldSpinner's new value into its trame field on every spinner change, converting the
 * spinner's Number to the field's boxed type so the reflective set accepts it.
 */
package unnamed;

import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class FieldSpinnerListener implements ChangeListener
{
	
	
	private FieldSpinner owner;
	
	
	FieldSpinnerListener(final FieldSpinner owner)
	{
		this.owner = owner;
	}

	@Override
	public final void stateChanged(final ChangeEvent e)
	{
		final JSpinner spinner = (JSpinner) e.getSource();
		try
		{
			// The model bounds keep byte, short and int values in range, so the narrowing
			// conversions do not wrap; a field of any other type is left untouched.
			if (this.owner.field.getType() == Byte.class)
			{
				this.owner.field.set(this.owner.trame, new Byte(
						((Number) spinner.getValue()).byteValue()));
			}
			else if (this.owner.field.getType() == Short.class)
			{
				this.owner.field.set(this.owner.trame, new Short(
						((Number) spinner.getValue()).shortValue()));
			}
			else if (this.owner.field.getType() == Integer.class)
			{
				this.owner.field.set(this.owner.trame, new Integer(
						((Number) spinner.getValue()).intValue()));
			}
			else if (this.owner.field.getType() == Float.class)
			{
				this.owner.field.set(this.owner.trame, new Float(
						((Number) spinner.getValue()).floatValue()));
			}

		}
		catch (final Exception e1)
		{
			// The failure is only printed and the trame keeps its previous value.
			e1.printStackTrace();
		}
	}

}
