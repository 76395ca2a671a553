/*
 * Fetches one page of clans off the event thread, then rebuilds the panel's list when it finishes.
 * compute returns either an array of the clan list, the profiles and the total count, or the
 * caught exception. onFinished tells the two apart with instanceof and shows either a "No Data"
 * label or one ClanPanel per clan, along with the paging buttons and the record range.
 */
package app.game;

import java.util.logging.Level;

import javax.swing.JLabel;

/**
 * Loads the clans of the panel's current page with their profiles, then fills the list.
 */
class PageLoadTask extends BackgroundTask {

	final RefreshablePanel panel;

	PageLoadTask(RefreshablePanel panel) {
		this.panel = panel;
	}

	@Override
	public Object compute() {
		try {
			ServiceFacade clans = App.getGame().getClanControl();
			// The page starts at panel.start and holds up to getPageSize clans.
			ItemList4 list = clans.readRange(panel.start, panel.getPageSize());
			return new Object[] {list, clans.openResult(list), clans.getSize()};
		} catch (Exception e) {
			RefreshablePanel.log.log(Level.WARNING, "Cannot retrieve clan list: " + e.getMessage());
			return e;
		}
	}

	@Override
	public void onFinished() {
		Object result = waitForResult();
		panel.busyPanel.setVisible(false);
		panel.listPanel.removeAll();
		panel.listPanel.setVisible(true);
		if (result instanceof Exception) {
			JLabel errorLabel = new JLabel(Messages.get("error.NoData[i18n]: No Data"));
			errorLabel.setHorizontalAlignment(JLabel.CENTER);
			panel.listPanel.add(errorLabel);
			// The label is sized by hand, like the rows below, so that it spans the whole list
			// panel.
			errorLabel.setSize(panel.listPanel.getWidth(), panel.listPanel.getHeight());
		} else {
			Object[] data = (Object[]) result;
			ItemList4 list = (ItemList4) data[0];
			Copy profiles = (Copy) data[1];
			long count = (Long) data[2];
			// rows as tall as a clan panel (31 px) with a 1 px gap, inside a 4 px inset: 32 px each as getPageSize counts
			int y = 4, width = panel.listPanel.getWidth() - 8;
			for (int i = 0; i < list.size(); i++) {
				Clan clan = (Clan) list.get(i);
				ClanPanel item = new ClanPanel(clan, profiles != null ? profiles.findByKey(clan) : null);
				item.addListener(panel);
				panel.listPanel.add(item);
				item.setBounds(4, y, width, 31);
				y += 32;
			}
			panel.prevButton.setEnabled(panel.start > 0);
			// Next stays enabled while this page ends before the total. For example, start 20 with
			// 10 clans and count 35 gives 30 < 35, so Next is enabled and the label reads "Record
			// 21 - 30 / 35".
			panel.nextButton.setEnabled(panel.start + list.size() < count);
			panel.pageLabel.setText(count == 0 ? Messages.get("label.NoRecords[i18n]: No Records")
					: Messages.get("label.Record[i18n]: Record") + " " + (panel.start + 1) + " - " + (panel.start + list.size()) + " / " + count);
		}
		panel.revalidate();
		panel.repaint();
	}
}
