/*
 * Icon menu button with a fixed preferred size of 40 by 40 pixels, whatever the icon's size;
 * towerMenu is only stored.
 */
package com.fentador.desktop;

import app.game.MenuButton;

import java.awt.Dimension;

import javax.swing.Icon;

class SquareButton extends MenuButton
{
  final TowerMenuPanel towerMenu;


  SquareButton( TowerMenuPanel towerMenu, Icon icon )
  {
    super( icon );
    this.towerMenu = towerMenu;
  }


  @Override
  public Dimension getPreferredSize()
  {
    return new Dimension( 40, 40 );
  }
}
