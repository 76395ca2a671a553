/*
 * Styled button that always reports a preferred size of 110 by 27 pixels, whatever its text.
 */
package app.game;

import java.awt.Dimension;

/** Button with a fixed preferred size. **/
class FixedSizeButton7 extends StyledButton {
    final ProfilePanel owner;
    FixedSizeButton7(ProfilePanel panel, String text) {
        super(text);
        this.owner = panel;
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(110, 27);
    }
};
