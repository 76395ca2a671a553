/*
 * Button whose preferred size is always 110 by 27, whatever its text is.
 */
package app.game;

import java.awt.Dimension;

class FixedSizeButton extends StyledButton {
    final GamePanel panel;

    FixedSizeButton(GamePanel aGamePanel, String text) {

        this.panel = aGamePanel;
        super(text);
    }

    public Dimension getPreferredSize() {
        return new Dimension(110, 27);
    }
}
