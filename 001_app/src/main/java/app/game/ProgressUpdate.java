/*
 * Runnable that shows a scaled fraction on the owner's dialog progress bar.
 */
package app.game;

class ProgressUpdate implements Runnable {

    final double value;

    final ProgressCallback owner;

    ProgressUpdate(ProgressCallback owner, double value) {
        this.owner = owner;
        this.value = value;
    }

    @Override public void run() {
        // The bar value is scaled by 10000 and the label by 100. For example, 0.4567 gives 4567
        // and "46%".
        owner.dialog.progressBar.setValue((int) Math.round(value * 10000));
        owner.dialog.progressBar.setString(Math.round(value * 100) + "%");
    }
}
