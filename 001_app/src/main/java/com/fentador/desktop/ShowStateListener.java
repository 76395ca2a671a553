/*
 * Cancels the tower menu's state when clicked. towerMenu.state is read at each click, so the
 * action targets whatever state the menu holds then.
 */
package com.fentador.desktop;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowStateListener implements ActionListener
{
    final TowerMenuPanel towerMenu;


    ShowStateListener(TowerMenuPanel towerMenu)
    {
        this.towerMenu = towerMenu;
    }


    public void actionPerformed(ActionEvent e)
    {
        this.towerMenu.state.onCancel();
    }
}
