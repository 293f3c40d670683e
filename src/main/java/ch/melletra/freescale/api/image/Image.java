/*
 * One image stored as an int array whose length comes from ImageSize when the image is built.
 * setPixels keeps the caller's array as given.
 */
package ch.melletra.freescale.api.image;

import java.util.Arrays;

public class Image
{
	private int[] pixels;

	public Image()
	{
		this.pixels = new int[ImageSize.getInstance().getSize()];
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("Image [pixels=");
		builder.append(Arrays.toString(this.pixels));
		builder.append("]");
		return builder.toString();
	}

	public void setPixels(int[] pixels)
	{
		this.pixels = pixels;
	}

	public void setPixel(int position, int pixel)
	{
		// Keeps only the low 8 bits, so 300 is stored as 44 and -1 as 255.
		this.pixels[position] = pixel & 0xFF;
	}

	public int[] getPixels()
	{
		return pixels;
	}

	public int getPixel(int position)
	{
		return pixels[position];
	}
}
