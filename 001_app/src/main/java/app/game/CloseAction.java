/*
 * Hides the component reached through the window's owner once the dialog answers, whatever choice
 * was made.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class CloseAction implements DialogResultListener {
    final RegisterTask window;

    CloseAction(final RegisterTask window) {
        this.window = window;
    }

    public void onResult(final Choice result) {
        window.owner.target.setVisible(false);
    }
}
