package app.game;

/**
 * Starts the associated task.
 */
class ToggleListener implements ToggleHandler {

    final BackgroundTask target;
    final MapListPanel owner;

    ToggleListener(MapListPanel owner, BackgroundTask target) {
        this.owner = owner;
        this.target = target;
    }

    /**
     * Starts the task only when the toggle is switched on. Switching it off does nothing.
     */
    public void onToggle(boolean sort) {
        if (sort) {
            target.start();
        }
    }
}
