/*
 * Handles the end-turn button according to the director's state. When the state reports done, an
 * INPUT turn may first show a trial notice, which blocks submitting, a submit confirmation when
 * the setting asks for one, or a no-orders confirmation when the command list is empty; otherwise
 * the tutorial gets a Next trigger and the turn is submitted. In WAIT the game closes, and in any
 * other state the tutorial is triggered and the director advances.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.fentador.desktop.view.look.ErrorDialog;

class EndTurnListener implements ActionListener {

    final GamePanel2 screen;

    EndTurnListener(GamePanel2 gameScreen) {
        this.screen = gameScreen;
    }

    public void actionPerformed(ActionEvent actionevent) {
        GameState state = screen.director.getState();
        if(state.isDone()) {
            // Checked before both confirmations, so in lite mode with extra state set a turn is
            // never submitted from here.
            if(state == GameState.INPUT && screen.state.getExtra() != null && App.isLiteMode()) {
                ErrorDialog.showInfo(
                    screen,
                    Messages.get("title.TrialVersion[i18n]: Trial Version"),
                    Messages.get("text.LimitedTestingDueToTrialVersion[i18n]: You appear to have a trial/expired version of this game. Testing has been limited.<br><br>Please press the [Back] button to return to the map editor."));
            } else if(state == GameState.INPUT && Settings.isConfirmEndTurn()) {
                ErrorDialog.confirm(
                    screen,
                    Messages.get("title.ConfirmEndTurn[i18n]: Submit Orders?"),
                    Messages.get("text.ConfirmEndTurn[i18n]: Do you want to submit your orders and end the current turn?"),
                    new TutorialChoiceListener(this));
            } else if(state == GameState.INPUT && screen.director.getCommands().size() == 0) {
                ErrorDialog.confirm(
                    screen,
                    Messages.get("title.ConfirmEndTurnNoActions[i18n]: No Orders?"),
                    Messages.get("text.ConfirmEndTurnNoActions[i18n]: You have no orders entered. Do you really want to end the current turn?"),
                    new TutorialChoiceListener2(this));
            } else {
                // Also reached when the state is done but not INPUT, which skips both
                // confirmations.
                screen.tutorial.trigger("Next");
                screen.submitTurn();
            }
        } else if(state == GameState.WAIT) {
            // While waiting the button exits the game; the poller moves on to the next turn.
            screen.closeGame();
        } else {
            screen.tutorial.trigger("Next");
            screen.director.advance();
        }
    }
}
