/*
 * Animated spinner overlay sized to its base image. A background thread cycles rotation through
 * eight 45-degree steps every 150 ms and posts a SpinnerTask to the event queue, and
 * paintComponent draws the base at the origin with the rotated port image on top. addNotify starts
 * the thread, and removeNotify clears the volatile field that the loop checks, which ends it.
 */
package com.fentador.desktop.view.look;

import app.game.LoadingOverlay;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

public class SpinnerOverlay extends LoadingOverlay implements Runnable {

	private static Logger logger = Logger.getLogger("com.fentador.desktop");

	private static final Image baseImage = ImageFactory.loadImage("jar:conf/image/gui/indicator_base.png");
	private static final Image portImage = ImageFactory.loadImage("jar:conf/image/gui/indicator_port.png");

	private volatile Thread thread;

	private int rotation;

	public SpinnerOverlay(Component component) {
		super(component);
		// Sizes the overlay to exactly the base image, because painting draws at the origin
		// without offsets.
		this.setSize(new Dimension(baseImage.getWidth(null), baseImage.getHeight(null)));
	}

	@Override
	protected void paintComponent(Graphics g) {
		// Only the two images are drawn, since super.paintComponent is not called.
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

		g2.drawImage(baseImage, 0, 0, null);
		// Rotates the whole graphics context about the port image centre and restores it
		// afterwards. One step is 45 degrees.
		AffineTransform saved = g2.getTransform();
		g2.rotate(rotation * Math.PI / 4, portImage.getWidth(null) / 2, portImage.getHeight(null) / 2);
		g2.drawImage(portImage, 0, 0, null);
		g2.setTransform(saved);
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
		Runnable rotator = new SpinnerTask(this);
		rotation = 0;
		Thread thisThread = Thread.currentThread();
		while (thread == thisThread) {
			rotation = (rotation + 1) % 8;
			SwingUtilities.invokeLater(rotator);

			// Control frame-rate:
			long diff = nextFrame - System.nanoTime();
			// Integer division drops partial milliseconds, so a remaining 0.9 ms counts as due and
			// the step runs without sleeping.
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
		        // If the deadline is still past after advancing, it is reset to now, so a stall
		        // yields one unslept step rather than a burst of catch-up steps.
		        if (nextFrame < System.nanoTime()) {
		          nextFrame = System.nanoTime();
		        }

			}
		}
	}

}
