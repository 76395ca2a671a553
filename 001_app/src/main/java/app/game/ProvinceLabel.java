/*
 * A label that shows a province name beside a fixed province icon, with a tooltip only when
 * tooltips are enabled.
 */
package app.game;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class ProvinceLabel extends JLabel {
	/**
	 * Static, so the icon is loaded once and shared by every label.
	 */
	private static final Icon provinceIcon = new ImageIcon(com.elvovex.lib.base.gui.swing.image.ImageFactory.loadImage("jar:conf/image/act/province_icon.png"));

	public ProvinceLabel() {
		this("");
	}

	public ProvinceLabel(String provinceName) {
		setIcon(provinceIcon);
		setProvinceName(provinceName);
		// Checked once at construction, so turning tooltips on later does not affect labels that
		// already exist.
		if (Settings.isTooltipEnabled()) {
			setToolTipText(Messages.get("text.ProvinceToolTip[i18n]: Displays the province name."));
		}
	}

	public void setProvinceName(String provinceName) {
		setText(provinceName);
	}

} // ProvinceLabel
