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
     * Show settings screen.
     */
    public void showSettings() {
        changeScreen(new MenuScreen2());
    }
    
    /**
     * Show credits screen.
     */
    public void showCredits() {
        changeScreen(new CreditsScreen());
    }
    
}
