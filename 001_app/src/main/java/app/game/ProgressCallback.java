/*
 * Queues each progress value on the Swing event thread as a ProgressUpdate and returns true, to
 * keep loading, until the dialog's cancel flag is set.
 */
package app.game;

import javax.swing.SwingUtilities;

/***********************************************************************
 * Reports back loading progress...
 **/
class ProgressCallback implements Options {

    final ProgressLoader dialog;

    ProgressCallback(ProgressLoader dialog) {
        this.dialog=dialog;
    }

    @Override
    public boolean onProgress(final double progress) {
        SwingUtilities.invokeLater(new ProgressUpdate(this, progress));
        
        return !dialog.dialog.cancel;
    }
    
}
