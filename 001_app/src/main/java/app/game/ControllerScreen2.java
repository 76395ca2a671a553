/*
 * Holds one Event and switches screens from it: cancelling returns to MainScreen, and the show
 * methods open the edit, menu, view or options screen, each built around that same Event.
 */
package app.game;

/**
 * Screen state for a controller, switching to its panels.
 *
 */
public class ControllerScreen2 extends com.fentador.desktop.BaseState {

    private Event controller;

    public ControllerScreen2(Event controller) {
        this.controller = controller;
    }

    public Event getController() {
        return controller;
    }

    @Override
    public void onOpen() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onCancel() {
        changeScreen(new MainScreen());
    }

    public void showEditPanel() {
        changeScreen(new Controller(controller));
    }

    public void showMenu() {
        changeScreen(new PanelController(controller));
    }

    /**
     * The view screen receives this state as well as the event and the chosen province.
     */
    public void showView(Entry province) {
        changeScreen(new GameScreen2(this, controller, province));
    }

    public void showOptions() {
        // show options...
        changeScreen(new GameScreen(controller));
    }

    
} // ControllerScreen2
