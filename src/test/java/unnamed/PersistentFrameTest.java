package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.awt.Robot;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

import org.junit.Test;

public class PersistentFrameTest
{
	/** A key of its own for each run, so nothing stored before is read back. */
	private final String key = "Memoire" + System.nanoTime();

	/** Waits until the frame's listener has saved these bounds. */
	private static void awaitSaved(PersistentFrame frame, Rectangle bounds) throws Exception
	{
		// Bounds are stored as prefKey + ".x", ".y", ".w" and ".h". This returns after about 100
		// tries even if they never match, and the caller's assert then fails.
		String key = frame.prefKey;
		for (int i = 0; i < 100; i++)
		{
			// Lets pending events, and so the frame's bounds listener, run before reading. Robot
			// needs a display.
			new Robot().waitForIdle();
			Rectangle saved = new Rectangle(PersistentFrame.prefs.getInt(key + ".x", 0), PersistentFrame.prefs.getInt(key + ".y", 0),
					PersistentFrame.prefs.getInt(key + ".w", 0), PersistentFrame.prefs.getInt(key + ".h", 0));
			if (saved.equals(bounds))
				return;
			Thread.sleep(20);
		}
	}

	@Test
	public void frameComesBackWhereItWasLeft() throws Exception
	{
		PersistentFrame frame = new PersistentFrame(new JPanel(), this.key, 1);
		Rectangle bounds = new Rectangle(120, 130, 420, 310);
		// without a window manager, a move before the frame is first shown can be lost
		awaitSaved(frame, frame.getBounds());
		frame.setBounds(bounds);
		awaitSaved(frame, bounds);
		frame.dispose();

		// A frame built with the same key takes its bounds from what was saved.
		PersistentFrame again = new PersistentFrame(new JPanel(), this.key, 1);
		assertEquals(bounds, again.getBounds());
		again.dispose();
	}

	@Test
	public void splitPaneGetsBackItsDividerLocation()
	{
		// Setting the divider saves it under the key, and a new pane with the same key reads 137
		// back.
		new DividerSplitPane(this.key, JSplitPane.HORIZONTAL_SPLIT, new JPanel(), new JPanel()).setDividerLocation(137);
		assertEquals(137, new DividerSplitPane(this.key, JSplitPane.HORIZONTAL_SPLIT, new JPanel(), new JPanel()).getDividerLocation());
	}
}
