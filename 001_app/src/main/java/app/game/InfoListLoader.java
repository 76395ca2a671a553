/*
 * Background loader for one page of MapListPanel. compute fetches the page from the remote service
 * or the local store, along with its metadata. It returns either a six-entry Object array or the
 * Exception that stopped it, and onFinished tells the two apart by type. onFinished then rebuilds
 * the list panel, the paging buttons and the record label.
 */
package app.game;

import java.io.IOException;
import java.util.logging.Level;

import javax.swing.JLabel;

class InfoListLoader extends BackgroundTask {
	final MapListPanel panel;

	InfoListLoader(MapListPanel owner) {
		panel = owner;
	}

	@Override
	public Object compute() {
		try {
			// get access to the asset store
			AssetStore store = App.getMap(1L);
			GameServiceFacade facade = App.getGame().getAsset(1L);

			// retrieve data
			ObjectList2 list = null;
			long start = panel.start;
			// The second argument passed to the range queries is the page size, not an absolute
			// end index.
			long end = panel.getPageSize();
			long count;
			
			ObjectList2 installed = null;
			if (panel.remote) {
				// remote store - query facade to create asset list
				int sort = panel.sortDropdown.getSelectedIndex();
				// Sort indices 0 and 3 both use findItems, ordered by DATE_TIME or NAME. Index 1
				// uses the id-range query and index 2 the ranking query. Any other index returns
				// an exception as the result instead of throwing it.
				if (sort == 0 || sort == 3) {
					// date time / name
					SortOrder order = ((sort == 0) ? SortOrder.DATE_TIME: SortOrder.NAME);				
					OrderInfo range = new OrderInfo();
					range.setOrder(order);
					list = facade.findItems(range, start, end);
				} else if (sort == 1) {
					list = facade.findIdsInRange(start, end);
				} else if (sort == 2) {
					list = facade.findRankingIds(start, end);
				} else {
					return new RuntimeException("Invalid sort option: " + sort);
				}

				count = facade.getCount();

				// determine what is installed
				LoadOptions options = new LoadOptions();
				for (int i = 0; i < list.size(); i++) {
					options.add(((Profile) list.get(i)).getId());
				}
				// Holds the local infos for the remote page's ids; onFinished reads it by the same
				// index as the page list.
				installed = store.loadInfos(options);
			} else {
				// local - retrieve range 
				list = store.loadInfoRange(start, end);
				count = store.count();
			}
			
			ObjectList attributes = null;
			Row votes = null;
			GameData ranks = null;
			// A metadata failure only logs a warning. The page still shows, and each item gets a
			// null tally, 0 votes and a null header.
			try {
				// query meta data
				attributes = facade.queryObjects(list);
				votes = facade.queryStatuses(list);
				ranks = facade.queryRankings(list);
			} catch (IOException e) {
				MapListPanel.log.log(Level.WARNING, "Cannot retrieve info details: " + ((e != null) ? e.getMessage() : "null"));
			}
			
			// return data
			return new Object[]{list, installed, attributes, votes, ranks, count};

		} catch (Exception e) {
			MapListPanel.log.log(Level.WARNING, "Cannot retrieve info list: " + ((e != null) ? e.getMessage(): "null"));
			return e;
		}
	}

	@Override
	public void onFinished() {
		Object result = waitForResult();

		// hide temp panel
		panel.busyPanel.setVisible(false);

		// clear
		panel.listPanel.removeAll();
		panel.listPanel.setVisible(true);

		// update
		if (result instanceof Exception) {
			JLabel errorLabel = new JLabel(Messages.getText("error.NoData[i18n]: No Data")); // "No Data"
			errorLabel.setHorizontalAlignment(JLabel.CENTER);
			errorLabel.setVerticalAlignment(JLabel.CENTER);
			panel.listPanel.add(errorLabel);
			errorLabel.setSize(panel.listPanel.getWidth(), panel.listPanel.getHeight());
		} else {
			// extract 
			ObjectList2 details = (ObjectList2) ((Object[]) result)[0];			
			ObjectList2 installed = (ObjectList2) ((Object[]) result)[1];
			ObjectList attributes = (ObjectList) ((Object[]) result)[2];
			Row votes = (Row) ((Object[]) result)[3];
			GameData ranks = (GameData) ((Object[]) result)[4];
			long count = ((Long) ((Object[]) result)[5]).longValue();
			
			// panel positioning
			int inset = 4;
			int x = inset;
			int y = inset;
			int width = panel.listPanel.getWidth() - (2*inset);
			int height = 50;
			
			for (int i = 0; i < details.size(); i++) {
				// determine action from the installed version
				PackageAction action = PackageAction.DELETE;
				// In local mode there is no installed list, so every item gets DELETE. Remotely, a
				// missing local copy gives INSTALL, an equal date-time gives no action (null), and
				// a different one gives UPDATE.
				if (installed != null) {
					Profile install = (Profile) installed.get(i);
					action = (install == null) ? PackageAction.INSTALL : ((((Profile) details.get(i)).getDateTime().equals(install.getDateTime())) ? null : PackageAction.UPDATE);
				}
				
				// map item panel
				DownloadStats header = (ranks != null) ? (DownloadStats) ranks.get(i) : null;
				ChoiceTally tally = (attributes != null) ? (ChoiceTally) attributes.get(i) : null;
				int votes_ = (votes != null) ? votes.get(i).intValue() : 0;

				MapListItemPanel item = new MapListItemPanel((Profile) details.get(i), tally, votes_, header, action);
				item.addListener(panel);
				panel.listPanel.add(item);
				item.setSize(width, height);
				item.setLocation(x, y);
				// Items are placed absolutely, 50 pixels tall with a 1-pixel gap, so with inset 4
				// the rows start at y 4, 55 and 106.
				y += (height+1);
			}


			// enable buttons, etc.
			if (panel.sortDropdown != null) {
				panel.sortDropdown.setEnabled(true);
			}
			panel.prevButton.setEnabled(panel.start > 0);
			// Next stays enabled while rows remain past this page: start 20 with 10 rows and count
			// 35 gives 30 < 35.
			panel.nextButton.setEnabled(panel.start + details.size() < count);

			// update control strip
			if (count == 0) {
				panel.pageLabel.setText(Messages.getText("label.NoRecords[i18n]: No Records")); // "No Records"
			} else {
				// The label shows a one-based range, so start 20 with 10 rows and count 35 gives
				// 21 - 30 / 35.
				panel.pageLabel.setText(Messages.getText("label.Record[i18n]: Record") + " " + (panel.start + 1) + " - " + (panel.start + details.size()) + " / " + count); // "Record"
			}

			// refresh GUI
			panel.revalidate();
			panel.repaint();
		}
	}

}
