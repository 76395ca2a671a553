/*
 * A startup screen that, each time it is added to a displayable container, runs checkStartup to
 * pick the first unfinished stage. Static flags shared by all instances track progress. While
 * Settings.isFirstTimeSetup returns false, the setup dialog is shown. Until started is set, the
 * license is handled according to the grantor's type. After that, while multiplayerPrompted is
 * false, a main window is opened for a multiplayer user who is not logged in. checkLicense sets
 * started and schedules StateUpdateTask on the event thread.
 */
package app.game;

import com.fentador.desktop.AppVersion;
import com.fentador.desktop.StatePanel;
import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The startup panel for checking for valid licensing.
 */
public class StartupPanel extends StatePanel implements Refreshable {
  /**
   * These are instance fields despite their upper-case names, so each panel creates its own Color
   * and Font objects.
   */
  private final Color FOREGROUND = new Color(0xFFFFFF);
  private final Color BACKGROUND = new Color(0x000000);
  private final Font FONT = new Font("SansSerif", Font.PLAIN, 12);

  NavigationScreen state;
  /**
   * Static, so the setup dialog opens at most once across all StartupPanel instances.
   */
  private static boolean loginShown = false; // global variable
  /**
   * Only checkLicense sets this, on success; once it is true, later checks skip license handling
   * entirely.
   */
  private static boolean started = false; // global variable

  /**
   * checkStartup only reads this flag.
   */
  static boolean multiplayerPrompted;

  
  public StartupPanel(NavigationScreen state) {
    this.state = state;

    setOpaque(true);
  }

  @Override
  public void addNotify() {
    super.addNotify();

    // Runs after super.addNotify, so the panel is already in a displayable hierarchy when it
    // becomes the parent of the dialogs opened here.
    checkStartup();
  }

  final void checkStartup() {
    if (!Settings.isFirstTimeSetup()) {

      // show the setup dialog only once
      if (!loginShown) {
        // The flag is set before the dialog is shown, so a repeated addNotify while the dialog is
        // open does not open a second one.
        loginShown = true;

        ApplicationSetupDialog setupDialog = new ApplicationSetupDialog(this);
        setupDialog.addListener(new ActionAdapter(this));
        setupDialog.setVisible(true);
      }

    } else if (!started){
      // The grantor's type is tested in this order, and the final else handles any grantor type
      // not matched above.
      if (App.getGrantor() instanceof AbstractTextHandler) {
        String license = Settings.getLicense();
        if ((license != null) && (!license.equals(""))) {
          // pass the stored license on
          ((AbstractTextHandler)App.getGrantor()).handleText(license);

          // test user verification
          checkLicense();

        } else {
          // show the license dialog
          LicenseDialog licenseDialog = new LicenseDialog(this);
          licenseDialog.addListener(new BooleanListener(this));
          licenseDialog.setVisible(true);
        }
      } else if (App.getGrantor() instanceof AbstractBase) {
        LicenseVerificationDialog verificationDialog = new LicenseVerificationDialog(this);
        verificationDialog.addListener(new RefreshOnChange(this));
        verificationDialog.setVisible(true);
      } else if (App.getGrantor() instanceof PlayerProfile2 && App.getGrantor().getUrl().equals("User")) {
        // consider this a user ... just open the main window
        MainWindow mainWindow = new MainWindow(this);
        mainWindow.addListener(new DialogConfirmListener2(this));
        mainWindow.setVisible(true);
      } else {
        // test user verification
        checkLicense();
      }


    } else if (!multiplayerPrompted){
    
      // Prompts only in multiplayer mode, and only when the game's user control reports no login.
      if (App.getAppType() == GameMode.MULTIPLAYER && !App.getGame().getUserControl().isLoggedIn()) {
        // open the main window ...
        MainWindow mainWindow = new MainWindow(this);

        mainWindow.addListener(new StateToggleListener(this));
        mainWindow.setVisible(true);
      }
    }
  }


  /** Re-checks the license once the license dialog has closed. */
  public void refresh() { checkLicense(); }

  final void checkLicense() {
    // Lite mode lets startup proceed even when the grantor reports an invalid license.
    if ((App.getGrantor().isValid()) || (App.isLiteMode())) {
      started = true;

      // The state change is queued on the event thread and runs after this call returns.
      SwingUtilities.invokeLater(new StateUpdateTask(this));
    } else {
      // license invalid: show an error
      ErrorDialog.showError(this, Messages.get("error.LicenseInvalidOrExpired[i18n]: You license is invalid or has expired."))
          .addListener(new StateCloseListener(this));
    }
  }

  @Override
  public void paintComponent(Graphics gc) {
    // enable antialiasing
    ((Graphics2D) gc).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

    // default background
    gc.setColor(BACKGROUND);
    gc.fillRect(0, 0, getWidth(), getHeight());

    // draw the informational text
    gc.setColor(FOREGROUND);
    gc.setFont(FONT);
    FontMetrics fm = gc.getFontMetrics();
    String str = Messages.get(App.getTitle()) +  ", Version " + AppVersion.getVersion().toString();
    int width = fm.stringWidth(str);
    // The text is right-aligned with a 2px margin and lifted by the descent so descenders stay
    // visible. For example, an 800px-wide panel and a 200px string give x = 598.
    gc.drawString(str, getWidth() - width - 2, getHeight() - fm.getDescent() - 1);
  }

  /**
   * No title or bottom panels are attached, so only this panel's own painting is visible.
   */
  @Override
  protected void setPanels(JPanel titlePanel, JPanel bottomPanel) {
    // none
  }

  @Override
  protected void detachPanels(JPanel titlePanel, JPanel bottomPanel) {
    // none
  }

}
