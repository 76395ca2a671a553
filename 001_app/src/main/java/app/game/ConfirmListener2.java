/*
 * On a YES answer starts a DeleteGameWorker for the owning listener's parent window, handing it
 * this object with the entry and owner it holds; any other choice does nothing.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class ConfirmListener2 implements DialogResultListener {

    final EntryRecord entry;
    final GameListListener owner;

    ConfirmListener2(GameListListener listener, EntryRecord record) {
        this.owner = listener;
        this.entry = record;
    }

    public void onResult(Choice dialogchoice) {
        if(dialogchoice == Choice.YES) {
            (new DeleteGameWorker(this, owner.parentWindow)).start();
        }
    }
}
