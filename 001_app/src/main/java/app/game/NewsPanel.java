/*
 * Panel with two side-by-side HTML panes refreshed by a background thread. addNotify starts a
 * low-priority thread, and removeNotify clears the field that keeps it looping. Every ten seconds
 * the loop checks whether a refresh is due. If so, it reads recent event entries and 25 admin news
 * items and passes them to NewsUpdater on the Swing event thread.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class NewsPanel extends JPanel implements Runnable {

	private static Logger logger = Logger.getLogger("com.fentador.desktop");
	SimpleHtmlPane winnerArea;
	SimpleHtmlPane updateArea;
	private volatile Thread thread;

	public NewsPanel() {
		setOpaque(false);
		FormLayout layout = new FormLayout("0px, fill:1px:grow, 2px, fill:1px:grow, 0px", // columns
				"0px, fill:1px:grow, 0px"); // rows
		setLayout(layout);

		winnerArea = new SimpleHtmlPane();
		winnerArea.setOpaque(false);
		add(new JScrollPane(winnerArea), CC.xy(2, 2));
		updateArea = new SimpleHtmlPane();
		updateArea.setOpaque(false);
		add(new JScrollPane(updateArea), CC.xy(4, 2));

	}

	@Override
	public void addNotify() {
		super.addNotify();
		thread = new Thread(this);
		thread.setPriority(Thread.MIN_PRIORITY);
		thread.start();
	}

	@Override
	public void removeNotify() {
		thread = null;
		super.removeNotify();
	}

	@Override
	public void run() {
		long time = System.currentTimeMillis();
		Thread t = Thread.currentThread();
		// The loop stops once removeNotify nulls the field or a later addNotify replaces it with a
		// newer thread.
		while (thread == t) {
			if (time <= System.currentTimeMillis()) {
				try {
					Universe session = App.getGame();
					ByteRangeSource source = session.getEventControl(1L);
					long r = source.size();
					// This reads at most the last 25 entries. With 100 entries it reads from
					// offset 75, with 10 it reads all from offset 0.
					long gap = Math.min(r, 25L);
					Bytes b = source.readRange(r - gap, gap);
					TypedList listAll = session.getNewsControl().createSession().fetch(session.getAdminNews(), 0L, 25L);
					SwingUtilities.invokeLater(new NewsUpdater(this, b, listAll));
					// Only a successful fetch moves the next refresh ten minutes ahead. After a
					// failure, time stays in the past, so the next 10-second tick retries.
					time = System.currentTimeMillis() + (1000 * 60 * 10);
				} catch (Exception e) {
					logger.log(Level.WARNING, "Cannot get latest and greatest: " + (e != null ? e.getMessage() : "null"));
				}
			}

			try {
				Thread.sleep(1000 * 10);
			} catch (InterruptedException e) {
				logger.log(Level.WARNING, "Threading problem.", e);
			}
		}
	}

}
