/*
 * Maps each game state to the panel that renders it and swaps that panel in when the screen
 * manager reports a changed or reshown state. The switcher starts with a blank panel and registers
 * itself as a listener on construction. showState picks the panel class through an ordered chain
 * of instanceof tests and shows the new panel. That panel then takes over or recreates the side
 * and info panels of the panel it replaces. Minimize and exit events need no work here.
 */
package com.fentador.desktop;

import app.game.AccountPage;
import app.game.AccountScreen;
import app.game.BlankPanel;
import app.game.Browser2;
import app.game.ClanManagerPanel;
import app.game.Controller;
import app.game.ControllerScreen;
import app.game.ControllerScreen2;
import app.game.Controller2;
import app.game.ContentPanel;
import app.game.CreateGamePanel;
import app.game.CreateTournamentPanel;
import app.game.CreditsPanel;
import app.game.Dialog;
import app.game.DesktopScreen;
import app.game.GameContext2;
import app.game.GameRealmsPanel;
import app.game.GameScreen;
import app.game.GameScreen2;
import app.game.GameSetupDialog;
import app.game.HelpScreen;
import app.game.HelpText;
import app.game.JoinGamePanel;
import app.game.LeaguePanel;
import app.game.LoadMapCallback;
import app.game.MainScreen;
import app.game.MapEditorPanel;
import app.game.MapManagementPanel;
import app.game.MenuScreen;
import app.game.MessageView;
import app.game.MyGamesPanel;
import app.game.OpenGameAction;
import app.game.OptionsScreen;
import app.game.PanelController;
import app.game.PlayScreen;
import app.game.RealmGameItem;
import app.game.RealmInfoPanel;
import app.game.RealmPanel;
import app.game.RealmPanel3;
import app.game.StandingsPanel;
import app.game.StartScreen;
import app.game.TitledFrame;
import app.game.TransitionPanel;
import app.game.ViewPanel;
import app.game.ZoneScreen;
import app.game.ClanCreatePanel;
import app.game.CreditsScreen;
import app.game.GamePanel2;
import app.game.MenuScreen2;
import app.game.NavigationScreen;
import app.game.OptionsPanel;
import app.game.RealmPanel4;
import app.game.RealmPanel5;
import app.game.ScreenController;
import app.game.StartScreen2;
import app.game.StartScreen3;
import app.game.StartScreenController;
import app.game.StartupActivity;
import app.game.StartupPanel;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class provides the visualization layer for game states. It understands
 * the game objects and creates the appropriate graphical panels to represent
 * specific game states.
 * <p/>
 * It is essentially a <code>StateListener</code> that literally switches the
 * current state panel.
 *
 */
public class ViewSwitcher extends TransitionPanel implements StateListener
{
  /**
   * Uses the same logger name as Main, so both log to one logger.
   */
  private static Logger logger = Logger.getLogger( "com.fentador.desktop" );


  public ViewSwitcher( ScreenManager manager )
  {
    // A blank panel fills the view until the first state arrives.
    showComponent( new BlankPanel() );
    manager.addListener( this );
  }


