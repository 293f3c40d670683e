package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class PersistentFrameTest
{
	/** A key of its own for each run, so nothing stored before is read back. */
	private final String key = "Memoire" + System.nanoTime();

	private static void flush() throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable()
		{
			@Override
			public void run()
			{
			}
		});
	}

	@Test
	public void frameComesBackWhereItWasLeft() throws Exception
	{
		PersistentFrame frame = new PersistentFrame(new JPanel(), this.key, 1);
		Rectangle bounds = new Rectangle(120, 130, 420, 310);
		frame.setBounds(bounds);
		for (int i = 0; i < 50 && PersistentFrame.prefs.getInt(frame.prefKey + ".h", 0) != 310; i++)
		{
			flush();
			Thread.sleep(20);
		}
		frame.dispose();

		PersistentFrame again = new PersistentFrame(new JPanel(), this.key, 1);
		assertEquals(bounds, again.getBounds());
		again.dispose();
	}

	@Test
	public void splitPaneGetsBackItsDividerLocation()
	{
		new DividerSplitPane(this.key, JSplitPane.HORIZONTAL_SPLIT, new JPanel(), new JPanel()).setDividerLocation(137);
		assertEquals(137, new DividerSplitPane(this.key, JSplitPane.HORIZONTAL_SPLIT, new JPanel(), new JPanel()).getDividerLocation());
	}
}
