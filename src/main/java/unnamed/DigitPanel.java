/*
 * Shows a number as large right-aligned text, with decimals and title taken from a DisplayDigit
 * annotation. display only queues a LabelUpdater on the Swing event thread, which reads the
 * package-visible label and format fields.
 */
package unnamed;

import ch.melletra.freescale.api.gui.presenter.annotation.jcomponent.DisplayDigit;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public final class DigitPanel extends JPanel implements ValueDisplay {
	private DisplayDigit digits;

	JLabel label = new JLabel("--------");

	String format;

	public DigitPanel(final DisplayDigit d){
		this.digits = d;

		this.setLayout(new BorderLayout());
		this.add(this.label, BorderLayout.CENTER);
		// Font's second argument is the style, so the label's size is passed as the style and 40 as
		// the size.
		final Font font = new Font(this.label.getFont().getFontName(), this.label.getFont().getSize(), 40);
		this.label.setFont(font);
		this.label.setHorizontalAlignment(SwingConstants.RIGHT);
		// For decimalCount 2 the format is %.2f, so 3.14159 shows as 3.14.
		this.format = "%." + this.digits.decimalCount() + "f";
		this.setName(this.digits.title());
	}


	@Override
	public final void display(Number v){
		SwingUtilities.invokeLater(new LabelUpdater(this, v));
	}
}
