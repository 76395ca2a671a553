/*
 * Fills the panel's whole area with the given Paint on each repaint, without calling the default
 * JPanel painting.
 */
package app.game;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;

import javax.swing.JPanel;

class TabBackgroundPanel2 extends JPanel {

	final Paint tabBackground;
	final MainFrame mainFrame;

	TabBackgroundPanel2(MainFrame m, Paint p) {
		super();
		this.mainFrame = m;
		this.tabBackground = p;
	}

	@Override
	public void paintComponent(Graphics g) {
		Graphics2D gr = (Graphics2D)g;
		gr.setPaint(tabBackground);
		gr.fillRect(0, 0, getWidth(), getHeight());
	}
}
