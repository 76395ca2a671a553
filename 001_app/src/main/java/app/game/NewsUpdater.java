/*
 * Rebuilds the news panel's winner and update HTML areas from the two lists. Each area is cleared,
 * filled with one line per item under an underlined heading, and scrolled back to its start.
 */
package app.game;

class NewsUpdater implements Runnable {

	final Bytes winners;
	final TypedList updates;
	final NewsPanel panel;
	
	NewsUpdater(NewsPanel panel, Bytes winners, TypedList updates) {
		this.panel = panel;
		this.winners = winners;
		this.updates = updates;
	}
	
	@Override
	public void run() {
		// winners
		panel.winnerArea.clear();
		
		String winnerItems = "<u>" + Messages.getString("label.LatestWinners[i18n]: Latest Winners") + "</u><br>";
		for (int i=0; i<winners.size(); i++) {
			// Reads from the end of the list, so the last element is shown first; for size 3 the
			// indexes are 2, 1, 0.
			ContextInfo winner = winners.get(winners.size() - i - 1);
			winnerItems += "<b>" + "#" + winner.getTimestamp() + "</b> " + winner.getTitle() + "<br>";
		}
		panel.winnerArea.appendHtml("<font face=\"SansSerif\" size=\"11\" color=\"#404040\">" + winnerItems + "</font>");
		// Setting the caret to 0 keeps the view at the top after the append instead of at the end
		// of the text.
		panel.winnerArea.setCaretPosition(0);
		
		// updates
		panel.updateArea.clear();
		
		String updateItems = "<u>" + Messages.getString("label.LatestUpdates[i18n]: Latest Updates") + "</u><br>";
		for (int i=0; i<updates.size(); i++) {
			// add item
			NewsItem update = (NewsItem)updates.get(i);
			updateItems += "<b>" + update.getDateTime().format("MMM d, yyyy") + "</b>. " + update.getTitle() + "<br>";
		}
		panel.updateArea.appendHtml("<font face=\"SansSerif\" size=\"11\" color=\"#404040\">" + updateItems + "</font>");
		panel.updateArea.setCaretPosition(0);
	}
	
}
