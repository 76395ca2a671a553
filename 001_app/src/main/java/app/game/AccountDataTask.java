/*
 * Loads everything a profile panel shows about one account, then fills the panel with it. compute
 * gathers friend and block state, clan, recent logins, profile, two security summaries, three
 * ranking and rating pairs, the honor list and a fee record into a fifteen-element Object array,
 * or returns the caught exception instead. onFinished hides the busy panel, then either shows the
 * error label or casts the array back by position and writes each value into the panel's fields.
 * The viewer's own security summary decides whether the regular or the admin section is shown.
 * compute may replace panel.account and sets panel.security, and onFinished reads both afterwards.
 */
package app.game;

import com.elvovex.lib.data.score.control.GlickoRatingUtil;
import com.elvovex.lib.data.score.control.RatingFacade;
import java.awt.event.ItemListener;
import java.util.logging.Level;

class AccountDataTask extends BackgroundTask {
	/**
	 * Panel that supplies the account to look up and receives the results; compute writes its
	 * account and security fields as side effects.
	 */
	final ProfilePanel panel;

	AccountDataTask(final ProfilePanel panel) {
		this.panel = panel;
	}

	/**
	 * Returns either the Object array, whose index order must match the casts in onFinished, or on
	 * any failure the Exception itself; nothing is thrown to the caller.
	 */
	@Override
	public Object compute() {
		try {
			Universe u = App.getUniverse();
			ServerSession userControl = u.getUserControl();
			DataAccessor clanBondControl = u.getClanBondControl();
			ServiceFacade clanControl = u.getClanControl();
			RatingFacade overallScoreControl = u.getScoreControl(1L);
			RatingFacade seasonPlayerScoreControl = u.getScoreControl(2L);
			RatingFacade seasonTeamScoreControl = u.getScoreControl(3L);

			// Summary for the logged-in user, not the viewed account; it goes to index 0 and later
			// decides which view the viewer gets.
			GameOptions security = userControl.getSummary(userControl.getUserId());

			// get account details
			if (panel.account.getId() == 0) {
				// get account
				panel.account = userControl.findIdentifier(panel.account.getName());
			}

			boolean isFriend  = clanBondControl.isFriend(panel.account); 
			boolean isBlocked = clanBondControl.isBlocked(panel.account);
			Slot clan = clanControl.loadObject(panel.account);
			ObjectList2 userLogins = userControl.getRange(panel.account, 0, 8);

			MapSummary userDetails = userControl.getProfile(panel.account);
			// Summary for the viewed account, kept on the panel and also returned at index 2.
			panel.security = userControl.getSummary(panel.account);

			Result overallRanking = overallScoreControl.getRanking(panel.account);
			Score overallRating = overallScoreControl.getRating(panel.account);
			// A missing rating is replaced by a newly created one, so indexes 8, 10 and 12 are
			// never null; onFinished relies on this when it calls overallRating.getLevel().
			if (overallRating == null) overallRating = GlickoRatingUtil.createRating(panel.account);
			
			Result seasonPlayerRanking = seasonPlayerScoreControl.getRanking(panel.account);
			Score seasonPlayerRating = seasonPlayerScoreControl.getRating(panel.account);
			if (seasonPlayerRating == null) seasonPlayerRating = GlickoRatingUtil.createRating(panel.account);

			Result seasonTeamRanking = seasonTeamScoreControl.getRanking(panel.account);
			Score seasonTeamRating = seasonTeamScoreControl.getRating(panel.account);
			if (seasonTeamRating == null) seasonTeamRating = GlickoRatingUtil.createRating(panel.account);

			// The range 0 to Integer.MAX_VALUE asks for the whole honor list, which feeds both the
			// games-won count and the award panel.
			DataList wins = u.getHonorControl(1L).fetch(panel.account, 0, Integer.MAX_VALUE);
			
			GameRecordStore productControl = u.getProductControl();
			EntityInfo membershipProduct = productControl.readRecord(1L);
			GameRecord membershipProductEntranceFee = productControl.createRecord(panel.account, membershipProduct);
			
			EntityInfo adminProduct = productControl.readRecord(3L);
			// This fee is looked up for the viewed account, like the membership fee.
			GameRecord adminProductEntranceFee = productControl.createRecord(panel.account, adminProduct);
			
			// Keeps whichever fee record has the later settings time. With only the admin record,
			// that record is taken. With both, the admin record replaces the membership one only
			// when the membership time is before it, so equal times keep membership. With neither,
			// the value stays null and the admin view shows "none".
			if (membershipProductEntranceFee == null && adminProductEntranceFee != null) membershipProductEntranceFee = adminProductEntranceFee;
			if (membershipProductEntranceFee != null  && adminProductEntranceFee != null) {
				if (membershipProductEntranceFee.getSettings().isBefore(adminProductEntranceFee.getSettings())) membershipProductEntranceFee = adminProductEntranceFee;
			}

			// This index order is the contract with onFinished; adding or moving an entry means
			// changing every cast there.
			return new Object[] { security, userDetails, panel.security, userLogins, isFriend, isBlocked, clan, overallRanking, overallRating, seasonPlayerRanking, seasonPlayerRating, seasonTeamRanking, seasonTeamRating, wins, membershipProductEntranceFee};

		} catch (Exception e) {
			// an error occurred
			ProfilePanel.logger.log(Level.WARNING, "Cannot retrieve account data: " + ((e != null)?e.getMessage():"null"));
			// Returned rather than rethrown, so onFinished can detect it with instanceof.
			return e;
		}
	}

