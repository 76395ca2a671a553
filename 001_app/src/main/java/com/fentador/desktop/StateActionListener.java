package com.fentador.desktop;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu action that asks the given state to exit the application.
 */
class StateActionListener implements ActionListener
{
    final BaseState state;
    final TowerMenuPanel towerMenu;

    
    StateActionListener(TowerMenuPanel towerMenu, BaseState state)
    {
        this.towerMenu = towerMenu;
        this.state = state;
    }


    public void actionPerformed(ActionEvent e)
    {
        state.exit();
    }
}
