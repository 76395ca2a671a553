package app.game;

import com.fentador.desktop.BaseState;

/**
 * The account screen.
 */
public class AccountScreen extends BaseState {

    /**
     * See super class.
     */
    @Override
    public void onOpen() {
        
    }
    
    /**
     * See super class.
     */
    @Override
    public void onClose() {
        
    }
    
    /**
     * Close and continue.
     */
    @Override
    public void onCancel() {
        // Each transition creates a fresh screen instance; this screen keeps no state, so open
        // and close have nothing to do.
        changeScreen(new MainScreen());
    }
    
    /**
     * Show the clan creation screen.
     */
    public void showCreateClan() {
        changeScreen(new MenuScreen2());
    }
    
    /**
     * Show the clan editing screen.
     */
    public void showEditClan() {
        changeScreen(new CreditsScreen());
    }
    
}
