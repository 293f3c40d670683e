/*
 * Collects the trame events it receives as a listener and saves them as an Excel workbook through
 * the jxl library. On save, the events are grouped by the runtime class of their trame, and each
 * class gets its own sheet with a header and one row per event. Every method is synchronized on
 * the logger, so events that arrive during a save wait until the file is written. Events build up
 * until clear is called.
 */
package ch.melletra.freescale.api.Excel;

import ch.melletra.freescale.api.exception.VoitureException;
import ch.melletra.freescale.api.protocol.Trame_I;
import ch.melletra.freescale.api.voitureInputStream.TrameEvent;
import ch.melletra.freescale.api.voitureInputStream.TrameListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jxl.Workbook;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import unnamed.TrameUtil;

public class ExcelLogger implements TrameListener
{
	private List<TrameEvent> events;

	public ExcelLogger()
	{
		super();
		this.events = new ArrayList<TrameEvent>();
	}

	public synchronized void clear()
	{
		this.events.clear();
	}

	public synchronized void save(String name) throws VoitureException
	{
		TrameUtil util = new TrameUtil(name, this.events);

		// Group the events by trame class, one sheet per class
		Map<Class<? extends Trame_I>, List<TrameEvent>> map = new HashMap<Class<? extends Trame_I>, List<TrameEvent>>();

		// Events of one class keep their arrival order. For example, A1, B1, A2 gives two lists:
		// [A1, A2] and [B1].
		for (TrameEvent event : util.events)
		{
			if (!map.containsKey(event.getTrame().getClass()))
				map.put(event.getTrame().getClass(), new ArrayList<TrameEvent>());

			map.get(event.getTrame().getClass()).add(event);
		}

		WritableWorkbook printWorkbook;

		try
		{
			printWorkbook = Workbook.createWorkbook(new File(util.name));
		}
		catch (IOException e)
		{
			throw new VoitureException("Impossible to create workbook", e);
		}

		try
		{
			int i = 0;
			// Sheet indexes go 0, 1, 2 in HashMap iteration order, so the order of the sheets does
			// not follow the order in which classes first arrived.
			for (Class<? extends Trame_I> key : map.keySet())
			{
				WritableSheet sheet;

				sheet = printWorkbook.createSheet(key.getSimpleName(), i++);
				TrameUtil.writeHeader(sheet, key);
				TrameUtil.writeRows(sheet, map.get(key));
			}

		}
		catch (Exception e)
		{
			throw new VoitureException("Impossible write Trame", e);
		}

		try
		{
			// Nothing reaches the file until write runs, and write has to come before close.
			printWorkbook.write();
		}
		catch (IOException e)
		{
			throw new VoitureException("Impossible to create workbook", e);
		}

		try
		{
			printWorkbook.close();
		}
		catch (Exception e)
		{
			throw new VoitureException("Impossible to create workbook", e);
		}
	}

	@Override
	public synchronized void tramePerformed(TrameEvent event)
	{
		this.events.add(event);
	}

}
