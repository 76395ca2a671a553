/*
 * Starts the background task only on a true result; a false result leaves the task as it is.
 */
package app.game;

/**
 * Starts the associated task.
 */
class ToggleListener implements BooleanCallback2 {

    final BackgroundTask target;
    final MapListPanel owner;

    ToggleListener(MapListPanel owner, BackgroundTask target) {
        this.owner = owner;
        this.target = target;
    }

    public void onResult(boolean sort) {
        if (sort) {
            target.start();
        }
    }
}
