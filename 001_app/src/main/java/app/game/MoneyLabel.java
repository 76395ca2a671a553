/*
 * Shows a gold amount as grouped text with a money icon, in a small style (16px icon, plain 12pt)
 * or a large one (20px icon, bold 16pt). setValue and setAmount both route to setMoney, which
 * updates the stored amount and the text together.
 */
package app.game;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class MoneyLabel extends JLabel {

	public static final Icon smallIcon = new ImageIcon(ImageFactory.loadImage("jar:conf/image/act/icon_money_16x16.png"));
	public static final Icon largeIcon = new ImageIcon(ImageFactory.loadImage("jar:conf/image/act/icon_money_20x20.png"));

	private long money;
	private boolean large;

	public MoneyLabel() {
		this(0);
	}

	public MoneyLabel(long m) {
		this(m, false);
	}

	/**
	 * The tooltip is set only if tooltips are enabled when the label is built; a later change to
	 * that setting does not affect it.
	 */
	public MoneyLabel(long m, boolean l) {
		// init
		setMoney(m);
		setLarge(l);
		// add tooltip
		if (Settings.isTooltipEnabled()) {
			setToolTipText(Messages.lookup("text.MoneyToolTip[i18n]: Gold!"));
		}
	}

	public void setMoney(long money) {
		this.money = money;
		setText(DurationFormat.formatGrouped(money));
	}

	public void setValue(long money) { setMoney(money); }

	public void setAmount(long money) { setMoney(money); }

	public void setLarge(boolean large) {
		this.large = large;
		if (large) {
			setIcon(largeIcon);
			setFont(new Font("SansSerif", Font.BOLD, 16));
		} else {
			setIcon(smallIcon);
			setFont(new Font("SansSerif", Font.PLAIN, 12));
		}
		repaint();
	}
}
