/*
 * Panel that fills its whole area with the given Paint instead of calling the superclass painting,
 * so the tab background shows behind its children.
 */
package app.game;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;

import javax.swing.JPanel;

class ChatPanel2 extends JPanel {
	final Paint tabBackground;
	final JoinGamePanel outer;

	ChatPanel2(JoinGamePanel outer, Paint tabBackground) {
		super();
		this.outer = outer;
		this.tabBackground = tabBackground;
	}

	@Override
	public void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;
		g2.setPaint(tabBackground);
		g2.fillRect(0, 0, getWidth(), getHeight());
	}

	
}
