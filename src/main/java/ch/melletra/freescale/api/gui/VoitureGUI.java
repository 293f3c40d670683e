/*
 * Builds the desktop interface for a fixed set of sample trames. It registers each trame's class
 * in the shared TrameRegistry, creates a VoitureMoo and connects it, and then builds two lists of
 * frames bound to that car: presenter frames for every trame class and editor frames for the
 * sendable ones. Registration runs first, so a bad or duplicate trame throws before any connection
 * is opened.
 */
package ch.melletra.freescale.api.gui;

import ch.melletra.freescale.api.exception.VoitureException;
import ch.melletra.freescale.api.gui.sender.annotation.SendableTrame;
import ch.melletra.freescale.api.protocol.Trame_I;
import ch.melletra.freescale.api.protocol.decoder.registry.TrameRegistry;
import ch.melletra.freescale.api.voiture.VoitureMoo;
import ch.melletra.freescale.api.voiture.Voiture_I;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import unnamed.ClassDisplayBuilder;
import unnamed.PersistentFrame;
import unnamed.TrameEditorPanel;
import unnamed.WindowContext;

public class VoitureGUI
{

	private Trame_I trames[];
	private int appId;
	private Voiture_I voiture;
	private List<JFrame> listFramePresenter;
	private List<JFrame> listFrameSender;

	/**
	 * The sample trames supply only their classes and IDs. appId is handed to every frame that
	 * gets built.
	 */
	public VoitureGUI(int appId, Trame_I... trames) throws VoitureException
	{
		this.appId = appId;
		this.trames = trames;
		this.registerTrames();
		this.voiture = new VoitureMoo();
		this.voiture.connect();

		this.createPresenters();
		this.createSenders();
	}

	public Voiture_I getVoiture()
	{
		return this.voiture;
	}
	
	public List<JFrame> getListFramePresenter()
	{
		return this.listFramePresenter;
	}
	
	public List<JFrame> getListFrameSender()
	{
		return this.listFrameSender;
	}

	private void registerTrames() throws VoitureException
	{
		for (Trame_I trame : this.trames)
			TrameRegistry.getInstance().registry(trame);
	}

	private void createPresenters() throws VoitureException
	{
		this.listFramePresenter = new ArrayList<JFrame>();

		ClassDisplayBuilder builder;
		for (Trame_I trame : this.trames)
		{
			builder = new ClassDisplayBuilder(trame.getClass(), this.voiture, this.appId);
			builder.buildFrames();
			
			// One trame class can add several presenter frames, or none.
			this.listFramePresenter.addAll(builder.frames);
		}
	}

	private void createSenders() throws VoitureException
	{
		this.listFrameSender = new ArrayList<JFrame>();

		for (Trame_I trame : this.trames)
		{
			WindowContext context = new WindowContext(trame.getClass(), this.voiture, this.appId);
			// The list starts empty, so a class without the annotation adds no sender frame.
			context.frames = new ArrayList<JFrame>();

			// Only trames annotated as sendable get an editor frame
			if (context.trameClass.getAnnotation(SendableTrame.class) != null)
			{
				PersistentFrame frame = new PersistentFrame(new TrameEditorPanel(context.trameClass, context.voiture), context.trameClass.getSimpleName(), context.appId);
				context.frames.add(frame);
			}
			
			this.listFrameSender.addAll(context.frames);
		}
	}
}
