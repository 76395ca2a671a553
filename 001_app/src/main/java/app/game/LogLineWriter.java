/*
 * Runnable that appends one localized line to the callback's text pane as a dashed HTML entry
 * ending in a line break.
 */
package app.game;

class LogLineWriter implements Runnable {
	final String line;
	final VerificationCallback sink;

	LogLineWriter(VerificationCallback sink, String line) {
		this.sink = sink;
		this.line = line;
	}

	@Override
	public void run() {
		sink.textPane.appendHtml(" - " + Messages.get(line) + "<br>");
	}
}
