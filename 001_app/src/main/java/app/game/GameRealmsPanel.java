/*
 * A tower menu page with a back button and two tower buttons, then a content area in two columns.
 * The left column holds four standard realm cards that share one forwarding listener, with a hint
 * text below them. The right column holds the tourney and league contest cards, each with its own
 * listener, plus a short text. Clicks on cards reach the desktop through those listeners.
 */
package app.game;

import com.fentador.desktop.TowerMenuPanel;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
* A panel for displaying the game realms.
*/
@SuppressWarnings("serial")
public class GameRealmsPanel extends TowerMenuPanel {
   
   public GameRealmsPanel(MainScreen desktop) {
      super(desktop, Messages.getString("title.GameRealms[i18n]: Game Realms")); // Game Realms
      
      // create tower buttons
      this.createBackButton();

      // The tower buttons appear in the order they are added, each with its label, click handler
      // and tooltip text.
      this.addTowerButton(Messages.getString("label.Clan[i18n]: Clan"), new RefreshListener6(this, desktop), // Clan
                          Messages.getString("text.ClanInfo[i18n]: Open the clan manager.")); // Open the clan manager.
      this.addTowerButton(Messages.getString("label.Standings[i18n]: Standings"), new StandingsOpenListener(this, desktop), // Standings
                          Messages.getString("text.StandingsInfo[i18n]: Display the current game standings.")); // Display the current game standings.
      
      // create the content panel
      JPanel contentPanel = this.getContentPanel();
      // Column 2 grows and takes all spare width for the standard realms, while column 4 is only
      // as wide as the contests panel needs. Row 2 holds both titles and row 4 holds both panels.
      FormLayout contentLayout = new FormLayout(
         // 1     2   3   4     5
         "0px, fill:1px:grow, 5px, pref, 0px", // columns
            // 1    2     3    4    5
         "0px, pref, 2px, fill:1px:grow, 0px" // rows
      );
      contentPanel.setLayout(contentLayout);
      
      // One listener instance is shared by all four standard realm cards, so it must tell them
      // apart through the event it receives.
      ForwardingListener listener = new ForwardingListener(this, desktop);

      // standard realms panel ---------------------------------------
      TextLabel realmsLabel = new TextLabel(Messages.getString("label.StandardRealms[i18n]: Standard Realms")); // Standard Realms
      realmsLabel.setForeground(new Color(0xfffffddb));
      realmsLabel.setOutlined(false);
      realmsLabel.setCentered(true);
      realmsLabel.setFont(realmsLabel.getFont().deriveFont(Font.BOLD, 18.0f));
      realmsLabel.setHorizontalAlignment(SwingConstants.CENTER);
      contentPanel.add(realmsLabel, CC.xy(2, 2));
      
      Color halfTransparentWhite = new Color(0x60ffffff, true);
      
      // This rounded panel is drawn with its own half-transparent white background;
      // setOpaque(false) keeps Swing from painting a square background behind the rounded corners.
      JPanel realmsPanel = new RoundedBackgroundPanel(this, halfTransparentWhite);
      realmsPanel.setOpaque(false);
      realmsPanel.setBorder(new RoundedBorder(new Color(0xffd0d0d0), 3, false));
      // The growing row 2 holds the card row, and row 4 holds the hint text at its preferred
      // height under the cards.
      FormLayout realmsLayout = new FormLayout(
            // 1  2     3
            "3px, fill:1px:grow, 3px",
            // 1   2      3   4    5
            "3px, fill:1px:grow, 2px, pref, 1px"
      );
      realmsPanel.setLayout(realmsLayout);
      contentPanel.add(realmsPanel, CC.xy(2, 4));
      
      // realm room buttons
      JPanel buttonsPanel = new JPanel();
      buttonsPanel.setOpaque(false);
      // No gaps between cards; FlowLayout wraps them onto a new line when the column is narrower
      // than all four.
      buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
      realmsPanel.add(buttonsPanel, CC.xy(2, 2));

      // casual realm
      RealmPanel2 casual = new RealmPanel2(Event.CASUAL);
      casual.addListener(listener);
      buttonsPanel.add(casual);
      
      // mobile realm
      RealmPanel2 mobile = new RealmPanel2(Event.MOBILE);
      mobile.addListener(listener);
      buttonsPanel.add(mobile);
      
      // standard realm
      RealmPanel2 standard = new RealmPanel2(Event.STANDARD);
      standard.addListener(listener);
      buttonsPanel.add(standard);
      
      // clan realm
      RealmPanel2 clan = new RealmPanel2(Event.CLAN);
      clan.addListener(listener);
      buttonsPanel.add(clan);
      
      // info fields
      SimpleHtmlPane realmsInfo = new SimpleHtmlPane();
      realmsInfo.appendHtml("<font face=\"SanSerif\" size=\"12\">" + Messages.getString("text.StandardRealmInfo[i18n]: Click to open and view a realm/room. Please join <b>Casual</b> if this is your first time playing!</font>"));
      realmsInfo.setOpaque(false);
      realmsPanel.add(realmsInfo, CC.xy(2, 4));
      
      // contest realms panel ----------------------------------------
      TextLabel contestsLabel = new TextLabel(Messages.getString("label.Contests[i18n]: Contests")); // Contests
      contestsLabel.setForeground(new Color(0xfffffddb));
      contestsLabel.setOutlined(false);
      contestsLabel.setCentered(true);
      contestsLabel.setFont(contestsLabel.getFont().deriveFont(Font.BOLD, 18.0f));
      contestsLabel.setHorizontalAlignment(SwingConstants.CENTER);
      contentPanel.add(contestsLabel, CC.xy(4, 2));
      
      JPanel contestsPanel = new RoundedPanel2(this, halfTransparentWhite);
      contestsPanel.setOpaque(false);
      contestsPanel.setBorder(new RoundedBorder(new Color(0xffd0d0d0), 3, false));
      // Column 2 is fixed at 136px, which sets the width of the whole contests column. The growing
      // row 5 pushes the info text to the bottom, below the two cards.
      FormLayout contestsLayout = new FormLayout(
            // 1  2     3
            "3px, fill:136px, 3px",
            // 1   2     3    4   5    6
            "3px, pref, 0px, pref, fill:1px:grow, pref, 1px"
      );
      contestsPanel.setLayout(contestsLayout);
      contentPanel.add(contestsPanel, CC.xy(4, 4));
      
      // realm buttons
      RealmPanel2 tourney = new RealmPanel2(Event.TOURNEY);
      // Unlike the standard realms, tourney and league each get their own listener type.
      tourney.addListener(new EventForwarder2(this, desktop));
      contestsPanel.add(tourney, CC.xy(2, 2));
      RealmPanel2 league = new RealmPanel2(Event.LEAGUE);
      league.addListener(new ForwardingHandler(this, desktop));
      contestsPanel.add(league, CC.xy(2, 4));
      
      // contest info field
      SimpleHtmlPane contestsInfo = new SimpleHtmlPane();
      contestsInfo.appendHtml("<font face=\"SanSerif\" size=\"12\">" + Messages.getString("text.ContestRealmInfo[i18n]: Here are the big <b>competitions</b>!</font>"));
      contestsInfo.setOpaque(false);
      contestsPanel.add(contestsInfo, CC.xy(2, 6));
   }
   
}
