package unnamed;

/**
 * Panel able to show a single numeric value.
 */
public interface ValueDisplay
{
	/**
	 * Display the given value.
	 * 
	 * @param v value
	 */
	public void display(Number v);
}
