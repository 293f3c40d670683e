/*
 * Pixel count shared by the whole process, 143 by default. It can be changed only before the first
 * getInstance call.
 */
package ch.melletra.freescale.api.image;

import org.junit.Assert;

public class ImageSize
{
	private int size;
	private static ImageSize instance = null;
	private static int defaultSize = 143;

	private ImageSize()
	{
		this.size = defaultSize;
	}

	public int getSize()
	{
		return this.size;
	}

	public synchronized static void init(int size)
	{
		// Fails with an AssertionError once the instance exists, because the size is already fixed
		// at that point.
		Assert.assertTrue(ImageSize.instance == null);

		ImageSize.defaultSize = size;
	}

	public synchronized static ImageSize getInstance()
	{
		if (ImageSize.instance == null)
			ImageSize.instance = new ImageSize();

		return ImageSize.instance;
	}
}
