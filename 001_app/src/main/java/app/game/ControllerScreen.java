/*
 * Screen state that holds an Event and routes navigation: cancelling switches to a MessageView and
 * navigateTo switches to a GameContext2 for the given EntryRecord, both built with the held Event,
 * while opening and closing do nothing.
 */
package app.game;

import com.fentador.desktop.BaseState;

public class ControllerScreen extends BaseState {

    // -- Fields --

    private Event controller;

    // -- Constructors --

    public ControllerScreen(Event controller) {
        this.controller = controller;
    }

    // -- Methods --

    public Event getController() {
        return controller;
    }

    @Override
    public void onOpen() {
        // nothing to do
    }

    @Override
    public void onClose() {
        // nothing to do
    }

    @Override
    public void onCancel() {
        changeScreen(new MessageView(controller));
    }

    public void navigateTo(EntryRecord command) {
        // open up command panel
        changeScreen(new GameContext2(controller, command));
    }

}
