/*
 * Loads one realm's game list in the background and then rebuilds the owner panel's list view from
 * it. compute reads the owner's display mode, which selects the complete, personal or joinable
 * view. It queries the realm, orders the games and pairs each game with a player state or null. It
 * returns these with a time-left estimate as a three-element array; any failure is logged and
 * gives null. onFinished takes that result and, if it is not null, hides the busy panel and lays
 * out one GameEntryPanel2 per game, or a hint panel when the personal list is empty.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.util.Collections;
import java.util.logging.Level;

import javax.swing.JPanel;
import javax.swing.JTextArea;

class GameListWorker extends BackgroundTask {
	
	final GameListPanel owner;
	
	GameListWorker(GameListPanel owner) {
		this.owner = owner;
	}

	@Override
	public Object compute() {
		try {
			// determine data
			Universe u = App.getUniverse();
			Player2 player = u.getUserControl().getUserId();
			// The realm is fetched from the universe by the owner's realm id. The time-left
			// estimate below is its server time plus 10000 ms minus the local clock, so a server
			// clock equal to the local one gives 10000.
			AbstractAccessor realm = u.getRealm(owner.realm.getId());

			// estimate of the time left
			long timeLeft = realm.getServerTime() + 10000L - System.currentTimeMillis();

			// order of games
			Cursor2 gameList = new Cursor2();
			
			// gameStates stays parallel to gameList: entry i is the state shown for game i, and
			// null means no state.
			PlayerState[] gameStates = null;
			if (owner.display == TourneyScope.COMPLETE) {
				Cursor2 games;
				if (owner.tourney != null) {
					// Only a tourney view casts the realm to TableAccessor and reads that
					// tourney's series; Integer.MAX_VALUE as the end takes every game.
					games = ((TableAccessor) realm).readSeriesRange(owner.tourney, 0, Integer.MAX_VALUE);
				} else {
					games = realm.queryPage(0, Integer.MAX_VALUE);
				}
				// The complete view orders games with ItemNameComparator and gives every game a
				// null state.
				Collections.sort(games, new ItemNameComparator(this));
				gameList.addAll(games);
				gameStates = new PlayerState[gameList.size()];
				for (int i = 0; i < gameStates.length; i++) {
					gameStates[i] = null;
				}
				
			} else if (owner.display == TourneyScope.PERSONAL) {
				// determine range of games
				BitFlags value;
				BitFlags mask;
				
				// determine games: playing, proposed and defeated
				value = new BitFlags();
				// Playing: MODE_DEFAULT set and MODE_ALTERNATE clear, with both bits masked.
				value.setBit(SettingsCodec.MODE_DEFAULT, true);
				value.setBit(SettingsCodec.MODE_ALTERNATE, false);
				mask = new BitFlags();
				mask.setBit(SettingsCodec.MODE_DEFAULT, true);
				mask.setBit(SettingsCodec.MODE_ALTERNATE, true);
				// Each query takes this player's games whose flags, masked by mask, equal value.
				Cursor2 playing = realm.queryRange(player, value, mask, 0, Integer.MAX_VALUE);
				
				// Proposed: both bits clear, with both bits masked.
				value = new BitFlags();
				value.setBit(SettingsCodec.MODE_DEFAULT, false);
				value.setBit(SettingsCodec.MODE_ALTERNATE, false);
				mask = new BitFlags();
				mask.setBit(SettingsCodec.MODE_DEFAULT, true);
				mask.setBit(SettingsCodec.MODE_ALTERNATE, true);
				Cursor2 proposed = realm.queryRange(player, value, mask, 0, Integer.MAX_VALUE);
				
				// Defeated: only MODE_ALTERNATE is masked, so MODE_DEFAULT may have either value.
				value = new BitFlags();
				value.setBit(SettingsCodec.MODE_ALTERNATE, true);
				mask = new BitFlags();
				mask.setBit(SettingsCodec.MODE_ALTERNATE, true);
				Cursor2 defeated = realm.queryRange(player, value, mask, 0, Integer.MAX_VALUE);
				
				// take out the ready ones
				int i = 0;
				// Playing games whose leading int is zero move to ready. i advances only when
				// nothing was removed, because remove shifts the next item into slot i.
				Cursor2 ready = new Cursor2();
				while (i < playing.size()) {
					EntryRecord item = (EntryRecord) playing.get(i);
					int playerCount = SettingsCodec.readLeadingInt(item);
					if (playerCount == 0) {
						playing.remove(i);
						ready.add(item);
					} else {
						i++;
					}
				}
				
				// order by priority
				ValueComparator comparator = new ValueComparator(this);
				// Playing and proposed games are sorted by ValueComparator; defeated and ready
				// games keep query order.
				Collections.sort(playing, comparator);
				Collections.sort(proposed, comparator);
				
				// arrange the order and states
				gameList.addAll(playing);
				gameList.addAll(proposed);
				gameList.addAll(defeated);
				gameList.addAll(ready);
				
				// States are filled in the same block order as the addAll calls above, so each
				// loop's count must match its list. For example, 2 playing, 1 proposed, 0 defeated
				// and 1 ready give PLAYING, PLAYING, READY, null.
				gameStates = new PlayerState[gameList.size()];
				int pos = 0;
				for (i = 0; i < playing.size(); i++) {
					gameStates[pos++] = PlayerState.PLAYING;
				}
				for (i = 0; i < proposed.size(); i++) {
					gameStates[pos++] = PlayerState.READY;
				}
				for (i = 0; i < defeated.size(); i++) {
					gameStates[pos++] = PlayerState.ELIMINATED;
				}
				for (i = 0; i < ready.size(); i++) {
					gameStates[pos++] = null;
				}
				
			} else if (owner.display == TourneyScope.JOINABLE) {
				// determine game filter
				Filter f = new Filter();
				// The filter takes the realm key as secondary owner, a primary marker with
				// ROLE_NONE and ROLE_LEADER set, and a secondary marker with both bits clear.
				f.setSecondaryOwner(realm.getKey());
				
				BitFlags exceptions = new BitFlags();
				exceptions.setBit(SettingsCodec.ROLE_NONE, true);
				exceptions.setBit(SettingsCodec.ROLE_LEADER, true);
				f.setPrimaryMarker(exceptions);
				
				BitFlags requires = new BitFlags();
				requires.setBit(SettingsCodec.ROLE_NONE, false);
				requires.setBit(SettingsCodec.ROLE_LEADER, false);
				f.setSecondaryMarker(requires);
				
				// read items
				Cursor2 games = realm.queryPageFiltered(f, 0, Integer.MAX_VALUE);
				
				// order by priority
				PriorityComparator comparator = new PriorityComparator(this);
				// Joinable games are sorted by PriorityComparator, and every state is null.
				Collections.sort(games, comparator);
				gameList.addAll(games);
				
				gameStates = new PlayerState[gameList.size()];
				for (int i = 0; i < gameStates.length; i++) {
					gameStates[i] = null;
				}
				
			} else {
				// Any other display value ends here and, through the catch below, becomes a logged
				// warning and a null result.
				throw new RuntimeException("Invalid display mode: " + owner.display);
			}
			
			// onFinished reads this layout back by position: [0] the Cursor2, [1] the state array,
			// [2] timeLeft boxed as a Long.
			return new Object[] { gameList, gameStates, timeLeft };
			
		} catch (Exception e) {
			// cannot deal with this now
			GameListPanel.LOG.log(Level.WARNING, "Cannot retrieve game list: " + (e != null ? e.getMessage() : "null"));
			// A null result makes onFinished leave the view untouched, so the busy panel stays
			// visible.
			return null;
		}
	}

	@Override
	public void onFinished() {
		Object o = waitForResult();
		if (o != null) {
			Cursor2 gameList = (Cursor2) ((Object[]) o)[0];
			PlayerState[] gameStates = (PlayerState[]) ((Object[]) o)[1];
			long timeLeft = (Long) ((Object[]) o)[2];
			
			// update view
			owner.busyPanel.setVisible(false);
			// Old entries are cleared before the layout is replaced.
			owner.listPanel.removeAll();

			// do we have any items yet?
			if (gameList.size() == 0) {
				// An empty list shows the hint only in the personal view; the other views leave
				// the list panel empty.
				if (owner.display == TourneyScope.PERSONAL) {
					// info about finding a game
					owner.listPanel.setLayout(new FormLayout("fill:1px:grow, 200px, fill:1px:grow", "fill:1px:grow, pref, fill:1px:grow"));
					// The hint sits in a 200px middle column between two growing columns, and
					// growing rows above and below centre it vertically.
					JPanel panel = new NotJoinedPanel(this);
					panel.setLayout(new FormLayout("5px, fill:1px:grow, 5px", "5px, pref, 5px"));
					owner.listPanel.add(panel, CC.xy(2, 2));
					
					JTextArea info = new JTextArea(Messages.get("text.NotJoinedInfo[i18n]: ◀ You have not joined any games. Please use the [Join] button on the left-hand side to join games."));
					info.setFont(new Font("SansSerif", Font.PLAIN, 14));
					// Alpha 0 makes the text area's background transparent.
					info.setBackground(new Color(0, 0, 0, 0));
					info.setLineWrap(true);
					info.setWrapStyleWord(true);
					info.setEditable(false);
					panel.add(info, CC.xy(2, 2));
				}
				
			} else {
				// build panel layout
				String rowSpec = "pref, ";
				// Rows alternate a pref-height entry with a 1px gap, framed by 1px rows. For 3
				// games this gives 1px, pref, 1px, pref, 1px, pref, 1px.
				for (int i = 1; i < gameList.size(); i++) {
					rowSpec += "1px, pref, ";
				}
				owner.listPanel.setLayout(new FormLayout("1px, fill:1px:grow, 1px", "1px, "+rowSpec+"1px"));
				
				// fill out view
				for (int i = 0; i < gameList.size(); i++) {
					// Game i goes into row 2 + 2i, which is the i-th pref row, and the owner is
					// registered as a listener on each entry.
					GameEntryPanel2 entry = new GameEntryPanel2((EntryRecord) gameList.get(i), gameStates[i], timeLeft, owner.display == TourneyScope.PERSONAL, owner.admin);
					entry.addListener(owner);
					owner.listPanel.add(entry, CC.xy(2, 2 + i*2));
				}
			}
			
			owner.listPanel.setVisible(true);
			// revalidate and repaint make Swing lay out and redraw the replaced children.
			owner.revalidate();
			owner.repaint();
		}
	}
}
