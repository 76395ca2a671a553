/*
 * Refreshes its owner on every boolean result, whatever the value it receives.
 */
package app.game;

/**
 * Causes refresh on change.
 */
class BooleanListener implements BooleanCallback {

    final Refreshable owner;

    BooleanListener(Refreshable owner) {
        this.owner = owner;
    }

    public void onResult(boolean isDetails) {
        owner.refresh();
    }
}
