/*
 * Admin tab that shows a bold 12-point title above the admin legend text from Universe, in one
 * grid column with 3px margins.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;

/**
 * First admin tab: the legend of the admin rights an account can hold.
 */
public class OverviewPanel extends BackdropPanel {

	private JLabel titleLabel;
	private JLabel legendLabel;

	public OverviewPanel() {
		setLayout(new FormLayout("3px, fill:1px:grow, 3px", "3px, pref, 5px, pref, 3px"));

		titleLabel = new JLabel(Messages.get("label.AdminRights[i18n]: Admin Rights"));
		titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, 12f));
		add(titleLabel, CC.xy(2, 2));
		legendLabel = new JLabel(Universe.adminLegend);
		add(legendLabel, CC.xy(2, 4));
	}

	/**
	 * Recolours both labels after the base panel applies the colour, so the text follows the
	 * panel's colour scheme.
	 */
	@Override
	public void setColoring(Color color) {
		super.setColoring(color);
		titleLabel.setForeground(color);
		legendLabel.setForeground(color);
	}
}
