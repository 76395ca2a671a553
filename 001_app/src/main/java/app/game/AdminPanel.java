/*
 * Swing panel that creates six tab panels and shows a spinner while account data loads. The
 * spinner, the error label and the tab pane all occupy one layout cell, so their visibility
 * decides which one shows. showBusy hides the tabs and error label and starts an AccountLoader
 * that is given this panel. setColoring stores a color and passes it to all six tab panels.
 */
package app.game;

import com.fentador.desktop.view.look.SpinnerIndicator;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

public class AdminPanel extends JPanel {
   static Logger log = Logger.getLogger("com.fentador.desktop");
   private static final Color background = new Color(0xFFF0F0F0);

   private Color coloring;
   SpinnerIndicator busyPanel;
   JTabbedPane tabbedPane;
   OverviewPanel overviewTab;
   ManagementPanel adminsTab;
   NewsSubmitPanel newsTab;
   UserAdminPanel userTab;
   GameManagerPanel gameTab;
   LicenseCodePanel cashTab;
   JLabel errorLabel;

   public AdminPanel() {
      super();
      setOpaque(false);
      // One 660 by 440 cell framed by 2px margins and 4px below; every child added here goes into
      // cell (2,2).
      setLayout(new FormLayout("2px, fill:660px, 2px", "2px, fill:440px, 4px"));

      busyPanel = new SpinnerIndicator();
      busyPanel.setBackground(null);
      add(busyPanel, CC.xy(2, 2));

      errorLabel = new JLabel();
      errorLabel.setHorizontalAlignment(SwingConstants.CENTER);
      errorLabel.setVerticalAlignment(SwingConstants.CENTER);
      add(errorLabel, CC.xy(2, 2));

      tabbedPane = new JTabbedPane();
      tabbedPane.setOpaque(false);
      add(tabbedPane, CC.xy(2, 2));

      overviewTab = new OverviewPanel();
      adminsTab = new ManagementPanel();
      newsTab = new NewsSubmitPanel();
      userTab = new UserAdminPanel();
      gameTab = new GameManagerPanel();
      cashTab = new LicenseCodePanel();
      // Must come after all six tabs exist, since setColoring calls each of them.
      setColoring(background);

      showBusy();
   }

   public void setColoring(Color coloring) {
      this.coloring = coloring;
      overviewTab.setColoring(coloring);
      adminsTab.setColoring(coloring);
      newsTab.setColoring(coloring);
      userTab.setColoring(coloring);
      gameTab.setColoring(coloring);
      cashTab.setColoring(coloring);
   }

   private void showBusy() {
      tabbedPane.setVisible(false);
      errorLabel.setVisible(false);
      busyPanel.setVisible(true);
      // The loader receives this panel and runs after the spinner is already visible.
      AccountLoader task = new AccountLoader(this);
      task.start();
   }
}
