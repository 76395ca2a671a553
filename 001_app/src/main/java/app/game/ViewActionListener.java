package app.game;

/**
 * View action listener.
 *
 */
class ViewActionListener implements com.fentador.desktop.view.look.DialogResultListener {

    final ViewHolder owner;

    ViewActionListener(ViewHolder owner) {
        this.owner = owner;
    }

    /**
     * Refreshes the owner's view whatever choice the dialog returned.
     */
    public void onResult(com.fentador.desktop.view.look.Choice choice) {
        this.owner.view.refresh();
    }

} // ViewActionListener
