/*
 * Spinner bound to one boxed numeric field of a trame: the constructor reads the field's current
 * value by reflection and builds a model with that value, a step in the field's own boxed type and
 * the type's full range. FieldSpinnerListener then writes each change back into the same trame
 * through the package-visible field and trame.
 */
package unnamed;

import ch.melletra.freescale.api.protocol.Trame_I;

import java.awt.Dimension;
import java.lang.reflect.Field;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public final class FieldSpinner extends JSpinner
{

	Field field;

	Trame_I trame;

	public FieldSpinner(final Field f, final Trame_I t)
	{
		this.field = f;
		this.trame = t;
		this.setPreferredSize(new Dimension(50, 20));

		try
		{

			// Lets private trame fields be read here and written later by the listener.
			this.field.setAccessible(true);

			final Object value = this.field.get(this.trame);
			final SpinnerNumberModel mod = new SpinnerNumberModel();
			if (this.field.getType() == Byte.class)
			{
				mod.setValue((Byte) value);
				mod.setStepSize(new Byte((byte) 1));
				mod.setMaximum(Byte.MAX_VALUE);
				mod.setMinimum(Byte.MIN_VALUE);
			}
			else if (this.field.getType() == Short.class)
			{
				mod.setValue((Short) value);
				mod.setStepSize(new Short((short) 1));
				mod.setMaximum(Short.MAX_VALUE);
				mod.setMinimum(Short.MIN_VALUE);
			}
			else if (this.field.getType() == Integer.class)
			{
				mod.setValue((Integer) value);
				mod.setStepSize(new Integer(1));
				mod.setMaximum(Integer.MAX_VALUE);
				mod.setMinimum(Integer.MIN_VALUE);
			}
			else if (this.field.getType() == Float.class)
			{
				// Float gets a 0.1 step and no lower bound.
				mod.setValue((Float) value);
				mod.setStepSize(new Float(0.1));
				mod.setMaximum(Float.MAX_VALUE);
			}

			// Fields of any other type keep the default model, starting at 0 with step 1 and no
			// bounds.
			this.setModel(mod);

		}
		catch (final Exception e)
		{
			// Any failure, including a null field value rejected by setValue, ends the whole
			// process with status -1.
			System.err
					.println("[JNumberSpinner] : createModel : search value of trame");
			e.printStackTrace();
			System.exit(-1);
		}

		this.addChangeListener(new FieldSpinnerListener(this));
	}
}
