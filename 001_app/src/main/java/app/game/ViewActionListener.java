package app.game;

/**
 * View action listener.
 *
 */
class ViewActionListener implements com.fentador.desktop.view.look.DialogResultListener {

    final GameSetupWorker owner;

    ViewActionListener(GameSetupWorker owner) {
        this.owner = owner;
    }

    /**
     * The game could not be set up: closes it whatever choice the dialog returned.
     */
    public void onResult(com.fentador.desktop.view.look.Choice choice) {
        this.owner.screen.closeGame();
    }

} // ViewActionListener
