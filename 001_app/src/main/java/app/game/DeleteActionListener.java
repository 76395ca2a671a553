/*
 * Action that hands the panel's game and the DELETE mode to each OrderHandler in the panel's
 * listener list, in list order, once per event.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteActionListener implements ActionListener
{

    final GameEntryPanel panel;

    DeleteActionListener(GameEntryPanel panel)
    {
        super();
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        for(int i = 0; i < panel.listeners.size(); i++)
        {
            OrderHandler ordersaction = (OrderHandler)panel.listeners.get(i);
            ordersaction.handle(panel.game, SelectDeleteMode.DELETE);
        }

    }
}
