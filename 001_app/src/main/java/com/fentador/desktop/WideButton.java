/*
 * Text menu button with a fixed preferred size of 160 by 40 pixels, whatever the label's length;
 * towerMenu is only stored.
 */
package com.fentador.desktop;

import app.game.MenuButton;

import java.awt.Dimension;

class WideButton extends MenuButton
{
  final TowerMenuPanel towerMenu;


  WideButton( TowerMenuPanel towerMenu, String label, boolean level1 )
  {
    super( label, level1 );
    this.towerMenu = towerMenu;
  }


  @Override
  public Dimension getPreferredSize()
  {
    return new Dimension( 160, 40 );
  }
}
