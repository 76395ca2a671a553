/*
 * Loads a realm's tournament list and rebuilds the owner's list panel from it. compute picks keys
 * according to the owner's display mode and pairs them with two parallel arrays of per-key client
 * game and status, which stay null in the complete and joinable modes. It returns these together
 * with the time left until 10 seconds past server time as a four-element array, or logs a failure
 * and returns null. onFinished unpacks the array, hides the busy panel and lays out one entry
 * panel per key, or a hint message when the personal list is empty.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import javax.swing.JPanel;
import javax.swing.JTextArea;

class TournamentLoader extends BackgroundTask {
  
  final TournamentListPanel owner;

  TournamentLoader(TournamentListPanel owner) {
    this.owner = owner;
  }
  
  @Override public Object compute() {
    try {
      final Universe game = App.getGame();
      Player2 player = game.getUserControl().getUserId();
      TableAccessor tournaments = (TableAccessor)game.getRealm(owner.realm.getId());
      // Milliseconds left until 10 seconds after the server time. It is negative once that
      // point has passed. Example: server time T and now T+4000 gives 6000.
      long interval = tournaments.getServerTime() + 10000L - System.currentTimeMillis();
      Outcome keys = new Outcome();
      EntryRecord[] clientGames;
      TurnPhase[] clientStates;
      // Each branch fills both arrays with exactly one slot per key, so onFinished can index them
      // alongside the keys.
      if (owner.display == TournamentDisplay.COMPLETE) {
        // Every tournament in the realm, in the order scanRange returns them.
        keys.addAll(tournaments.scanRange(0, Integer.MAX_VALUE));
        clientGames = new EntryRecord[keys.size()];
        clientStates = new TurnPhase[keys.size()];
        for (int i = 0; i < keys.size(); i++) {
          clientGames[i] = null;
          clientStates[i] = null;
        }
      } else if (owner.display == TournamentDisplay.PERSONAL) {
        // Tournaments queried for this player; each one then gets its matching client game and a
        // status.
        keys.addAll(tournaments.queryRange(player, null, null, 0, Integer.MAX_VALUE));
        Map profileMap = new HashMap();
        Map statusMap = new HashMap();
        for (int i = 0; i < keys.size(); i++) {
          final Entry key = (Entry)keys.get(i);
          // The user's game for a tournament is the series entry whose name parses to the current
          // round; if several entries match, the last one wins.
          int turn = ValueCodec.getRound(key);
          Cursor2 list = tournaments.readSeries(key, player);
          EntryRecord clientGame = null;
          for (int j = 0; j < list.size(); j++) {
            if (ValueCodec.parseRound(((EntryRecord)list.get(j)).getName()) == turn)
              clientGame = (EntryRecord)list.get(j);
          }
          profileMap.put(key, clientGame);
          // Without a game, round 0 gives a null status, and later rounds give ELIMINATED or
          // ADVANCED depending on MODE_ALTERNATE in the bound record. With a game, the status is
          // PLAYING if MODE_DEFAULT is set in its record and READY otherwise.
          if (clientGame == null) {
            if (turn == 0) {
              statusMap.put(key, null);
            } else {
              statusMap.put(key, tournaments.readBound(key, player).hasBit(SettingsCodec.MODE_ALTERNATE) ? TurnPhase.ELIMINATED : TurnPhase.ADVANCED);
            }
          } else {
            statusMap.put(key, tournaments.findRecord(clientGame, player).hasBit(SettingsCodec.MODE_DEFAULT) ? TurnPhase.PLAYING : TurnPhase.READY);
          }
        }
        // The sort reorders the keys, so game and status are stored in maps keyed by Entry rather
        // than by position. The arrays are filled from those maps only after sorting.
        Collections.sort(keys, new StatusComparator(this, statusMap, profileMap));
        clientGames = new EntryRecord[keys.size()];
        clientStates = new TurnPhase[keys.size()];
        for (int i = 0; i < keys.size(); i++) {
          Entry key = (Entry)keys.get(i);
          clientGames[i] = (EntryRecord)profileMap.get(key);
          clientStates[i] = (TurnPhase)statusMap.get(key);
        }
      } else if (owner.display == TournamentDisplay.JOINABLE) {
        // The filter uses the realm key as secondary owner, a marker with ZERO and ONE set as
        // primary marker, and a marker with both cleared as secondary marker.
        Filter query = new Filter();
        query.setSecondaryOwner(tournaments.getKey());
        BitFlags onFlags = new BitFlags();
        onFlags.setBit(ValueCodec.ZERO, true);
        onFlags.setBit(ValueCodec.ONE, true);
        query.setPrimaryMarker(onFlags);
        BitFlags offFlags = new BitFlags();
        offFlags.setBit(ValueCodec.ZERO, false);
        offFlags.setBit(ValueCodec.ONE, false);
        query.setSecondaryMarker(offFlags);
        Outcome candidates = tournaments.scanFiltered(query, 0, Integer.MAX_VALUE);
        // Candidates are sorted by NameComparator before being added to the keys.
        Collections.sort(candidates, new NameComparator(this));
        keys.addAll(candidates);
        clientGames = new EntryRecord[keys.size()];
        clientStates = new TurnPhase[keys.size()];
        for (int i = 0; i < keys.size(); i ++) {
          clientGames[i] = null;
          clientStates[i] = null;
        }
      } else throw new RuntimeException("Invalid display mode: " + owner.display);
      return new Object[] { keys, clientGames, clientStates, interval };
    } catch (Exception e) {
      // Only the message is logged, not the stack trace. The null result makes onFinished do
      // nothing, which leaves the busy panel showing.
      TournamentListPanel.logger.log(Level.WARNING, "Cannot retrieve tourney list: " + (e != null ? e.getMessage() : "null"));
      return null;
    }
  }
  @Override public void onFinished() {
    Object result = waitForResult();
    if (result != null) {
      Outcome keys = (Outcome)((Object[])result)[0];
      EntryRecord[] clientGames = (EntryRecord[])((Object[])result)[1];
      TurnPhase[] playerStates = (TurnPhase[])((Object[])result)[2];
      // The interval is unboxed from the Long stored in compute and can be negative.
      long timeLeft = (Long)((Object[])result)[3];
      owner.busyPanel.setVisible(false);
      owner.listPanel.removeAll();
      // Empty complete or joinable lists leave the panel blank; only the personal view shows a
      // hint.
      if (keys.size() == 0) {
        if (owner.display == TournamentDisplay.PERSONAL) {
          // Growing outer columns and rows centre the 200px-wide hint box.
          owner.listPanel.setLayout(new FormLayout("fill:1px:grow, 200px, fill:1px:grow", "fill:1px:grow, pref, fill:1px:grow"));
          JPanel infoMessagePanel = new MessageBackgroundPanel(this);
          infoMessagePanel.setLayout(new FormLayout("5px, fill:1px:grow, 5px", "5px, pref, 5px"));
          owner.listPanel.add(infoMessagePanel, CC.xy(2, 2));
          
          JTextArea infoMessage = new JTextArea(Messages.get("text.NotJoinedTourneyInfo[i18n]: \u25c0 You have not joined any tournaments. Please use the [Join] button on the left-hand side to join tournaments."));
          infoMessage.setFont(new Font("SansSerif", Font.PLAIN, 14));
          infoMessage.setBackground(new Color(0, true));
          infoMessage.setLineWrap(true);
          infoMessage.setWrapStyleWord(true);
          infoMessage.setEditable(false);
          infoMessagePanel.add(infoMessage, CC.xy(2, 2));
        }
      } else {
        // Builds one pref row per key separated by 1px rows and framed by 1px rows. For 3 keys the
        // result is "1px, pref, 1px, pref, 1px, pref, 1px".
        String rowSpec = "pref, ";
        for (int j = 1; j < keys.size(); j++)
          rowSpec += "1px, pref, ";
        owner.listPanel.setLayout(new FormLayout("1px, fill:1px:grow, 1px", "1px, " + rowSpec + "1px"));
        for (int j = 0; j < keys.size(); j++) {
          // The personal flag is true only in the one mode that fills client game and status, and
          // the owner's admin flag is passed through unchanged.
          TournamentEntryPanel detailsPanel = new TournamentEntryPanel((Entry)keys.get(j), clientGames[j], playerStates[j], timeLeft, (owner.display == TournamentDisplay.PERSONAL), owner.admin);
          detailsPanel.addListener(owner);
          // Entry j goes in row 2 + 2j, the j-th pref row; for 3 keys that is rows 2, 4 and 6.
          owner.listPanel.add(detailsPanel, CC.xy(2, 2 + j * 2));
        }
      }
      owner.listPanel.setVisible(true);
      // Revalidating is needed because the children and the layout were both replaced.
      owner.revalidate();
      owner.repaint();
    }
  }
}
