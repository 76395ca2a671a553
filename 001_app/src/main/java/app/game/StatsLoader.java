/*
 * Fetches three event lists in compute, the last up to 50 entries each from event controls 4, 3
 * and 2, and returns them as an Object array or returns the caught exception. onFinished takes
 * that result, hides the spinner, and then shows either the error label or the tabs. With the
 * tabs, it renders each list newest first as HTML into the winners, champions and top-players
 * panes and then relayouts the host's parent.
 */
package app.game;

import java.awt.Component;
import java.util.logging.Level;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;

class StatsLoader extends BackgroundTask {

	final com.fentador.desktop.view.look.SpinnerIndicator loadingPanel;
	final JLabel errorLabel;
	final JTabbedPane contentTabs;
	final SimpleHtmlPane winnersPane;
	final SimpleHtmlPane championsPane;
	final SimpleHtmlPane topPlayersPane;
	final StandingsPanel host;

	StatsLoader(StandingsPanel k, com.fentador.desktop.view.look.SpinnerIndicator u1, JLabel label, JTabbedPane pane, SimpleHtmlPane s, SimpleHtmlPane s1, SimpleHtmlPane s2) {
		super();
		this.host = k;
		this.loadingPanel = u1;
		this.errorLabel = label;
		this.contentTabs = pane;
		this.winnersPane = s;
		this.championsPane = s1;
		this.topPlayersPane = s2;
	}

	@Override
	public Object compute() {
		try {
			// read
			Universe session = App.getGame();

			// last 50 contests
			ByteRangeSource contestStream = session.getEventControl(4);
			long length = contestStream.size();
			// This keeps a trailing window of at most 50: length 120 reads 50 from 70, length 30
			// reads all 30 from 0, and length 0 reads nothing.
			long size = Math.min(length, 50);
			Bytes contestList = contestStream.readRange(length - size, size);

			// last 50 champions
			ByteRangeSource championStream = session.getEventControl(3);
			length = championStream.size();
			size = Math.min(length, 50);
			Bytes championList = championStream.readRange(length - size, size);

			// last 50 best players
			ByteRangeSource playerStream = session.getEventControl(2);
			length = playerStream.size();
			size = Math.min(length, 50);
			Bytes playerList = playerStream.readRange(length - size, size);

			// return results
			return new Object[] {
				contestList, championList, playerList
			};

		} catch (Exception e) {
			// Returning the exception instead of throwing lets onFinished tell failure from
			// success with instanceof.
			StandingsPanel.logger.log(Level.WARNING, "Cannot retrieve stats data: " + (e != null ? e.getMessage() : "null"));

			// return the error
			return e;
		}
	}

	@Override
	public void onFinished() {
		// The result is either the three-element array or the exception from compute.
		Object result = waitForResult();

		// stop spinner
		loadingPanel.setVisible(false);

		// error?
		if (result instanceof Exception) {
			// On failure only the error label appears; the tabs stay hidden and the panes are left
			// unfilled.
			errorLabel.setVisible(true);

		} else {
			contentTabs.setVisible(true);

			// contests
			Bytes contestList = (Bytes)((Object[])result)[0];
			Bytes championList = (Bytes)((Object[])result)[1];
			Bytes playerList = (Bytes)((Object[])result)[2];

			// display contest winners (newest first)
			String newsHtml = "<u>" + Messages.get("label.ContestWinners[i18n]: Contest Winners") + "</u><br>";
			for (int k = 0; k < contestList.size(); k++) {
				// Indexing from the end puts the last entry of the range first.
				ContextInfo event = contestList.get(contestList.size() - k - 1);
				String eventText = event.getTitle();
				// Newlines in a title become line breaks followed by four non-breaking spaces,
				// which indent the continuation lines under the date.
				eventText = eventText.replace("\n", "<br>&nbsp;&nbsp;&nbsp;&nbsp;");
				newsHtml += "<b>" + event.getCalendar().format("MMM d, yyyy") + "</b>: " + eventText + "<br>";
			}
			winnersPane.appendHtml("<font face=\"SansSerif\" size=\"12\" color=\"#404040\">" + newsHtml + "</font>");
			// Scrolls back to the top after filling the empty pane; otherwise the view can stay at the
			// end of the long list.
			winnersPane.setCaretPosition(0);

			// display season champions
			newsHtml = "<u>" + Messages.get("label.SeasonChampions[i18n]: Season Champions") + "</u><br>";
			for (int k = 0; k < championList.size(); k++) {
				ContextInfo event = championList.get(championList.size() - k - 1);
				String eventText = event.getTitle();
				eventText = eventText.replace("\n", "<br>&nbsp;&nbsp;&nbsp;&nbsp;");
				newsHtml += "<b>" + event.getCalendar().format("MMM d, yyyy") + "</b>: " + eventText + "<br>";
			}
			championsPane.appendHtml("<font face=\"SansSerif\" size=\"12\" color=\"#404040\">" + newsHtml + "</font>");
			// The caret is reset to the top here as well, as for the winners pane.
			championsPane.setCaretPosition(0);

			// display top rated players
			newsHtml = "<u>" + Messages.get("label.TopRatedPlayersOfTheDay[i18n]: Top Rated Players of the Day") + "</u><br>";
			for (int k = 0; k < playerList.size(); k++) {
				ContextInfo event = playerList.get(playerList.size() - k - 1);
				String eventText = event.getTitle();
				eventText = eventText.replace("\n", "<br>&nbsp;&nbsp;&nbsp;&nbsp;");
				newsHtml += "<b>" + event.getCalendar().format("MMM d, yyyy") + "</b>: " + eventText + "<br>";
			}
			topPlayersPane.appendHtml("<font face=\"SansSerif\" size=\"12\" color=\"#404040\">" + newsHtml + "</font>");
			topPlayersPane.setCaretPosition(0);

			// revalidate
			Component component = host.getParent();
			// The host may not be in a container yet; in that case the relayout is skipped.
			if (component != null) {
				component.validate();
				component.repaint();
			}
		}
	}
}
