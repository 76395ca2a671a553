package com.fentador.desktop;

import app.game.AboutPanel;
import app.game.App;
import app.game.DashboardPanel;
import app.game.GameMode;
import app.game.LegendPanel;

import javax.swing.JPanel;

/**
 * The base class of all <code>GameState</code> renderers. On a state
 * transition it takes over the side and info panels of the previous renderer,
 * or creates new ones when required.
 *
 */
public abstract class StatePanel extends JPanel
{
  private JPanel sidePanel;
  private JPanel infoPanel;


  /**
   * Takes over side and info panels from the previous renderer; initialize discards them so new
   * ones are built.
   */
  public void inheritPanels( StatePanel source, boolean initialize )
  {
    if ( source != null )
    {
      this.sidePanel = source.sidePanel;
      this.infoPanel = source.infoPanel;

      // The panels are detached from source before this panel adds them, since a component can
      // have one parent.
      source.detachPanels( this.sidePanel, this.infoPanel );

      // Clearing source's references makes this panel their only owner.
      source.sidePanel = null;
      source.infoPanel = null;


      if ( initialize )
      {
        this.sidePanel = null;
        this.infoPanel = null;
      }
    }


    // Panel type follows the current game mode; each missing panel is created once.
    if ( this.sidePanel == null )
    {
      if ( App.getAppType() == GameMode.MULTIPLAYER )
      {
        this.sidePanel = new DashboardPanel();
      }
      else
      {
        this.sidePanel = new LegendPanel();
      }
    }


    if ( this.infoPanel == null )
    {
      if ( App.getAppType() == GameMode.MULTIPLAYER )
      {
        this.infoPanel = new AboutPanel();
      }
      else
      {
        this.infoPanel = new AboutPanel();
      }
    }

    setPanels( this.sidePanel, this.infoPanel );
  }


  protected abstract void setPanels( JPanel leftPanel, JPanel rightPanel );


  protected abstract void detachPanels( JPanel leftPanel, JPanel rightPanel );
}
