/*
 * Label that shows an economy value next to a fixed icon, with the text in the grouped form from
 * DurationFormat.formatGrouped. The tooltip that cites a maximum of 100000 is set only if tooltips
 * are enabled in Settings when the label is built.
 */
package app.game;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

public class EconomyLabel extends JLabel {

	private static final Icon ICON = new ImageIcon(ImageFactory.loadImage("jar:" + "conf/image/act/economy_icon.png"));

	private int economy;

	public EconomyLabel() {
		this(0);
	}

	public EconomyLabel(int economy) {
		// set icon and economy
		setIcon(ICON);
		setEconomy(economy);

		// set tool tip
		if (Settings.isTooltipEnabled()) {
			setToolTipText(Messages.get("text.EconomyToolTip[i18n]: The economy on the province. The maximum value for the economy is {0}.", 100000));
		}
	}

	public void setEconomy(int economy) {
		this.economy = economy;
		// shorten it using international notation
		setText(DurationFormat.formatGrouped(economy));
	}
}
