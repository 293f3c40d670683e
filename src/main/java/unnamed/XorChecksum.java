/*
 * Checksum with one byte of state: update XORs each input byte in, then shifts left eight times,
 * XORing 0x4D after any shift that pushes out a set top bit.
 */
package unnamed;

import java.util.zip.Checksum;

public final class XorChecksum implements Checksum
{

	private byte crc;

	public XorChecksum()
	{
		this.reset();
	}

	@Override
	public final void reset()
	{
		this.crc = 0;
	}

	@Override
	public final long getValue()
	{
		return this.crc;
	}

	@Override
	public final void update(final int b)
	{
		// From a fresh state, update(1) gives 0x02, 0x04 and so on up to 0x80 over seven shifts,
		// then 0x4D on the eighth.
		this.crc ^= (byte) b;
		for (int i = 0; i < 8; i++)
		{
			if ((this.crc & 0x80) != 0)
			{
				this.crc = (byte) ((this.crc << 1) ^ 0x4D);
			}
			else
			{
				this.crc <<= 1;
			}
		}
	}

	@Override
	public final void update(final byte[] buf, final int off, final int len)
	{
		for (int i = 0; i < len; i++)
		{
			this.update(buf[i + off]);
		}
	}

}
