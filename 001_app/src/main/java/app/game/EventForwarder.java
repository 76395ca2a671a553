/*
 * Profile listener that passes each selected pending order straight to the tool panel.
 */
package app.game;

class EventForwarder implements ProfileListener {
    final ToolPanel target;

    EventForwarder(ToolPanel target) {
        this.target = target;
    }

    public void onMessageSelected(PendingOrder event) {
        target.handleOrder(event);
    }
}
