package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.util.logging.Level;

/** Submits the turn's orders in the background; on failure the user may retry. */
class DirectorSubmitTask extends BackgroundTask {
	final GamePanel2 panel;

	DirectorSubmitTask(GamePanel2 panel) {
		this.panel = panel;
	}

	@Override
	public Object compute() {
		try {
			panel.director.submit();
			return null;
		} catch (Exception ex) {
			return ex;
		}
	}

	@Override
	public void onFinished() {
		Object o = waitForResult();
		panel.busyPanel.setVisible(false);
		if (o == null) {
			GameLoop director = panel.director;
			if (director != null) {
				director.advance();
			}
		} else {
			Exception ex = (Exception) o;
			GamePanel2.logger.log(Level.WARNING, "Error submitting.", ex);
			ErrorDialog.showError(panel, Messages.get(ex.getMessage()), new RetryListener(this));
		}
	}

	/** Runs the submit again (a task runs once, so in a new task). */
	void retry() {
		panel.busyPanel.setVisible(true);
		new DirectorSubmitTask(panel).start();
	}
}
