/*
 * Forwards every action event to the sequence given at construction by calling its advance method;
 * the bubble passed in is only stored.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An action listener that advances a sequence.
 */
class ButtonListener2 implements ActionListener {
    final Sequence2 action;
	final TutorialBubble owner;

    ButtonListener2(TutorialBubble bubble, Sequence2 sequence) {
        super();
        owner = bubble;
        action = sequence;
    }

    public void actionPerformed(ActionEvent e) {
        action.advance();
    }
}
