package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

/**
 * Starts the entry task only when the user answers yes.
 */
class ConfirmListener2 implements DialogResultListener {

    final EntryRecord entry;
    final EntryActionListener owner;

    ConfirmListener2(EntryActionListener listener, EntryRecord record) {
        this.owner = listener;
        this.entry = record;
    }

    public void onResult(Choice dialogchoice) {
        if(dialogchoice == Choice.YES) {
            (new EntryTask(this, owner.panel)).start();
        }
    }
}
