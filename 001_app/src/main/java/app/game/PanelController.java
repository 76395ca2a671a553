/*
 * Screen state holding one Event model, which both getModel and getRealmInfo return. Cancelling
 * changes to a ControllerScreen2 for that model. select opens a GameScreen2 for an entry and
 * passes a new ControllerScreen2 of the same model as its first argument.
 */
package app.game;

public class PanelController extends com.fentador.desktop.BaseState {

    // the model for this controller...
    private Event model;

    public PanelController(Event model) {
        this.model = model;
    }

    public Event getModel() {
        return model;
    }

    public Event getRealmInfo() {
        return model;
    }

    @Override
    public void onOpen() {
    }

    @Override
    public void onClose() {
    }

    //
    // interface implementations...
    //

    @Override
    public void onCancel() {
        changeScreen(new ControllerScreen2(model));
    }

    //
    // utilities...
    //

    public void select(Entry entry) {
        changeScreen(new GameScreen2(new ControllerScreen2(model), model, entry));
    }
}
