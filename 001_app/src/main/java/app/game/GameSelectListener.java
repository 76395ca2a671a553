package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This action opens the game of the source in the target screen.
 */
class GameSelectListener implements ActionListener
{
    final GameScreen2 target;
    final MainFrame source;
    
    /**
     * The second argument is the target screen despite its name.
     */
    GameSelectListener(MainFrame source, GameScreen2 source2)
    {
        this.source = source;
        this.target = source2;
    }
    
    /**
     * source.game is read at click time, so the game current at that moment opens.
     */
    public void actionPerformed(ActionEvent e)
    {
        // re-open target screen:
        target.openWith(source.game);
    }
}