  private void showState( GameState state, boolean initialize )
  {
    // The outgoing panel is read before showComponent replaces it, because inheritPanels needs it
    // as the source of the side and info panels.
    StatePanel source = (StatePanel)getComponent();

    StatePanel next;

    // The first matching test wins, so a state that is an instance of several listed types gets
    // the panel of the earliest one. Any subtype must therefore be tested before its supertype.
    if ( state instanceof NavigationScreen )
    {
      next = new StartupPanel( (NavigationScreen)state );
    }
    else if ( state instanceof Dialog )
    {
      next = new Controller2( (Dialog)state );
    }
    else if ( state instanceof OptionsScreen )
    {
      next = new AccountPage( (OptionsScreen)state );
    }
    else if ( state instanceof OpenGameAction )
    {
      next = new GamePanel2( (OpenGameAction)state );
    }
    else if ( state instanceof MenuScreen )
    {
      next = new MyGamesPanel( (MenuScreen)state );
    }
    else if ( state instanceof DesktopScreen )
    {
      next = new HelpText( (DesktopScreen)state );
    }
    else if ( state instanceof MainScreen )
    {
      next = new GameRealmsPanel( (MainScreen)state );
    }
    else if ( state instanceof MessageView )
    {
      next = new ViewPanel( (MessageView)state );
    }
    else if ( state instanceof PlayScreen )
    {
      next = new TitledFrame( (PlayScreen)state );
    }
    else if ( state instanceof ScreenController )
    {
      next = new RealmInfoPanel( (ScreenController)state );
    }
    else if ( state instanceof GameContext2 )
    {
      next = new JoinGamePanel( (GameContext2)state );
    }
    else if ( state instanceof RealmGameItem )
    {
      next = new RealmPanel4( (RealmGameItem)state );
    }
    else if ( state instanceof ControllerScreen )
    {
      next = new CreateGamePanel( (ControllerScreen)state );
    }
    else if ( state instanceof ControllerScreen2 )
    {
      next = new RealmPanel3( (ControllerScreen2)state );
    }
    else if ( state instanceof Controller )
    {
      next = new RealmPanel5( (Controller)state );
    }
    else if ( state instanceof GameScreen )
    {
      next = new RealmPanel( (GameScreen)state );
    }
    else if ( state instanceof GameScreen2 )
    {
      // Fully qualified because app.game.MainFrame shares its simple name with this package's
      // MainFrame window.
      next = new app.game.MainFrame( (GameScreen2)state );
    }
    else if ( state instanceof PanelController )
    {
      next = new CreateTournamentPanel( (PanelController)state );
    }
    else if ( state instanceof StartScreen2 )
    {
      next = new LeaguePanel( (StartScreen2)state );
    }
    else if ( state instanceof AccountScreen )
    {
      next = new ClanManagerPanel( (AccountScreen)state );
    }
    else if ( state instanceof MenuScreen2 )
    {
      next = new ClanCreatePanel( (MenuScreen2)state );
    }
    else if ( state instanceof CreditsScreen )
    {
      next = new GameSetupDialog( (CreditsScreen)state );
    }
    else if ( state instanceof HelpScreen )
    {
      next = new StandingsPanel( (HelpScreen)state );
    }
    else if ( state instanceof ZoneScreen )
    {
      next = new MapManagementPanel( (ZoneScreen)state );
    }
    else if ( state instanceof StartupActivity )
    {
      next = new ContentPanel( (StartupActivity)state );
    }
    else if ( state instanceof LoadMapCallback )
    {
      next = new MapEditorPanel( (LoadMapCallback)state );
    }
    else if ( state instanceof StartScreenController )
    {
      next = new Browser2( (StartScreenController)state );
    }
    else if ( state instanceof StartScreen3 )
    {
      next = new OptionsPanel( (StartScreen3)state );
    }
    else if ( state instanceof StartScreen )
    {
      next = new CreditsPanel( (StartScreen)state );
    }
    else
    {
      // An unsupported state is logged, and the current panel stays on screen with its side and
      // info panels untouched.
      logger.log( Level.SEVERE, "State not supported: " + state );
      return;
    }

    showComponent( next );

    // With initialize true, the source's panels are still detached from it before being dropped,
    // so new ones are built and the old panel keeps none. With a null source, new panels are
    // always created.
    next.inheritPanels( source, initialize );
  }


  public void onStateChanged( GameState state )
  {
    // A changed-to state reuses the previous side and info panels.
    showState( state, false );
  }

  public void onStateShown( GameState state )
  {
    // A state shown again gets fresh side and info panels.
    showState( state, true );
  }

  /**
   * Window-level reactions to minimize and exit are handled by MainFrameController; the view
   * itself does nothing.
   */
  public void onMinimize()
  {
  }

  public void onExit()
  {
  }
}
