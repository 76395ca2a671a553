/*
 * Task whose invoke refreshes the tutorial bubble it was built with.
 */
package app.game;

class TaskAdapter implements Task {

    final TutorialBubble host;

    TaskAdapter(TutorialBubble host) {
        this.host = host;
    }

    public void invoke() {
        host.refresh();
    }
}
