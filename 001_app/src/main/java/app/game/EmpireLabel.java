/*
 * Each setter stores its value and rebuilds icon and text at once, so the setters can be called in
 * any order.
 */
package app.game;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/** An empire's name with its flag and, unless turned off, its team; empty for no empire. */
public class EmpireLabel extends JLabel {

	private ImageCache flagResource;
	private boolean drawTeam = true;
	private Player empire;

	public void setFlagResource(ImageCache flagResource) {
		this.flagResource = flagResource;
		update();
	}

	public void setDrawTeam(boolean drawTeam) {
		this.drawTeam = drawTeam;
		update();
	}

	public void setEmpire(Player empire) {
		this.empire = empire;
		update();
	}

	/**
	 * Same effect as setEmpire.
	 */
	public void setPlayer(Player empire) {
		setEmpire(empire);
	}

	private void update() {
		// The flag is looked up only when both an empire and a flag cache are set.
		Image flag = (empire != null && flagResource != null) ? flagResource.getImage(empire) : null;
		// A width of -1 keeps the flag's aspect ratio while scaling it to 16 pixels high.
		setIcon(flag != null ? new ImageIcon(flag.getScaledInstance(-1, 16, Image.SCALE_SMOOTH)) : null);
		if (empire == null) {
			setText("");
		} else if (drawTeam && empire.getTeam() != null) {
			setText(empire.getName() + " (" + empire.getTeam().getName() + ")");
		} else {
			setText(empire.getName());
		}
	}
}
