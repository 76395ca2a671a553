/*
 * Pushes a progress fraction into the owner task's progress bar as both a value and a percentage
 * label.
 */
package app.game;

class ProgressUpdater implements Runnable {

    final double progress;
    final TaskProgressListener owner;

    ProgressUpdater(TaskProgressListener owner, double progress) {
        this.owner = owner;
        this.progress = progress;
    }

    public void run() {
        // A 0..1 fraction is scaled to a 0..10000 range: 0.4567 becomes 4567, and the label
        // becomes "46%".
        owner.task.progressBar.setValue((int) Math.round(progress * 10000));
        owner.task.progressBar.setString(Math.round(progress * 100) + "%");
    }
}
