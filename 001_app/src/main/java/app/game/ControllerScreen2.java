package app.game;

/**
 * Screen state for a controller, switching to its panels.
 *
 */
public class ControllerScreen2 extends com.fentador.desktop.BaseState {

    private Event controller;

    /**
     * Screen state bound to a single controller event, which every panel it opens reuses.
     */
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

    /**
     * Cancelling always returns to the main screen.
     */
    @Override
    public void onCancel() {
        show(new MainScreen());
    }

    public void showEditPanel() {
        show(new Controller(controller));
    }

    public void showMenu() {
        show(new PanelController(controller));
    }

    /**
     * Opens the game view focused on the given province, with this screen passed back as its
     * owner.
     */
    public void showView(Entry province) {
        show(new GameScreen2(this, controller, province));
    }

    public void showOptions() {
        // show options...
        show(new GameScreen(controller));
    }

    
} // ControllerScreen2
