package app.game;

import java.awt.Dimension;

import javax.swing.JButton;

class FixedWidthButton extends JButton {

    final ProfilePanel owner;

    FixedWidthButton(ProfilePanel owner, String text) {
        super(text);
        this.owner = owner;
    }

    @Override
    public Dimension getPreferredSize() {
        // Width is fixed at 80 px whatever the text, and only the height comes from the normal
        // button size.
        return new Dimension(80, super.getPreferredSize().height);
    }

}
