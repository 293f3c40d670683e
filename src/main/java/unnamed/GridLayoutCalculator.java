package unnamed;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/**
 * It calculate the size and position of grid elements.
 */
public final class GridLayoutCalculator {
    /**
     * Number of elements to be placed on the grid.
     */
    private int count;
    /**
     * Dimension of the container in which grid will be done.
     */
    private Dimension screenSize;
    /**
     * Positions (equally sized) of each grid element. A {@link Rectangle} of {@code width} pixels and {@code height} pixels of width and height arranged in the pattern:
     * <blockquote><pre>
     * (0, 0), (width, 0), ..., (width * (columns - 1), 0)
     * (0, height), ..., (..., height)
     * ...
     * (..., height * (rows - 1))
     * (0, height * (rows - 1)), ..., (width * (columns - 1), height * (rows - 1)).</pre></blockquote>
     * The grid is organized beginning by the top left corner and ending by the bottom right.
     * A short last row holds only the remaining elements, each wider, so the list has {@code count} entries.
     */
    public List<Rectangle> rectangles;
    /**
     * Number of columns in the grid.
     */
    public int columns;
    /**
     * Number of rows in the grid.
     */
    public int rows;
    
    /**
     * Constructs a {@link GridLayoutCalculator} that will compute the grid.
     * @param count 
     * @param screenSize
     */
    public GridLayoutCalculator(int count, Dimension screenSize) {
        this.count = count;
        this.screenSize = screenSize;
    }
    
    /**
     * Calculate the number of columns and rows; then determine the rectangle x and y position.
     */
    public final void computeLayout() {
        // The grid is nearly square: for count 5, columns is ceil(sqrt 5) = 3 and rows is ceil(5 /
        // 3) = 2.
        columns = (int) Math.ceil(Math.sqrt(count));
        rows = (int) Math.ceil((float) count / columns);
        this.rectangles = new ArrayList<Rectangle>();
        
        for (int y = 0; y < rows; y++) {
            int cells = columns;
            // A short last row is widened: for count 5 with 3 columns, row 1 holds the 2 remaining
            // cells, each half the width. The list therefore holds count entries.
            if (((y + 1) * columns) > count) {
                cells = count - y * columns;
            }
            for (int x = 0; x < cells; x++) {
                // The x position is computed from the full width before it is cut to int, so
                // rounding errors do not build up across the row. For a width of 1000 and 3
                // columns, x is 0, 333 and 666.
                int left = (int) (x * screenSize.getWidth() / cells);
                int top = (int) (y * screenSize.getHeight() / rows);
                int width = (int) (screenSize.getWidth() / cells);
                int height = (int) (screenSize.getHeight() / rows);
                Rectangle rect = new Rectangle(left, top, width, height);
                rectangles.add(rect);
            }
        }
    }
}
