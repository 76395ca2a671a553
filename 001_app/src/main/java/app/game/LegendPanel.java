/*
 * Builds a static, transparent legend panel: a large title over a GlowBorderPanel divider, then
 * seven rows that each pair an icon loaded through ImageFactory with a translated caption in a
 * shared font and color. Everything is laid out once in the constructor on a JGoodies FormLayout
 * grid, with narrow spacer rows between the content rows.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

public class LegendPanel extends JPanel {

	public LegendPanel() {
		super();
		// Non-opaque, so whatever the parent paints shows through behind the legend.
		super.setOpaque(false);

		// set layout
		this.setLayout(new FormLayout("6px, pref, 4px, fill:1px:grow, 6px", "6px, pref, 6px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, pref, 6px"));

		// colors & font
		Color color = new Color(0xFF606060);
		// Shared by all seven captions; the title gets its own larger 22-point font.
		Font font = new Font("Serif", Font.BOLD, 14);
		
		// title
		JLabel title = new TextLabel(Messages.translate("title.Legend[i18n]: Legend"));
		title.setFont(new Font("Serif", Font.BOLD, 22));
		title.setForeground(new Color(0xFF606060));
		// The title sits in the growing text column 4, row 2; below it icons use column 2 and
		// captions column 4 on the even rows 4 to 16, with the 2px gap rows between them.
		this.add(title, CC.xy(4, 2));
		// The divider spans columns 2 to 4 in the 6px spacer row 3, between the title and the
		// first legend row.
		this.add(new GlowBorderPanel(), CC.xyw(2, 3, 3));
		this.add(new JLabel(new ImageIcon(ImageFactory.loadImage("jar:conf/image/gui/legend_ruler.png"))), CC.xy(2, 4));
		JLabel ruler = new TextLabel(Messages.translate("label.RulerInfo[i18n]: Your King/Queen"));
		ruler.setFont(font);
		ruler.setForeground(color);
		this.add(ruler, CC.xy(4, 4));
		this.add(new JLabel(new ImageIcon(ImageFactory.loadImage("jar:conf/image/gui/legend_town.png"))), CC.xy(2, 6));
		JLabel town = new TextLabel(Messages.translate("label.Town[i18n]: Town"));
		town.setFont(font);
		town.setForeground(color);
		this.add(town, CC.xy(4, 6));
		this.add(new JLabel(new ImageIcon(ImageFactory.loadImage("jar:conf/image/gui/legend_tower.png"))), CC.xy(2, 8));
		JLabel tower = new TextLabel(Messages.translate("label.WatchTower[i18n]: Watch Tower"));
		tower.setFont(font);
		tower.setForeground(color);
		this.add(tower, CC.xy(4, 8));
		this.add(new JLabel(new ImageIcon(ImageFactory.loadImage("jar:conf/image/gui/legend_fortification.png"))), CC.xy(2, 10));
		JLabel fort = new TextLabel(Messages.translate("label.Fortification[i18n]: Fortification"));
		fort.setFont(font);
		fort.setForeground(color);
		this.add(fort, CC.xy(4, 10));
		this.add(new JLabel(new ImageIcon(ImageFactory.loadImage("jar:conf/image/gui/legend_shipping.png"))), CC.xy(2, 12));
		JLabel ship = new TextLabel(Messages.translate("label.ShippingDestination[i18n]: Shipping Destination"));
		ship.setFont(font);
		ship.setForeground(color);
		this.add(ship, CC.xy(4, 12));
		this.add(new JLabel(new ImageIcon(ImageFactory.loadImage("jar:conf/image/gui/legend_money.png"))), CC.xy(2, 14));
		JLabel money = new TextLabel(Messages.translate("label.YourTreasury[i18n]: Your Treasury"));
		money.setFont(font);
		money.setForeground(color);
		this.add(money, CC.xy(4, 14));
		this.add(new JLabel(new ImageIcon(ImageFactory.loadImage("jar:conf/image/gui/legend_moves.png"))), CC.xy(2, 16));
		JLabel move = new TextLabel(Messages.translate("label.ActionPoints[i18n]: Action Points"));
		move.setFont(font);
		move.setForeground(color);
		this.add(move, CC.xy(4, 16));
	}

	
}
