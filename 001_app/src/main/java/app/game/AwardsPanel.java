/*
 * Shows a player's awards as rows of icons. The constructor creates a placeholder label and three
 * left-aligned flow rows before it calls setTextColor and setRewards, because both of those
 * methods use the labels. setRewards empties the rows and reads the gold count for each award type
 * code. Each row with a count gets its caption plus one icon per unit. The placeholder stays
 * visible only when the list is null or every count is zero.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;
import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class AwardsPanel extends JPanel {
	
	//
	// color settings...
	//
	
	private static final Color backgroundColor = new Color(0xf0f0f0);
	
	//
	// implementation...
	//

	private DataList rewards;
	private Color coloring;
	
	private JLabel noneLabel, championshipLabel, scoreTopLabel, contestLabel;
	private JPanel championshipPanel, scoreTopPanel, contestPanel;
	
	public AwardsPanel() {
		this(null);
	}
	
	public AwardsPanel(DataList rewards) {
		setOpaque(false);
		// One growing column between zero-width edges; rows 2 and 4 take their preferred height,
		// and row 6, used for contests, is fixed at 60 pixels.
		setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, pref, 0px, pref, 0px, fill:60px, 0px"));
		
		noneLabel = new JLabel(Messages.get("label.none[i18n]: none"));
		add(noneLabel, CC.xy(2, 2));
		
		championshipLabel = new JLabel(Messages.get("label.Champion[i18n]: Champion")+": ");
		championshipPanel = new JPanel();
		championshipPanel.setOpaque(false);
		championshipPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		// Shares cell (2,2) with the placeholder; setRewards hides the placeholder whenever any
		// row gets icons, this one included.
		add(championshipPanel, CC.xy(2, 2));
		
		scoreTopLabel = new JLabel(Messages.get("label.TopRated[i18n]: Top Rated")+": ");
		scoreTopPanel = new JPanel();
		scoreTopPanel.setOpaque(false);
		scoreTopPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		add(scoreTopPanel, CC.xy(2, 4));
		
		contestLabel = new JLabel(Messages.get("label.Contests[i18n]: Contests")+": ");
		contestPanel = new JPanel();
		contestPanel.setOpaque(false);
		contestPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		add(contestPanel, CC.xy(2, 6));
		
		setTextColor(backgroundColor);
		setRewards(rewards);
	}
	
	public void setRewards(DataList rewards) {
		this.rewards = rewards;
		noneLabel.setVisible(true);
		// Rows are emptied first so that repeated calls replace icons instead of appending them;
		// the captions go too and come back only for rows that get a count.
		championshipPanel.removeAll(); scoreTopPanel.removeAll(); contestPanel.removeAll();
		
		if (rewards != null) {
			long championships = 0, scoreTop = 0, contest1 = 0, contest2 = 0, contest3 = 0;
			
			// Codes 5 and 6 feed the first two rows and codes 2, 3 and 4 the three contest counts;
			// other codes are ignored, and a repeated code's later count replaces the earlier one.
			for (int i = 0; i < rewards.value(); i++) {
				Holding r = rewards.getItem(i);
				final long type = r.getLocation().getAmount();
				if (type == 5L) {
					championships = r.getGold();
				} else if (type == 6L) {
					scoreTop = r.getGold();
				} else if (type == 2L) {
					contest1 = r.getGold();
				} else if (type == 3L) {
					contest2 = r.getGold();
				} else if (type == 4L) {
					contest3 = r.getGold();
				}
			}
			
			if (championships > 0) {
				noneLabel.setVisible(false);
				
				// One icon is shared by every label in the row, so a count of 3 adds the caption
				// and three trophy labels.
				ImageIcon icon = new ImageIcon(ImageFactory.loadImage("jar:conf/image/gui/award_trophy.png"));
				championshipPanel.add(championshipLabel);
				for (int i = 0; i < championships; i++) {
					championshipPanel.add(new JLabel(icon));
				}
			}
			
			if (scoreTop > 0) {
				noneLabel.setVisible(false);

				ImageIcon icon = new ImageIcon(ImageFactory.loadImage("jar:conf/image/gui/award_trophy.png"));
				scoreTopPanel.add(scoreTopLabel);
				for (int i = 0; i < scoreTop; i++) {
					scoreTopPanel.add(new JLabel(icon));
				}
			}
			
			// A single caption heads all three contest counts, whose icons follow in order 1, 2,
			// 3: counts 1, 0, 2 give the caption, one contest_1 icon and two contest_3 icons.
			if (contest1 > 0 || contest2 > 0 || contest3 > 0) {
				noneLabel.setVisible(false);

				contestPanel.add(contestLabel);
				if (contest1 > 0) {
					ImageIcon icon = new ImageIcon(ImageFactory.loadImage("jar:conf/image/gui/award_contest_1.png"));
					for (int i = 0; i < contest1; i++) {
						contestPanel.add(new JLabel(icon));
					}
				}
				if (contest2 > 0) {
					ImageIcon icon = new ImageIcon(ImageFactory.loadImage("jar:conf/image/gui/award_contest_2.png"));
					for (int i = 0; i < contest2; i++) {
						contestPanel.add(new JLabel(icon));
					}
				}
				if (contest3 > 0) {
					ImageIcon icon = new ImageIcon(ImageFactory.loadImage("jar:conf/image/gui/award_contest_3.png"));
					for (int i = 0; i < contest3; i++) {
						contestPanel.add(new JLabel(icon));
					}
				}
			}
		}
		
		// Needed because children change after the panel may already be showing; without it the
		// old layout and icons stay until some other layout pass.
		validate();
		repaint();		
	}

	public void setTextColor(Color coloring) {
		this.coloring = coloring;
		noneLabel.setForeground(coloring);
		championshipLabel.setForeground(coloring);
		scoreTopLabel.setForeground(coloring);
		contestLabel.setForeground(coloring);
	}
}