	@Override
	public void onFinished() {
		// The value is handled as either an Exception from compute or the array it built.
		Object result = waitForResult();

		// stop displaying the busy panel
		panel.busyPanel.setVisible(false);

		// The error branch leaves contentPanel hidden and shows only the label.
		if (result instanceof Exception) {
			// display error message
			panel.errorLabel.setVisible(true);

			// set error message
			panel.errorLabel.setText(Messages.get("error.NoData[i18n]: No Data"));

		} else {
			// show panel
			panel.contentPanel.setVisible(true);

			// get details
			GameOptions security = (GameOptions)((Object[])result)[0];
			MapSummary userDetails = (MapSummary)((Object[])result)[1];
			GameOptions security2 = (GameOptions)((Object[])result)[2];
			ObjectList2 userLogins = (ObjectList2)((Object[])result)[3];
			boolean isFriend = (Boolean)((Object[])result)[4];
			boolean isBlocked = (Boolean)((Object[])result)[5];
			Slot clan = (Slot)((Object[])result)[6];
			Result overallRanking = (Result)((Object[])result)[7];
			Score overallRating = (Score)((Object[])result)[8];
			Result seasonPlayerRanking = (Result)((Object[])result)[9];
			Score seasonPlayerRating = (Score)((Object[])result)[10];
			Result seasonTeamRanking = (Result)((Object[])result)[11];
			Score seasonTeamRating = (Score)((Object[])result)[12];
			DataList wins = (DataList)((Object[])result)[13];
			GameRecord membershipProductEntranceFee = (GameRecord)((Object[])result)[14];
			
			// show details
			panel.avatarPanel.setAvatar(userDetails.getAvatar());
			panel.usernameField.setText(panel.account.getName());
			
			// Adds one HTML line for each status that applies: red lines for disabled, banned and
			// a positive flag count, blue lines for root, then Admin when meta is set or else
			// Moderator when any permission bit is set, and last the bits in hex. An enabled,
			// unbanned, unflagged, non-root, non-meta account with zero bits gives an empty
			// string.
			String errors = (security2.isEnabled()?"":"<font color=\"#e04040\">Disabled</font><br>") + 
							(security2.isBanned()?"<font color=\"#e04040\">Banned</font><br>":"") + 
							(security2.getFlags() > 0?"<font color=\"#e04040\">Flags: " + security2.getFlags() + "</font><br>":"") +
							(security2.isRoot()?"<font color=\"#00AEEF\">Root</font><br>":"") + 
							(security2.isMeta()?"<font color=\"#00AEEF\">Admin</font><br>":(security2.getRules().getBits() != 0?"<font color=\"#00AEEF\">Moderator</font><br>":"")) + 
							(security2.getRules().getBits() != 0?"<font color=\"#00AEEF\">P: 0x" + HexFormatter.toPaddedHex(security2.getRules().getBits(), 6).toUpperCase() + "</font><br>":"");
			// Cleared before appending, so a reload replaces the old text instead of adding to it;
			// an empty string skips the Permission heading entirely.
			panel.securityArea.clear();
			if (!errors.equals("")) panel.securityArea.appendHtml("<font size=\"10\" face=\"SansSerif\" color=\"#e0e0e0\"><u>Permission</u>:<br>" + errors + "</font>");
			
			if (clan != null) {
				// set clan
				panel.clanField.setClanName(clan.getName());
				panel.clanField.setVisible(true);
				
			} else {
				// clear clan
				panel.clanField.setVisible(false);
			}

			// set ranking/rating
			panel.overallRankingField.setText((overallRanking != null)?String.valueOf(overallRanking.getRank()) + ".":Messages.get("label.NA[i18n]: N/A")); 
			panel.overallRatingField.setRating(overallRating);
			panel.seasonUserRankingField.setText((seasonPlayerRanking != null)?String.valueOf(seasonPlayerRanking.getRank()) + ".":Messages.get("label.NA[i18n]: N/A"));
			panel.seasonUserRatingField.setRating(seasonPlayerRating);
			panel.seasonTeamRankingField.setText((seasonTeamRanking != null)?String.valueOf(seasonTeamRanking.getRank()) + ".":Messages.get("label.NA[i18n]: N/A"));
			panel.seasonTeamRatingField.setRating(seasonTeamRating);
			// Games won come from the gold value of honor entries whose location amount is 1. When
			// several entries match, the last one in the list wins; with none, the count stays 0.
			long games = 0;
			for (int i = 0; i < wins.value(); i++) {
				Holding holding = wins.getItem(i);
				if (holding.getLocation().getAmount() == 1) {
					// get number of games won
					games = holding.getGold();
				}
			}
			// Shown as wins over the overall rating's level, e.g. 12 wins with level 30 gives "12
			// / 30".
			panel.gamesWonField.setText(String.valueOf(games) + " / " + String.valueOf(overallRating.getLevel()));

			// set details
			panel.locationField.setText((userDetails.getLocation() != null) && (!userDetails.getLocation().equals(""))?userDetails.getLocation():Messages.get("label.NA[i18n]: N/A"));
			// Birthday falls back to N/A only when null, while location and statement also treat
			// an empty string as N/A.
			panel.birthdayField.setText(	(userDetails.getBirthday() != null)?userDetails.getBirthday().format("MMM d, yyyy"):Messages.get("label.NA[i18n]: N/A"));
			panel.statementField.setText((userDetails.getStatement() != null) && (!userDetails.getStatement().equals(""))?userDetails.getStatement():Messages.get("label.NA[i18n]: N/A"));
			

			panel.awardListPanel.setRewards(wins);
			// special info for non-user
			boolean superUser = security.getRules().containsAll(Universe.userAdminFlag);
			boolean uberUser = security.getRules().containsAll(Universe.uberAdminFlag);
			// Only viewers without the root bit and without either admin flag get the
			// regular view with plain login times.
			if (!security.isRoot() && !superUser && !uberUser) {
				// regular user
				panel.userPanel.setVisible(true);
				panel.adminPanel.setVisible(false);
				
				// set recent logins
				String s = "";
				// The regular view lists login times only; an empty list shows "none".
				for (int i = 0; i < userLogins.size(); i++) {
					LoginRecord login = (LoginRecord)userLogins.get(i);
					s += login.getTime().format("yyyy-MM-dd HH:mm") + "<br>";
				}
				if (s.equals("")) s = "none";
				panel.userAccessArea.clear();
				panel.userAccessArea.appendHtml("<font size=\"10\" face=\"SansSerif\" color=\"#e0e0e0\"><u>Recent Logins</u>:<br>" + s + "</font>");
				
			} else {
				// admin user
				panel.security = security2;
				// Root or meta viewers get the permission editor; superUser alone controls the
				// enabled box, and any cash-admin bit shows the upgrade controls.
				boolean adminUser = security.isRoot() || security.isMeta();
				boolean uberUser2 = security.getRules().intersects(Universe.cashAdminFlag);
				
				String membership = "none";
				if (membershipProductEntranceFee != null) {
					membership = "until " + membershipProductEntranceFee.getSettings().format("MMM d, yyyy");
					// Marked expired once the current time is past the fee record's settings time.
					if (new Clock().isAfter(membershipProductEntranceFee.getSettings())) membership += " (expired)";
				}
				
				String lastLogins = "";
				for (int i = 0; i < userLogins.size(); i++) {
					LoginRecord login = (LoginRecord)userLogins.get(i);
					// Each admin line adds the login UID as a link whose href is the UID itself.
					lastLogins += login.getTime().format("yyyy-MM-dd HH:mm") + " UID=<a href=\"" + login.getUid() + "\"><font color=\"#e0e0e0\">" + login.getUid() + "</font></a><br>";
				}
				if (lastLogins.equals("")) lastLogins = "none";
				
				// show access log
				 panel.accessArea.clear();
				 panel.accessArea.appendHtml("<font size=\"10\" face=\"SansSerif\" color=\"#e0e0e0\"><u>Membership</u>:<br>" + membership + "<br>" +
								"<u>Last Access</u>:<br>" + lastLogins + "</font>");
							
				// show access status
				ItemListener[] itemListeners = panel.enabledCheckBox.getItemListeners();
				// All item listeners are removed before setSelected, because Swing fires an item
				// event on a programmatic state change and the toggle listener would react to it.
				// Adding exactly one back afterwards also keeps listeners from piling up across
				// reloads. Any other item listener on the box is dropped too.
				for (int i = 0; i < itemListeners.length; i++) panel.enabledCheckBox.removeItemListener(itemListeners[i]); // remove item listeners
				panel.enabledCheckBox.setSelected(security2.isEnabled());
				panel.enabledCheckBox.addItemListener(new SecurityToggleListener(this));
				// Only viewers holding every userAdminFlag bit see this box; the banned box below
				// gets no visibility change here.
				panel.enabledCheckBox.setVisible(superUser);

				itemListeners = panel.bannedCheckBox.getItemListeners();
				for (int i = 0; i < itemListeners.length; i++) panel.bannedCheckBox.removeItemListener(itemListeners[i]); // remove item listeners
				panel.bannedCheckBox.setSelected(security2.isBanned());
				panel.bannedCheckBox.addItemListener(new SecurityBannedListener(this));

				// show permissions
				panel.permissionLabel.setVisible(adminUser);
				panel.permissionField.setVisible(adminUser);
				panel.permissionButton.setVisible(adminUser);
				// The prefix is M when the meta bit is set and D otherwise, followed by the
				// permission bits as six upper-case hex digits.
				panel.permissionField.setText((security2.isMeta()?"M":"D") + HexFormatter.toPaddedHex(security2.getRules().getBits(), 6).toUpperCase());
				
				// show upgrade
				panel.upgradeLabel.setVisible(uberUser2);
				panel.upgradeField.setVisible(uberUser2);
				panel.upgradeButton.setVisible(uberUser2);
				// Reset to the date-format placeholder on every load.
				panel.upgradeField.setText("YYYY-MM-DD");
				
				// The two sections swap, so exactly one of userPanel and adminPanel is visible
				// after either branch.
				panel.userPanel.setVisible(false);
				panel.adminPanel.setVisible(true);
			}

			// friend add/remove
			panel.friendCheckBox.setSelected(isFriend);

			// blocked check box
			panel.blockCheckBox.setSelected(isBlocked);

			// update
			panel.getParent().validate();

			// repaint
			panel.getParent().repaint();
		}		
	}
}
