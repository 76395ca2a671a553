/*
 * Entry point both as an applet and as a desktop program. The static block runs once on class
 * load: it reports the version, defaults the data directory property, installs the look and feel
 * and repaint manager, and tunes tooltips. initialize sets up logging and memory monitoring, then
 * loads configuration, settings, stats and messages. init defers startup to AppStartupTask on the
 * event thread. main shows a splash, waits two seconds and hands off to ApplicationStarter.
 */
package com.fentador.desktop;

import app.game.App;
import app.game.Diagnostics;
import app.game.LogSetup;
import app.game.MemoryMonitor;
import app.game.MessageBundleLoader;
import app.game.GameStats;
import app.game.Settings;
import app.game.SplashPanel;
import app.game.UndecoratedDialog;
import app.game.Universe;
import app.game.AppEnvironment;
import app.game.RepaintManagerSwitcher;

import com.fentador.desktop.view.look.AppLookAndFeel;

import java.io.IOException;
import java.security.AccessController;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;

public final class Main extends JApplet
{
  /** The application logger. */
  static Logger logger = Logger.getLogger("com.fentador.desktop");


  static
  {
    Diagnostics.report("AoC DT " + AppVersion.getVersion());

    // The property is set only when absent, so a value supplied at launch wins; otherwise it
    // becomes .AgeOfConquest under the user's home.
    if (System.getProperty("application.data.dir") == null)
    {
      System.setProperty("application.data.dir",  System.getProperty("user.home") + "/.AgeOfConquest");
    }

    try
    {
      // The ClassLoader default lets Swing load UI delegate classes through the look and feel's
      // own loader. Any failure only logs a warning, and Swing keeps its current look.
      UIManager.getLookAndFeelDefaults().put("ClassLoader", AppLookAndFeel.class.getClassLoader());
      UIManager.setLookAndFeel( new AppLookAndFeel() );
    }
    catch (Exception e)
    {
      logger.log(Level.WARNING, "Error setting GUI Look & Feel.", e);
    }


    RepaintManagerSwitcher.install();


    // Define tooltip display behavior.
    ToolTipManager.sharedInstance().setInitialDelay( 300 );
    // Tooltips reshow at once when moving between components and stay up for up to 120 seconds
    // after a 300 ms initial delay.
    ToolTipManager.sharedInstance().setReshowDelay( 0 );
    ToolTipManager.sharedInstance().setDismissDelay( 120000 );
  }


  /**
   * Sets up logging, memory monitoring, settings, game statistics and the
   * message bundle.
   */
  static void initialize()
  {
    try
    {
      LogSetup.installUncaughtHandler();
      LogSetup.addLogHandler(AppEnvironment.getInstance().getDataDir() + "/log/app_${time}.log", Level.INFO);
      LogSetup.logSystemInfo();
    }
    catch (IOException ex)
    {
      // A logging setup failure is only logged, and initialization continues with the remaining
      // steps.
      logger.log( Level.SEVERE, "Error initializing logging system.", ex );
    }

    logger.log( Level.INFO, "AoC Release: " + AppVersion.getVersion() + " | " + AppVersion.getBuildDate() );
    logger.log(Level.INFO, "AoC Meta Version: " + Universe.VERSION.toString());

    MemoryMonitor.getInstance().startMonitoring( 60 );

    App.loadConfig();
    Settings.load();
    GameStats.load();
    // This must follow Settings.load, because the bundle's locale comes from the loaded settings.
    MessageBundleLoader.load( Settings.getLocale() );
  }


  static void setup()
  {
    initialize();
  }


  @Override
  public void init()
  {
    SwingUtilities.invokeLater(new AppStartupTask(this));
  }

  @Override
  public void start()
  {
  }

  @Override
  public void stop()
  {
      // Stopping the applet runs ExitAction through AccessController.doPrivileged.
      closeApplication();
  }

  @Override
  public void destroy()
  {
  }

  private void closeApplication()
  {
      AccessController.doPrivileged(new ExitAction(this));
  }


  /**
   * The main program of the application.
   */
  public static void main(String[] argv)
  {
    UndecoratedDialog dialog = UndecoratedDialog.showPopup( SplashPanel.create() );

    try
    {
      // Keeps the splash visible for two seconds before the application is started on the event
      // thread.
      Thread.sleep( 2000 );
    }
    catch (InterruptedException e)
    {
      Main.logger.log(Level.WARNING, "Error during sleep.", e);
    }


    SwingUtilities.invokeLater(new ApplicationStarter(dialog));
  }
}
