/*
 * Generates trames by reflection, writing sine-derived values into the one trame object given at
 * construction and returning that same object from every generate call. Each call uses frameCount
 * as the time phase and adds j*frequence for the field at position j, so the fields of one trame
 * are offset from each other. frameCount then advances, even when reflection failed part way and
 * the trame is only partly filled.
 */
package ch.melletra.freescale.api.serveur.simulateur.generator;

import ch.melletra.freescale.api.image.Image;
import ch.melletra.freescale.api.image.ImageSize;
import ch.melletra.freescale.api.protocol.Trame_I;

import java.lang.reflect.Field;

import unnamed.TrameUtil;

public class SinusTrameGenerator implements TrameGenerator_I{
	private Trame_I trame;
	private double frequence;
	private int frameCount;
	
	public SinusTrameGenerator(Trame_I trame, double frequence) {
		this.frequence= frequence;
		this.trame=trame;
	}
	public SinusTrameGenerator(Trame_I trame) {
		this(trame,1d);
	}

	@Override
	public Trame_I generate() {
		int j=0;
		try {
			for(Field f : TrameUtil.getFields(trame.getClass()) ){
				// For example frameCount=5, j=0 gives sin(1.0) ≈ 0.84, so a Float field gets about 841.
				double a = Math.sin(frameCount/5f + j*frequence);
				if(f.getType()==Float.class) {
					f.set(trame,new Float(1000*a));
				} else if(f.getType()==Integer.class) {
					f.set(trame,new Integer((int)(1000000 * a)));
				} else if(f.getType()==Short.class) {
					f.set(trame,new Short((short) (10000 * a)));
				} else if(f.getType()==Byte.class){
					f.set(trame,new Byte((byte) (100 * a)));
				} else if(f.getType()==Image.class){
					f.set(trame,createImage());
				}
				// j counts every field, including ones of unhandled types, so a field's phase
				// depends only on its position.
				j++;
			}

		} catch (Exception e) {
			System.err.println("Reflection tool error");
			e.printStackTrace();
		} 
		frameCount++;
		return trame;
	}

	private Image createImage(){
		Image img = new Image();
		for(int i=0;i<ImageSize.getInstance().getSize();i++){
			// Pixels range from 27 to 227; with frameCount 0, pixel 0 gets 127 and pixel 10 about
			// 211.
			img.setPixel(i, (int) (127f + 100f * Math.sin((frameCount+i)/10f)));
		}
		
		return img;
	}

}
