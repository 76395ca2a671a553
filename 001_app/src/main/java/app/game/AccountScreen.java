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
    public void activate() {
        
    }
    
    /**
     * See super class.
     */
    @Override
    public void deactivate() {
        
    }
    
    /**
     * Close and continue.
     */
    @Override
    public void proceed() {
        // Each transition creates a fresh screen instance; this screen keeps no state, so activate
        // and deactivate have nothing to do.
        changeState(new MainScreen());
    }
    
    /**
     * Show settings screen.
     */
    public void showSettings() {
        changeState(new MenuScreen2());
    }
    
    /**
     * Show credits screen.
     */
    public void showCredits() {
        changeState(new CreditsScreen());
    }
    
}
