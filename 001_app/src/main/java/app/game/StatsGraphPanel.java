/*
 * Shows a points-per-turn history for at most four series inside a black rounded frame. The
 * constructor sets up a GraphPanel with a plain look and passes the given history to updateGraph.
 * updateGraph reads the current turn from the director, builds color, name, turn and points
 * arrays, and hands them to the graph as a PointsHistoryModel. In team play the series follow team
 * slots; otherwise they follow the goal's ranking of entities. When there are more than four, the
 * first three are shown one by one and the fourth sums all the rest.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

public class StatsGraphPanel extends JPanel {

	private GameLoop director;
	private GraphPanel graphPanel;
	private StatisticsHistory stats;

	/**
	 * Without a history the graph starts empty.
	 */
	public StatsGraphPanel() {
		this(null);
	}
	
	public StatsGraphPanel(StatisticsHistory stats) {
		// set opaque
		this.setOpaque(false);

		// setup the layout
        FormLayout layout = new FormLayout(
        		"0px, fill:1px:grow, 0px", 
        		"0px, fill:1px:grow, 0px");
        this.setLayout(layout);
        
        // graph settings
        EmptyView settings = new EmptyView();
        settings.setBackgroundColor(0xFFC0C0C0);
        settings.setPadding(new Margins(20, 20, 12, 20));
        settings.setAxesVisible(false);
        settings.setGridVisible(false);
        settings.setLabelsVisible(false);
        settings.setValuesVisible(false);
        
        // create graph
        graphPanel = new GraphPanel(settings);
        this.add(graphPanel, CC.xy(2, 2));
        
        // update graph
        this.updateGraph(stats);
	}

	public void setDirector(GameLoop director) {
		this.director = director;
	}
	
	/**
	 * A non-null stats needs setDirector to have been called, since director.getTurn() is read;
	 * null clears the graph instead.
	 */
	public void updateGraph(StatisticsHistory stats) {
		this.stats = stats;
		
		// create graph model
		if (stats != null) {
			// read colors
			int[] color = {0xFFFFF200, 0xFFFFBA00, 0xFFE99430, 0xFFE36D54};
			int otherColor = 0xFF707070;
			
			String[] name = {"\u2460", "\u2461", "\u2462", "\u2463"};
			String otherName = "\u25C9";
			
			// get current turn
			GameState2 turn = director.getTurn();
			
			// data stuff
			int[] colorData;
			String[] nameData;
			int[][] turnData;
			double[][] pointsData;
			
			if (turn.getSetup().isTeamPlay()) {
				// get team list
				EntityList teamList = turn.getTeamList();
				
				// set data arrays here
				int dataSize = (teamList.size() > 4) ? 4 : teamList.size();
				// Turns run from the first to the end turn inclusive: a first turn of 3 and an end
				// turn of 7 give 5 columns, for turns 3 to 7. A first turn of 0 or less gives no
				// columns, so every series is empty.
				int turnCount = (stats.getFirstTurn() > 0) ? stats.getEndTurn() - stats.getFirstTurn() + 1 : 0;
				colorData = new int[dataSize];
				nameData = new String[dataSize];
				turnData = new int[dataSize][turnCount];
				pointsData = new double[dataSize][turnCount];

				// now merge the stuff with the colors
				ItemCollection slots = turn.getGoal().getTeamSlots();
				// Example with 6 teams: series 0 to 2 are slots 0 to 2 with their own colors and
				// names, and series 3 sums slots 3, 4 and 5 under otherColor and otherName.
				if (teamList.size() > 4) {
					for (int i = 0; i < dataSize-1; i++) {
						TeamSlot slot = (TeamSlot) slots.get(i);
						
						colorData[i] = color[i];
						nameData[i] = name[i];
						for (int j = 0; j < turnCount; j++) {
							turnData[i][j] = stats.getFirstTurn() + j;
							pointsData[i][j] = stats.getValueAtNode(stats.getFirstTurn() + j, slot.getTeam());
						}
					}
					
					// remaining entries are summed up
					int i = dataSize - 1;
					colorData[i] = otherColor;
					nameData[i] = otherName;
					for (int j = 0; j < turnCount; j++) {
						turnData[i][j] = stats.getFirstTurn() + j;

						double sum = 0;
						// Starts at index 3 and runs to the end of slots, so each team past the
						// first three is counted exactly once per turn.
						for (int k = i; k < slots.size(); k++) {
							TeamSlot slot = (TeamSlot) slots.get(k);
							sum += stats.getValueAtNode(stats.getFirstTurn() + j, slot.getTeam());
						}
						// now we have sum
						pointsData[i][j] = sum;
					}
					
				} else {			
					// With four or fewer teams each slot gets its own series; slots must hold at
					// least teamList.size() entries.
					for (int i = 0; i < dataSize; i++) {
						TeamSlot slot = (TeamSlot) slots.get(i);
						
						colorData[i] = color[i];
						nameData[i] = name[i];
						for (int j = 0; j < turnCount; j++) {
							turnData[i][j] = stats.getFirstTurn() + j;
							pointsData[i][j] = stats.getValueAtNode(stats.getFirstTurn() + j, slot.getTeam());
						}
					}
				}
				
			} else {
				// get entity list
				SlotList provinceList = turn.getEntityList();

				// set data arrays here
				int dataSize = (provinceList.size() > 4) ? 4 : provinceList.size();
				int turnCount = (stats.getFirstTurn() > 0) ? stats.getEndTurn() - stats.getFirstTurn() + 1 : 0;
				colorData = new int[dataSize];
				nameData = new String[dataSize];
				turnData = new int[dataSize][turnCount];
				pointsData = new double[dataSize][turnCount];

				// now merge the stuff with the colors
				FilteredList provinceSlots = turn.getGoal().getRanking();
				// Same split as the team branch, but over the ranking list, with values read per
				// entity through getValueAt.
				if (provinceList.size() > 4) {
					for (int i = 0; i < dataSize-1; i++) {
						EntityHolder slot = (EntityHolder) provinceSlots.get(i);
						
						colorData[i] = color[i];
						nameData[i] = name[i];
						for (int j = 0; j < turnCount; j++) {
							turnData[i][j] = stats.getFirstTurn() + j;
							pointsData[i][j] = stats.getValueAt(stats.getFirstTurn() + j, slot.getEntity());
						}
					}
					
					// remaining entries are summed up
					int i = dataSize - 1;
					colorData[i] = otherColor;
					nameData[i] = otherName;
					for (int j = 0; j < turnCount; j++) {
						turnData[i][j] = stats.getFirstTurn() + j;

						double sum = 0;
						// Sums every ranked entity from index 3 to the end of the ranking for the
						// turn.
						for (int k = i; k < provinceSlots.size(); k++) {
							EntityHolder slot = (EntityHolder) provinceSlots.get(k);
							sum += stats.getValueAt(stats.getFirstTurn() + j, slot.getEntity());
						}
						// now we have sum
						pointsData[i][j] = sum;
					}
					
				} else {			
					for (int i = 0; i < dataSize; i++) {
						EntityHolder slot = (EntityHolder) provinceSlots.get(i);
						
						colorData[i] = color[i];
						nameData[i] = name[i];
						for (int j = 0; j < turnCount; j++) {
							turnData[i][j] = stats.getFirstTurn() + j;
							pointsData[i][j] = stats.getValueAt(stats.getFirstTurn() + j, slot.getEntity());
						}
					}
				}
			}
			
			// Every row of turnData and pointsData has turnCount entries, matching the colorData
			// and nameData lengths.
			PointsHistoryModel model = new PointsHistoryModel(this, colorData, nameData, turnData, pointsData);
			this.graphPanel.setGraph(model);
		} else {
			this.graphPanel.setGraph(null);
		}
	}
	
	@Override
	public void paintComponent(Graphics g) {
		// for antialiasing geometric shapes and text
		((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		// Fills a black rounded rectangle with 20px arcs behind the graph; the panel is not
		// opaque, so the parent shows outside the corners.
		g.setColor(Color.BLACK);
		g.fillRoundRect(0, 0, getWidth(), getHeight(), 20, 20);
	}	

}
