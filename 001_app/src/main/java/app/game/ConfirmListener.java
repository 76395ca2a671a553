package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class ConfirmListener implements DialogResultListener {

    final RemoveUnusedListener owner;

    ConfirmListener(RemoveUnusedListener owner) {
        this.owner = owner;
    }

    public void onResult(Choice result) {
        // Any answer other than YES leaves everything in place.
        if (result == Choice.YES) { // clear everything that's unused...
            owner.panel.removeUnused();
        }
    }
}
