package com.fentador.desktop;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu action that minimizes the application through the given state.
 */
class ParentActionListener implements ActionListener
{
  final BaseState state;
  final TowerMenuPanel towerMenu;


  ParentActionListener(TowerMenuPanel towerMenu, BaseState state)
  {
      this.towerMenu = towerMenu;
      this.state = state;
  }


  public void actionPerformed( ActionEvent e )
  {
    state.minimize();
  }
}
