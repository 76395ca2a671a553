/*
 * Panel painted only as a rounded rectangle of the given title background color over its full
 * size, with corner arcs of 9 pixels.
 */
package app.game;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

class FieldsPanel extends JPanel {
	
	final Color titleBackground;
	final JoinGamePanel owner;
	
	FieldsPanel(JoinGamePanel owner, Color titleBackground) {
		super();
		
		this.owner = owner;
		this.titleBackground = titleBackground;
	}

	@Override
	public void paintComponent(Graphics g) {
		g.setColor(this.titleBackground);
		g.fillRoundRect(0, 0, getWidth(), getHeight(), 9, 9);
	}
	
}
