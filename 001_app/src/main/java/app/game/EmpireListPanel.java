/*
 * Fills itself with a ranked results table for one game: a header row, a separator, then one row
 * per entity. In team play each team row is followed by indented rows for its members. Each
 * populate call first removes all children. It then builds a FormLayout whose row spec is counted
 * ahead of time to match the rows it adds, and walks the running row index line1 through that
 * spec. When an account list is given and stats is true, each player gets an extra line with
 * expected rank, win probability, points and rating status, followed by a 1px separator. Rating
 * deltas appear only for rated games whose goal is met.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.elvovex.lib.data.score.control.GlickoRatingUtil;

public class EmpireListPanel extends JPanel 
{
	/**
	 * Handed to every EmpireLabel; stays null until setFlagResource is called.
	 */
	private ImageCache flagResource;
	
	public EmpireListPanel()
	{
		setOpaque(false);
	}
	
	public void setFlagResource(ImageCache flagResource)
	{
		this.flagResource = flagResource;
	}
	
	/**
	 * scores is used only when accountList is non-null and stats is true. state is always read.
	 */
	public void populate(GameState2 state, ItemList3 accountList, Scores scores, boolean stats)
	{
		// clear up any remaining labels
		removeAll();
		
		// colors...
		Color activeColor = new Color(0xd0d0d0);
		Color missingColor = new Color(0x707070);
		
		// check if rating delta should be visible!
		boolean ratingTrend = state.getSetup().isRated() 
				&& state.getGoal().isMet();
		
		// check if it is team play or not!
		if (state.getSetup().isTeamPlay())
		{
			ItemCollection slots = state.getGoal().getTeamSlots();
			// Each team adds a pref row and a 0px gap, and so does each member. With stats, each
			// member also adds a pref row and two 1px rows. For example, one team of two members
			// with stats gives 2 + 2×(2+3) = 12 rows after the 3 header rows.
			String row = "";
			for (int i=0; i<slots.size(); i++)
			{
				row += ", pref, 0px";
				SlotList slot = state.entitiesOfType(((TeamSlot)slots.get(i)).getTeam());
				for (int j=0; j<slot.size(); j++)
				{
					row += ", pref, 0px";
					if (accountList != null && stats) {
						row += ", pref, 1px, 1px"; // has rating & score data!
					}
				}
			}
			
			// Column 2 holds the rank, 4 the empire, 6 the ruler (100px wide), 8 the points.
			// Column 7 grows and pushes the points to the right edge.
			FormLayout layout = new FormLayout(
					"3px, pref, 2px, pref, 5px, 100px, fill:1px:grow, pref, 3px",
					"3px, pref, 4px" + row + ", 3px");
			setLayout(layout);
			
			// entity header:
			{
				JLabel label = new JLabel(Messages.get("label.Entity[i18n]: Empire"));
				label.setFont(label.getFont().deriveFont(Font.BOLD));
				label.setForeground(activeColor);
				this.add(label, CC.xy(4, 2));
			}
			
			// player header:
			{
				JLabel label = new JLabel(Messages.get("label.Ruler[i18n]: Ruler"));
				label.setFont(label.getFont().deriveFont(Font.BOLD));
				label.setForeground(activeColor);
				this.add(label, CC.xy(6, 2));
			}
			
			// points header:
			{
				JLabel label = new JLabel(Messages.get("label.Points[i18n]: Points"));
				label.setHorizontalAlignment(JLabel.RIGHT);
				label.setFont(label.getFont().deriveFont(Font.BOLD));
				label.setForeground(activeColor);
				this.add(label, CC.xy(8, 2));
			}
			
			GlowBorderPanel line = new GlowBorderPanel(2, new Color(0x505050));
			line.setGlow(false);
			this.add(line, CC.xyw(2, 3, 7));
			
			// Rows 1 to 3 are the header and its separator, so the first entity row is 4.
			int line1 = 4;
			for (int i=0; i<slots.size(); i++)
			{
				TeamSlot slot = (TeamSlot)slots.get(i);
				
				int rank = slot.getRank();
				float points = slot.getPoints();
				Team team = slot.getTeam();

				{
					JLabel label = new JLabel(String.valueOf(rank)+".");
					label.setForeground(activeColor);
					label.setHorizontalAlignment(JLabel.RIGHT);
					this.add(label, CC.xy(2, line1));
				}
				
				// team name:
				{
					TeamLabel teamLabel = new TeamLabel();
					teamLabel.setTeam(team);
					teamLabel.setForeground(activeColor);
					this.add(teamLabel, CC.xy(4, line1));
				}
				
				// points:
				{
					JLabel label = new JLabel(DurationFormat.formatPercent(points));
					label.setForeground(activeColor);
					label.setHorizontalAlignment(JLabel.RIGHT);
					this.add(label, CC.xy(8, line1));
				}
				
				// Skips the 0px gap row that follows the team row.
				line1 += 2;
				
				SlotList list = state.entitiesOfType(team);
				for (int j=0; j<list.size(); j++)
				{
					Player entity = (Player)list.get(j);
					Player2 player = entity.getAccount();
					Color color = activeColor;
					
					// check if it is alive or if defeated
					if (!entity.isAlive())
					{
						color = missingColor;
					}

					// empire name:
					{
						EmpireLabel empireLabel = new EmpireLabel();
						// The 20px left border indents members under their team row.
						empireLabel.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));
						empireLabel.setFlagResource(flagResource);
						// The team is already named on the team row above, so the empire label
						// leaves it out.
						empireLabel.setDrawTeam(false);
						empireLabel.setEmpire(entity);
						empireLabel.setForeground(color);
						this.add(empireLabel, CC.xy(4, line1));
					}
					
					// ruler:
					{
						AccountButton rulerLabel = new AccountButton();
						// Ruler buttons are active only when an account list was supplied.
						rulerLabel.setActive(accountList != null);
						rulerLabel.setForeground(color);
						rulerLabel.setAccount(player);
						this.add(rulerLabel, CC.xy(6, line1));
					}
					
					// rating delta:
					if (ratingTrend && player != null)
					{
						// The delta is rounded and signed, e.g. 12.6 shows "[+13]", 0 shows "[0]"
						// and -4.2 shows "[-4]".
						int trend = (int)Math.round(entity.getRatingSeasonChange());
						String trend_string = "[+"+trend+"]";
						if (trend <= 0) {
							trend_string = "["+trend+"]";
						}
						
						JLabel label = new JLabel(trend_string);
						label.setForeground(color);
						label.setHorizontalAlignment(JLabel.RIGHT);
						this.add(label, CC.xy(8, line1));
					}
					
					line1 += 2;
					
					// Uses the three extra rows counted for stats: the line itself, a 1px gap, and
					// the 1px row for the separator at line1+2.
					if (accountList != null && stats)
					{
						// figure out ER (expected rank)
						Slot accountSlot = accountList.findByPlayer(player);
						Score score = scores.findEntry(player);
				
						// show rating stuff we have...
						if (score != null) {
							// draw expected rank and score...
							int er = (int) (10.0 * GlickoRatingUtil.expectedPlacement(score, scores));
							int wp = (int) (100.0 * GlickoRatingUtil.averageWinProbability(score, scores));
							JLabel ratingLabel = new JLabel();
							ratingLabel.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));
							ratingLabel.setText("ER=" + er / 10 + "." + er % 10 + " | " + "WP=" + wp + "%");
							ratingLabel.setForeground(color);
							this.add(ratingLabel, CC.xy(4, line1));
						}
							
						// show the points below his name:
						if (accountSlot != null) {
							PointsLabel pointsLabel = new PointsLabel();
							pointsLabel.setForeground(color);
							pointsLabel.setClan(accountSlot.getOwner());
							this.add(pointsLabel, CC.xy(6, line1));
						}
						
						// Without a stored score, no ER/WP line is drawn, but the status label
						// still gets a rating built from the player.
						if (score == null) {
							// use client score:
							score = GlickoRatingUtil.createRating(player);
						}
						
						StatusLabel status = new StatusLabel();
						status.setForeground(color);
						status.setRating(score);
						this.add(status, CC.xy(8, line1));
						
						GlowBorderPanel line2 = new GlowBorderPanel(1, new Color(0x404040));
						line2.setShadow(false);
						line2.setGlow(false);
						this.add(line2, CC.xyw(2, line1+2, 7));

						// Moves past the stats line, its gap and the separator row, e.g. from 8 to
						// 11.
						line1 += 3;
					}
				}
			}
		}
		else
		{
			// get player slots!
			FilteredList list = state.getGoal().getRanking();
			
			// Each ranked entity adds a pref row and a 1px gap, plus three more rows with stats,
			// matching the steps of line1 below.
			String row = "";
			for (int i=0; i<list.size(); i++)
			{
				row += ", pref, 1px";
				if (accountList != null && stats) {
					row += ", pref, 1px, 1px"; // has rating & score data!
				}
			}
			
			// Same columns as team play but with a wider gap after the empire and a wider right
			// margin.
			FormLayout layout = new FormLayout(
					"3px, pref, 2px, pref, 8px, 100px, fill:1px:grow, pref, 5px",
					"3px, pref, 4px" + row + ", 3px");
			setLayout(layout);
			
			// entity header:
			{
				JLabel label = new JLabel(Messages.get("label.Entity[i18n]: Empire"));
				label.setFont(label.getFont().deriveFont(Font.BOLD));
				label.setForeground(activeColor);
				this.add(label, CC.xy(4, 2));
			}
			
			// player header:
			{
				JLabel label = new JLabel(Messages.get("label.Ruler[i18n]: Ruler"));
				label.setFont(label.getFont().deriveFont(Font.BOLD));
				label.setForeground(activeColor);
				this.add(label, CC.xy(6, 2));
			}
			
			// points header:
			{
				JLabel label = new JLabel(Messages.get("label.Points[i18n]: Points"));
				label.setHorizontalAlignment(JLabel.RIGHT);
				label.setFont(label.getFont().deriveFont(Font.BOLD));
				label.setForeground(activeColor);
				this.add(label, CC.xy(8, 2));
			}
			
			GlowBorderPanel line = new GlowBorderPanel(2, new Color(0x505050));
			line.setShadow(false);
			line.setGlow(false);
			this.add(line, CC.xyw(2, 3, 7));
			
			// Row 4 is the first row after the header and separator.
			int line1 = 4;
			for (int i=0; i<list.size(); i++)
			{
				EntityHolder holder = (EntityHolder)list.get(i);
				Player entity = holder.getEntity();
				Player2 player = entity.getAccount();
				int rank = holder.getRank();
				float points = holder.getPoints();
				Color color = activeColor;
				
				// check if it is alive or if defeated
				if (!entity.isAlive())
				{
					color = missingColor;
				}

				// rank:
				{
					JLabel label = new JLabel(String.valueOf(rank)+".");
					label.setForeground(color);
					label.setHorizontalAlignment(JLabel.RIGHT);
					this.add(label, CC.xy(2, line1));
				}	
				
				// empire name:
				{
					EmpireLabel empireLabel = new EmpireLabel();
					empireLabel.setFlagResource(flagResource);
					empireLabel.setEmpire(entity);
					empireLabel.setForeground(color);
					this.add(empireLabel, CC.xy(4, line1));
				}
				
				// ruler:
				{
					AccountButton rulerLabel = new AccountButton();
					rulerLabel.setActive(accountList != null);
					rulerLabel.setForeground(color);
					rulerLabel.setAccount(player);
					this.add(rulerLabel, CC.xy(6, line1));
				}
				
				// points:
				{
					// Outside team play the delta shares the points cell, e.g. "45% [+13]", rather
					// than a separate row.
					String data = DurationFormat.formatPercent(points);
					if (ratingTrend && player != null)
					{
						int trend = (int)Math.round(entity.getRatingSeasonChange());
						String trend_string = " [+"+trend+"]";
						if (trend <= 0)
						{
							trend_string = " ["+trend+"]";
						}
						data += trend_string; // add rating delta
					}
					
					JLabel label = new JLabel(data);
					label.setForeground(color);
					label.setHorizontalAlignment(JLabel.RIGHT);
					this.add(label, CC.xy(8, line1));
				}
				
				line1 += 2;
				
				if (accountList != null && stats)
				{
					// figure out ER (expected rank)
					Slot accountSlot = accountList.findByPlayer(player);
					Score score = scores.findEntry(player);
			
					// show rating stuff we have...
					if (score != null) {
						// draw expected rank and score...
						int er = (int) (10.0 * GlickoRatingUtil.expectedPlacement(score, scores));
						int wp = (int) (100.0 * GlickoRatingUtil.averageWinProbability(score, scores));
						JLabel ratingLabel = new JLabel();
						ratingLabel.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));
						ratingLabel.setText("ER=" + er / 10 + "." + er % 10 + " | " + "WP=" + wp + "%");
						ratingLabel.setForeground(color);
						this.add(ratingLabel, CC.xy(4, line1));
					}
						
					// show the points below his name:
					if (accountSlot != null) {
						PointsLabel pointsLabel = new PointsLabel();
						pointsLabel.setForeground(color);
						pointsLabel.setClan(accountSlot.getOwner());
						this.add(pointsLabel, CC.xy(6, line1));
					}
					
					if (score == null) {
						// use client score:
						score = GlickoRatingUtil.createRating(player);
					}
					
					StatusLabel status = new StatusLabel();
					status.setForeground(color);
					status.setRating(score);
					this.add(status, CC.xy(8, line1));
					
					GlowBorderPanel line2 = new GlowBorderPanel(1, new Color(0x404040));
					line2.setShadow(false);
					line2.setGlow(false);
					this.add(line2, CC.xyw(2, line1+2, 7));

					// Same three-row stats step as in team play, e.g. from row 6 to row 9.
					line1 += 3;
				}
			}
		}
	}
	
	/**
	 * Clears our panel.
	 */
	public void clear()
	{
		// The FormLayout from the last populate stays in place until the next populate replaces
		// it.
		this.removeAll();
	}
}
