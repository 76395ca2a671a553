/*
 * Overlay showing end-of-game standings: a scrolling empire list on the left and, on the right, a
 * goal panel above one shared cell. That cell holds either a podium naming the winners or a
 * statistics graph. setDirector must be called before setShown(true), which reads the director's
 * current turn. Members, ratings and flags are passed on to the list as they stand. Hiding clears
 * the list, goal and graph.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Displays the overall scores of the game.
 */
@SuppressWarnings("serial")
public class ResultsScreen extends OverlayPanel {

  static final Color WHITE = new Color(0xffffff);
  static final Color LIGHT_GRAY = new Color(0xe0e0e0);
  static final Color DARK_GRAY = new Color(0x404040);
  static final Color DARKER_GRAY = new Color(0x303030);
  /**
   * The outer director of this whole operation.
   */
  private GameLoop director;
  private ImageCache flagResource;
  private EmpireListPanel standingListPanel;
  private GoalPanel goalPanel;
  private PodiumPanel victoryPanel;
  private StatsGraphPanel statsGraphPanel;
  private ItemList3 members;
  private Scores ratings;

  public ResultsScreen() {
    JPanel panel = getContentPanel();
    // Columns are margin, growing list column, gap, fixed 325-pixel side column, margin. Rows are
    // margin, 165-pixel goal row, gap, growing row, margin. The list spans rows 2 to 4.
    FormLayout layout = new FormLayout("7px, fill:1px:grow, 5px, fill:325px, 7px", // columns
        "7px, fill:165px, 5px, fill:1px:grow, 7px"); // rows
    panel.setLayout(layout);
    standingListPanel = new EmpireListPanel();
    JScrollPane scrollPane = new JScrollPane(standingListPanel);
    scrollPane.setBackground(new Color(0x202020));
    scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    panel.add(scrollPane, CC.xywh(2, 2, 1, 3));
    goalPanel = new GradientPanel(this);
    goalPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    panel.add(goalPanel, CC.xy(4, 2));

    victoryPanel = new PodiumPanel();
    panel.add(victoryPanel, CC.xy(4, 4));

    // Podium and graph are placed in the same cell (4, 4), and setShown makes at most one of them
    // visible.
    statsGraphPanel = new GradientPanel2(this);
    panel.add(statsGraphPanel, CC.xy(4, 4));
  }

  public void setDirector(GameLoop director) {
    this.director = director;
    this.statsGraphPanel.setDirector(director);
  }

  public void setFlagResource(ImageCache flags) {
    this.flagResource = flags;
    this.standingListPanel.setFlagResource(flags);
  }

  public void setMembers(ItemList3 members) {
    this.members = members;
  }

  public void setRatings(Scores ratings) {
    this.ratings = ratings;
  }

  @Override
  public void setShown(boolean shown) {
    super.setShown(shown);
    if (shown) {
      GameState2 state = director.getTurn();

      // Team games name the winning teams, other games the winning slots. Both take the entries of
      // type 1, so several winners are joined, e.g. "A, B".
      if (state.getSetup().isTeamPlay()) {
        standingListPanel.populate(state, members, ratings, false);

        if (state.getGoal().isMet()) {
          // The teams of rank 1 are shown as winners, joined by commas: teams A and B give "A, B".
          EntityList winnerList = state.getGoal().getTeamSlots().getItemsOfType(1);
          String name = "";
          for (int inx = 0; inx < winnerList.size(); inx++) {
            if (inx > 0) {
              name += ", ";
            }
            name += ((Team) winnerList.get(inx)).getName();
          }
          victoryPanel.setVictorText(name);
          victoryPanel.setVisible(true);
          // Once a winner exists, the graph is emptied as well as hidden.
          statsGraphPanel.updateGraph(null);
          statsGraphPanel.setVisible(false);
        } else {
          StatisticsHistory history = state.getStats();
          statsGraphPanel.updateGraph(history);
          statsGraphPanel.setVisible(true);
          victoryPanel.setVisible(false);
        }
      } else {
        standingListPanel.populate(state, members, ratings, false);

        if (state.getGoal().isMet()) {
          SlotList winnerList = state.getGoal().getRanking().filterByType(1);
          String name = "";
          for (int inx = 0; inx < winnerList.size(); inx++) {
            if (inx > 0) {
              name += ", ";
            }
            // A slot with an account shows the account's display name; otherwise the slot's own
            // name is used.
            if (winnerList.get(inx).getAccount() != null) {
              name += winnerList.get(inx).getAccount().getDisplayName();
            } else {
              name += winnerList.get(inx).getName();
            }
          }
          victoryPanel.setVictorText(name);
          victoryPanel.setVisible(true);
          statsGraphPanel.updateGraph(null);
          statsGraphPanel.setVisible(false);
        } else {
          StatisticsHistory history = state.getStats();
          statsGraphPanel.updateGraph(history);
          statsGraphPanel.setVisible(true);
          victoryPanel.setVisible(false);
        }
      }
      goalPanel.setGoal(state.getGoal());
    } else {
      // Hiding resets every child, so a later show repopulates from the current turn.
      standingListPanel.clear();

      goalPanel.setGoal(null);
      statsGraphPanel.updateGraph(null);
      statsGraphPanel.setVisible(false);
      victoryPanel.setVisible(false);
    }
    repaint();
  }

  @Override
  protected void layoutContent(JPanel content) {
    int width = getWidth();
    int height = getHeight();
    // Content is fixed at 700 pixels wide and as tall as the panel minus 90, capped at 550, then
    // centered and lifted 10 pixels. An 800x600 panel gives height 510 at x=50, y=35.
    int w = 700;
    int h = height - 90;
    if (h > 550) {
      h = 550;
    }
    content.setLocation((width - w) / 2, (height - h) / 2 - 10);
    content.setSize(w, h);
  }

}
