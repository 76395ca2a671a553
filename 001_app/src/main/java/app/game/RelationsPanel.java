/*
 * Rebuilds a panel that lists one player's diplomatic relations: a header with a divider, then a
 * bold heading for each of six stances, followed by one row per related player or a single none
 * row. showRelations makes two passes over the stances, first building a FormLayout row spec, then
 * adding components into those rows, so both passes must produce the same number of rows. The flag
 * cache, profiles and director must be set before a non-null player with relations is shown.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class RelationsPanel extends JPanel {
	
	// resources
	private ImageCache flagResource;
	/**
	 * Looked up by account to find the ruler's gender; when no entry is found, the ruler title
	 * cell is left blank.
	 */
	private EntryList profiles; 
	private GameLoop director;
	
	public RelationsPanel() {
		this.setOpaque(false);
	}
	
	public void setDirector(GameLoop director) {
		this.director = director;
	}
	
	/**
	 * Always clears the panel first; with a null player the panel stays empty and keeps its
	 * previous layout.
	 */
	public void showRelations(Player last) {
		// clear
		this.removeAll();
		
		// show all relations of this empire
		if (last != null) {
			// what relations exist?
			final DiplomaticStance stances[] = new DiplomaticStance[] {
					DiplomaticStance.VASSAL_MASTER,
					DiplomaticStance.VASSAL_SLAVE,
					DiplomaticStance.ALLIANCE,
					DiplomaticStance.AT_PEACE,
					DiplomaticStance.AT_WAR,
					DiplomaticStance.CEASE_FIRE,
			};
			// Indexed in step with stances, so both arrays must keep the same order and length.
			final String labels[] = new String[] {
					Messages.get("label.Liege[i18n]: Liege"),
					Messages.get("label.Vassals[i18n]: Vassals"),
					Messages.get("label.Alliances[i18n]: Alliances"),
					Messages.get("label.AtPeace[i18n]: At Peace"),
					Messages.get("label.AtWar[i18n]: At War"),
					Messages.get("label.CeaseFires[i18n]: Cease Fires"),
			};
			
			// screen layout
			String rows = "pref, 4px, ";
			// Each heading and each player or none entry takes a pref row plus a gap row, matching
			// the row += 2 steps below; a stance with two players adds "pref, 2px, " and then two
			// "pref, 0px, " pairs.
			for (int r = 0; r < stances.length; r++) {
				final DiplomaticStance stance = stances[r];
				
				// what players are those?
				SlotList players = last.getDiplomacy().getRelationsByType(stance);
				rows += "pref, 2px, ";
				if (players.size() > 0) {
					for (int i = 0; i < players.size(); i++) {
						rows += "pref, 0px, ";
					}
				}
				else {
					rows += "pref, 0px, ";
				}
			}
			// Columns 2, 4, 6 and 8 hold the flag, ruler title, account button and duration, and
			// column 7 grows to take spare width. Row 2 is the header and row 3, the 4px row,
			// holds the divider.
			this.setLayout(new FormLayout(
					"0px, pref, 16px, pref, 2px, 98px, fill:1px:grow, pref, 0px",
					"0px, " + rows + "0px"));
			
			final Color textColor = new Color(0xd0d0d0);
			final Color lineColor = new Color(0x707070);
			
			// header
			JLabel relationsLabel = new JLabel(Messages.get("label.Relations[i18n]: Relations"));
			relationsLabel.setForeground(textColor);
			relationsLabel.setFont(relationsLabel.getFont().deriveFont(Font.BOLD, 14.0f));
			this.add(relationsLabel, CC.xy(2 , 2));
			
			JLabel durationLabel = new JLabel(Messages.get("label.Duration[i18n]: Duration"));
			durationLabel.setForeground(textColor);
			durationLabel.setFont(durationLabel.getFont().deriveFont(Font.BOLD, 14.0f));
			durationLabel.setHorizontalAlignment(JLabel.RIGHT);
			this.add(durationLabel, CC.xy(8 , 2));
			
			// glow
			GlowBorderPanel glow = new GlowBorderPanel(2, lineColor);
			glow.setGlow(false);
			this.add(glow, CC.xyw(2, 3, 7));
			
			// constants for the layout
			final Border flagBorderPlayer = BorderFactory.createEmptyBorder(0, 15, 0, 0);
			
			// create the rows of panels
			int row = 4;
			// Filling starts at row 4; with one liege and no vassals, the liege heading sits at
			// row 4, the liege at row 6, the vassals heading at row 8 and its none entry at row
			// 10.
			for (int r = 0; r < stances.length; r++) {
				// what type is this?
				final DiplomaticStance stance = stances[r];
				
				JLabel typeLabel = new JLabel(labels[r]);
				typeLabel.setForeground(textColor);
				typeLabel.setFont(typeLabel.getFont().deriveFont(Font.BOLD));
				this.add(typeLabel, CC.xy(2, row));
				row += 2;
				
				// what players are those?
				SlotList players = last.getDiplomacy().getRelationsByType(stance);
				if (players.size() > 0) {
					for (int i = 0; i < players.size(); i++) {
						final Player player = (Player) players.get(i);
						final int duration = last.getDiplomacy().getDuration(player);
						
						EmpireLabel empire = new EmpireLabel(); 
						empire.setBorder(flagBorderPlayer);
						empire.setForeground(textColor);
						empire.setFlagResource(this.flagResource);
						empire.setEmpire(player);
						this.add(empire, CC.xy(2, row));
						
						Player2 account = player.getAccount();
						MapSummary mapSummary = this.profiles.findById(account);
						JLabel rulerName = new JLabel((mapSummary != null) ? Messages.get(player.getRulerTitle(mapSummary.getGender())) : "");
						rulerName.setForeground(textColor);
						this.add(rulerName, CC.xy(4, row));
						
						AccountButton accountButton = new AccountButton(account);
						// Account buttons are active only when the director reports the game as
						// neither local nor hosted.
						accountButton.setActive(!(director.isLocal() || director.isHosted()));
						accountButton.setForeground(textColor);
						this.add(accountButton, CC.xy(6, row));
						
						JLabel durationValue = new JLabel(String.valueOf(duration));
						durationValue.setForeground(textColor);
						durationValue.setHorizontalAlignment(JLabel.RIGHT);
						this.add(durationValue, CC.xy(8, row));
						row += 2;
					}
				}
				else {
					JLabel none = new JLabel(Messages.get("label.none[i18n]: none"));
					none.setBorder(flagBorderPlayer);
					none.setForeground(textColor);
					this.add(none, CC.xy(2, row));
					row += 2;
				}
			}
		}
	}

	public void setFlagResource(ImageCache flagResource) {
		this.flagResource = flagResource;
	}

	public void setProfiles(EntryList profiles) {
		this.profiles = profiles;
	}
}
