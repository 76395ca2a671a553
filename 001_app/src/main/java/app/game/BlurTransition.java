package app.game;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;

/**
 * Transition layer that blurs a captured component and then clears
 * growing circles out of it.
 */
public class BlurTransition implements Layer {

	/**
	 * Reused across captures while the component size stays the same.
	 */
	private BufferedImage buffer = null;
	private long startTime;
	private boolean finished;
	private Point [] centers;

	public BlurTransition() {
		centers = new Point[3];
	}

	/**
	 * Captures a screenshot from a component and blurs it.
	 *
	 * @param source
	 *            the component to capture
	 */
	public void start(Component source) {
		finished = false;
		// Reallocate only when the size changes.
		if (buffer == null || buffer.getWidth() != source.getWidth() || buffer.getHeight() != source.getHeight()) {
			buffer = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_ARGB);
		}
		Graphics g = buffer.getGraphics();
		source.paint(g);
		g.dispose();

		int radius = 3;

		// Set horizontal to false if we are blurring column by column
		// and to true for row by row blurring
		boolean horizontal = false;

		// Create a one-dimensional kernel of radius * 2 + 1 entries
		int size = radius * 2 + 1;
		float[] data = new float[size];

		// Fill the kernel with a Gaussian curve and normalize it
		float sigma = radius / 3.0f;
		float twoSigmaSquare = 2.0f * sigma * sigma;
		float sigmaRoot = (float) Math.sqrt(twoSigmaSquare * Math.PI);
		float total = 0.0f;
		for (int i = -radius; i <= radius; i++) {
			float distance = i * i;
			int index = i + radius;
			data[index] = (float) Math.exp(-distance / twoSigmaSquare) / sigmaRoot;
			total += data[index];
		}
		// Normalizing makes the taps sum to 1, so the blur keeps overall brightness.
		for (int i = 0; i < data.length; i++) {
			data[i] /= total;
		}

		Kernel kernel = null;
		if (horizontal) {
			kernel = new Kernel(size, 1, data);
		} else {
			// Column kernel, because horizontal is fixed to false.
			kernel = new Kernel(1, size, data);
		}
		// EDGE_NO_OP leaves edge pixels that the kernel cannot cover unchanged.
		ConvolveOp convolve = new ConvolveOp(kernel, ConvolveOp.EDGE_NO_OP, null);
		buffer = convolve.filter(buffer, null);
		
		centers[0] = new Point(100, 100);
		centers[1] = new Point(270, 70);
		centers[2] = new Point(200, 300);

		startTime = System.nanoTime();
	}

	@Override
	public void finish() {

	}

	@Override
	public boolean isDone() {
		return finished;
	}

	@Override
	public void step() {
		int max = 2000;

		// Radius doubles every 50 ms: 1 before 50 ms, 2 before 100 ms, and it first exceeds 2000
		// at 550 ms (2048).
		long time = System.nanoTime() - startTime;
		int curve = (int) (time / 1000000L);
		int radius = (int) Math.pow(2, curve / 50);
		if (radius > max) {
			finished = true;
		}

		Graphics2D g2d = (Graphics2D) buffer.getGraphics();
		// A faint tint is laid over the buffer every frame, so it builds up across frames.
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.05f));
		g2d.setColor(new Color(0xA06219));
		g2d.fillRect(0, 0, buffer.getWidth(), buffer.getHeight());
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setColor(Color.GRAY);
		for (int i = 0; i < centers.length; i++) {
			g2d.drawOval(
				centers[i].x - radius,
				centers[i].y - radius,
				radius * 2,
				radius * 2);
		}

		// The Clear composite makes the circles fully transparent, revealing whatever lies beneath
		// the layer.
		g2d.setComposite(AlphaComposite.Clear);
		for (int i = 0; i < centers.length; i++) {
			g2d.fillOval(
				centers[i].x - radius,
				centers[i].y - radius,
				radius * 2,
				radius * 2);
		}
		g2d.dispose();
	}

	@Override
	public void paint(Graphics g) {
		BufferedImage img = this.buffer;
		if (img != null) {
			g.drawImage(img, 0, 0, null);
		}
	}
}
