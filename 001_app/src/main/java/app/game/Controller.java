/*
 * Screen state around one Event model: opening and closing do nothing, cancel switches to
 * ControllerScreen2, and select switches to GameScreen2 for the chosen entry.
 */
package app.game;

import com.fentador.desktop.BaseState;

public class Controller extends BaseState {

    private Event model;
    
    public Controller(Event model) {
        this.model=model;
    }
    
    public Event getModel() {
        return model;
    }

    @Override
    public void onOpen() {
        // ignore
    }

    @Override
    public void onClose() {
        // ignore
    }

    @Override
    public void onCancel() {
        changeScreen(new ControllerScreen2(model));
    }

    public void select(Entry myEntry) {
        changeScreen(new GameScreen2(this, model, myEntry)); 
    }

}
