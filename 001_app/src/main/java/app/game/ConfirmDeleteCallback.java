/*
 * Dialog callback that acts only on a YES answer. It removes the flag at the stored path through
 * the listener's manager and then refills the listener panel's flag list from the manager.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;

/** Deletes the flag once the user confirmed. **/
class ConfirmDeleteCallback implements com.fentador.desktop.view.look.DialogResultListener {
    final String path;
    final RemoveEmpireListener listener;
    ConfirmDeleteCallback(RemoveEmpireListener r, String path){
        this.listener = r;
        this.path = path;
    }

    @Override
    public void onResult(Choice result) {
        // if yes, then obey and delete ...
        if (result == Choice.YES) {
            // The list is rebuilt from the manager after the removal, so it shows the flags that
            // remain.
            this.listener.manager.removeFlag(this.path);
            this.listener.panel.flagList.setListData(this.listener.manager.getFlags().toArray());
            this.listener.panel.flagList.revalidate();
        }
    }
}
