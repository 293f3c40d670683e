/*
 * Lays out 5 items in 1000x800. The second row holds only items 3 and 4, at y 400, and each is
 * widened to 500 so the pair fills the full width.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;

import org.junit.Test;

public class GridLayoutCalculatorTest
{
	@Test
	public void shortLastRowIsWidened()
	{
		GridLayoutCalculator calculator = new GridLayoutCalculator(5, new Dimension(1000, 800));
		calculator.computeLayout();

		assertEquals(5, calculator.rectangles.size());
		assertEquals(new Rectangle(0, 400, 500, 400), calculator.rectangles.get(3));
		assertEquals(new Rectangle(500, 400, 500, 400), calculator.rectangles.get(4));
	}
}
