package app.game;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyListener extends KeyAdapter {

    final ChatPanel owner;

    EnterKeyListener(ChatPanel owner) {
        this.owner = owner;
    }

    @Override
    public void keyTyped(KeyEvent ke) {
        if (ke.getKeyChar() == KeyEvent.VK_ENTER) {
            owner.sendInput();
        }
    }
}
