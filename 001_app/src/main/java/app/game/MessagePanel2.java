/*
 * Builds a column of MessagePanel rows from the status list. Each setter stores its value and
 * calls rebuild, so the list, the sender entries and the last-check time can be set in any order,
 * and every call rebuilds the whole layout. As a Scrollable it follows the viewport width, scrolls
 * 16 pixels per unit and scrolls one visible height per block.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.Scrollable;

/**
 * Wall message list: one MessagePanel per status, newest list order kept; statuses created after
 * the last check are marked new. Tracks the viewport width so the texts wrap.
 */
class MessagePanel2 extends JPanel implements Scrollable {

	private CardList list = new CardList();
	private EntryList entries = new EntryList();
	private Clock last;

	MessagePanel2() {
		setOpaque(false);
	}

	public Clock getLast() {
		return last;
	}

	public void setLast(Clock last) {
		this.last = last;
		rebuild();
	}

	public void setEntries(EntryList entries) {
		this.entries = entries;
		rebuild();
	}

	public CardList getList() {
		return new CardList(list);
	}

	public void setList(CardList list) {
		this.list = list;
		rebuild();
	}

	public void setCards(CardList cards) {
		setList(cards);
	}

	private void rebuild() {
		removeAll();
		// The row spec starts with a 0px spacer and adds a pref row and a 3px gap for each item;
		// two statuses give "0px, pref, 3px, pref, 3px", so the items sit on rows 2 and 4.
		StringBuilder rows = new StringBuilder("0px");
		for (int i = 0; i < list.size(); i++) {
			rows.append(", pref, 3px");
		}
		setLayout(new FormLayout("0px, fill:1px:grow, 0px", rows.toString()));
		int row = 2;
		for (int i = 0; i < list.size(); i++) {
			Status status = (Status) list.get(i);
			// A null entry gets no panel and does not advance row, so the later items move up and
			// the spare rows stay empty at the bottom.
			if (status != null) {
				// A status is marked new only when both times exist and its creation time is after
				// the last check.
				boolean isNew = last != null && status.getCreated() != null && status.getCreated().isAfter(last);
				add(new MessagePanel(status, entries != null ? entries.findById(status.getSender()) : null, isNew), CC.xy(2, row));
				row += 2;
			}
		}
		revalidate();
		repaint();
	}

	public Dimension getPreferredScrollableViewportSize() {
		return getPreferredSize();
	}

	public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
		return 16;
	}

	public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
		return visibleRect.height;
	}

	public boolean getScrollableTracksViewportWidth() {
		return true;
	}

	public boolean getScrollableTracksViewportHeight() {
		return false;
	}
}
