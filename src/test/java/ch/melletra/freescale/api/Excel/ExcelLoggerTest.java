/*
 * Tests the spreadsheet logger end to end. Two encoded Moteur trames are replayed through a
 * TrameStreamReader into a VoitureMoo that has the logger attached. The saved workbook is then
 * read back with jxl to check its sheet name, headers and values. A second test expects
 * VoitureException when saving into a folder that does not exist.
 */
package ch.melletra.freescale.api.Excel;

import static org.junit.Assert.assertEquals;

import ch.melletra.freescale.api.exception.VoitureException;
import ch.melletra.freescale.api.protocol.Trame_I;
import ch.melletra.freescale.api.protocol.decoder.registry.TrameRegistry;
import ch.melletra.freescale.api.voiture.VoitureMoo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.TrameStreamReader;
import unnamed.TrameUtil;

public class ExcelLoggerTest
{
	public static class Moteur implements Trame_I
	{
		public Float vitesse;
		public Integer tours;

		public byte getTrameID() { return 1; }
		public byte getAppID() { return 40; }
	}

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void savesOneRowPerReceivedTrameInASheetNamedAfterTheClass() throws Exception
	{
		// Registering Moteur first lets the reader decode app 40, trame 1 back into this class.
		TrameRegistry.getInstance().registry(new Moteur());
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		for (int i = 1; i <= 2; i++)
		{
			Moteur trame = new Moteur();
			trame.vitesse = i * 1.5f;
			trame.tours = i * 100;
			stream.write(TrameUtil.encode(trame));
		}
		// Never connected here; it only serves as the reader's TrameStreamListener, which forwards
		// trames to the logger.
		VoitureMoo voiture = new VoitureMoo("localhost", 5001);
		ExcelLogger logger = new ExcelLogger();
		voiture.addTrameListener(logger);
		// run() is called on this thread, so reading has finished before save.
		new TrameStreamReader(new ByteArrayInputStream(stream.toByteArray()), voiture).run();

		File file = new File(this.folder.getRoot(), "log.xls");
		logger.save(file.getPath());

		Workbook workbook = Workbook.getWorkbook(file);
		assertEquals(1, workbook.getNumberOfSheets());
		Sheet sheet = workbook.getSheet(0);
		assertEquals("Moteur", sheet.getName());
		// Field names form a header on row 1, starting at column 2, in declaration order.
		assertEquals("vitesse", sheet.getCell(2, 1).getContents());
		assertEquals("tours", sheet.getCell(3, 1).getContents());
		// Four rows: rows 0 and 1 come before the data, then one row per trame. i=1 gives 1.5 and
		// 100, and i=2 gives 3.0 and 200.
		assertEquals(4, sheet.getRows());
		assertEquals(1.5, ((NumberCell) sheet.getCell(2, 2)).getValue(), 0);
		assertEquals(100, ((NumberCell) sheet.getCell(3, 2)).getValue(), 0);
		assertEquals(3.0, ((NumberCell) sheet.getCell(2, 3)).getValue(), 0);
		assertEquals(200, ((NumberCell) sheet.getCell(3, 3)).getValue(), 0);
		workbook.close();
	}

	@Test(expected = VoitureException.class)
	public void savingIntoAMissingFolderFails() throws VoitureException
	{
		new ExcelLogger().save(new File(this.folder.getRoot(), "missing/log.xls").getPath());
	}
}
