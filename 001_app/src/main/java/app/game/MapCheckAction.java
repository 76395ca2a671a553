/*
 * Action that opens the message view's settings only when a suitable map is installed, and
 * otherwise explains that no suitable map exists.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MapCheckAction implements ActionListener
{

    final ViewPanel parent;
    final MessageView messageView;

    MapCheckAction(ViewPanel panel, MessageView messageView)
    {
        super();
        parent = panel;
        this.messageView = messageView;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        long al[] = messageView.getController().getMapIds();
        // A null id array means no restriction, so settings open at once; an empty array finds no
        // match and shows the message.
        if(al == null)
        {
            messageView.openSettings();
        } else
        {
            LoadOptions list = App.getMap(1L).listAssetIds();
            boolean flag = false;
            // Any single match sets the flag; ids {4, 9} with asset 9 listed give true, with
            // neither listed give false.
            for(int i = 0; i < al.length; i++)
                if(list.contains(al[i]))
                    flag = true;

            if(flag)
            {
                messageView.openSettings();
            } else
            {
                ErrorDialog.showMessage(parent, Messages.translate("title.NoSuitableMap[i18n]: No Suitable Map"),
                        Messages.translate("text.NoSuitableMap[i18n]: You have no suitable map installed that runs in this realm. Please download and install a map via the map manager."));
            }
        }
    }
}
