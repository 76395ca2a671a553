/*
 * Repaints the wall panel's post button on every typed key and posts when the character typed is a
 * newline.
 */
package app.game;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PostKeyAdapter extends KeyAdapter {

    final WallPanel panel;

    PostKeyAdapter(WallPanel panel) {
        this.panel=panel;
    }

    @Override
    public void keyTyped(KeyEvent e) {
        panel.postButton.repaint();

        if (e.getKeyChar()=='\n') {
            panel.post();  // DO BY RETURN HIT
        }
    }
}
