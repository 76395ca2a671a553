/*
 * Animated busy spinner. A background thread advances rotation through steps 0 to 7 every 150 ms
 * and posts a RotationTask to the event queue. paintComponent draws a centred base image with the
 * port image turned by that many eighth turns.
 */
package com.fentador.desktop.view.look;

import app.game.BackgroundPanel4;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

public class SpinnerIndicator extends BackgroundPanel4 implements Runnable {

	private static Logger logger = Logger.getLogger("com.fentador.desktop");

	private static final Image baseImage = ImageFactory.loadImage("jar:conf/image/gui/indicator_base.png");
	private static final Image portImage = ImageFactory.loadImage("jar:conf/image/gui/indicator_port.png");

	private volatile Thread thread;

	private int rotation;

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);

		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

		int baseX = (this.getWidth() - baseImage.getWidth(null)) / 2;
		int baseY = (this.getHeight() - baseImage.getHeight(null)) / 2;
		g2.drawImage(baseImage, baseX, baseY, null);

		AffineTransform transform = g2.getTransform();
		// Rotates about the port image's centre, placed at the base origin; step 3 gives 3 * PI /
		// 4, which is 135 degrees. The saved transform is restored afterwards so that later
		// painting is not rotated.
		g2.rotate(rotation * Math.PI / 4, baseX + portImage.getWidth(null) / 2, baseY + portImage.getHeight(null) / 2);
		g2.drawImage(portImage, baseX, baseY, null);
		g2.setTransform(transform);
	}

	@Override
	public void addNotify() {
		super.addNotify();

		thread = new Thread(this);
		thread.start();
	}

	@Override
	public void removeNotify() {
		// Kill the spinner thread:
		thread = null;

		super.removeNotify();
	}

	@Override
	public void run() {
		// Time-controlled animation: one step every 150 ms.
		long framePeriod = 150000000L;
		long nextFrame = System.nanoTime() + framePeriod;
		Runnable rotator = new RotationTask(this);
		rotation = 0;
		Thread thisThread = Thread.currentThread();
		// The loop ends once thread no longer refers to this thread, either after removeNotify or
		// after a newer addNotify. An interrupted sleep is only logged.
		while (thread == thisThread) {
			rotation = (rotation + 1) % 8;
			SwingUtilities.invokeLater(rotator);

			// Control frame-rate:
			long diff = nextFrame - System.nanoTime();
			long millis = diff / 1000000;
			if (millis > 0) {
		        try {
		        	Thread.sleep(millis);
		        } catch (InterruptedException e) {
		        	logger.log(Level.WARNING, "Sleep error.", e);
		        }
		        nextFrame += framePeriod;
			} else {
				// Adjust time if necessary:
				nextFrame += framePeriod;
		        // After a stall the schedule resets to now instead of catching up with a burst of
		        // back-to-back steps.
		        if (nextFrame < System.nanoTime()) {
		          nextFrame = System.nanoTime();
		        }

			}
		}
	}

}
