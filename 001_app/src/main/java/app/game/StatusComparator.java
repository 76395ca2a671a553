/*
 * Orders tournament entries by their turn phase from statusMap. Ties in phase are broken by the
 * time in each entry's record from detailMap, or else by name. Phases rank PLAYING, then READY,
 * then ADVANCED, then missing (null), then ELIMINATED.
 */
package app.game;

import java.util.Comparator;
import java.util.Map;

class StatusComparator implements Comparator {

	final Map statusMap;
	final Map detailMap;
	final TournamentLoader owner;
	
	StatusComparator(TournamentLoader owner, Map statusMap, Map detailMap) {
		this.owner = owner;
		this.statusMap = statusMap;
		this.detailMap = detailMap;
	}

	public int compareEntries(Entry e1, Entry e2) {
		TurnPhase status1 = (TurnPhase)statusMap.get(e1);
		TurnPhase status2 = (TurnPhase)statusMap.get(e2);
		
		// Each pair of checks puts the phase listed first earlier, whichever side it is on: READY
		// against ELIMINATED gives -1 as status1 and 1 as status2.
		if (status1 != status2) {
			// decide by status state...
			if (status1 == TurnPhase.PLAYING) {
				return -1;
			} else if (status2 == TurnPhase.PLAYING) {
				return 1;
			} else if (status1 == TurnPhase.READY) {
				return -1;
			} else if (status2 == TurnPhase.READY) {
				return 1;
			} else if (status1 == TurnPhase.ADVANCED) {
				return -1;
			} else if (status2 == TurnPhase.ADVANCED) {
				return 1;
			} else if (status1 == null) {
				return -1;
			} else if (status2 == null) {
				return 1;
			} else if (status1 == TurnPhase.ELIMINATED) {
				return -1;
			} else if (status2 == TurnPhase.ELIMINATED) {
				return 1;
			} else {
				// Two different phases, neither of them listed above, compare as equal.
				return 0;
			}
		} else {
			// decide by playing time state...
			if ((status1 == TurnPhase.PLAYING) || (status1 == TurnPhase.READY)) {
				// get turn time (if still playing or ready to process)...
				EntryRecord entryRecord1 = (EntryRecord)detailMap.get(e1);
				EntryRecord entryRecord2 = (EntryRecord)detailMap.get(e2);
				// Among playing or ready entries, the earlier time sorts first: times 100 and 250
				// give -1.
				long time1 = SettingsCodec.readTrailingNl(entryRecord1).getTime();
				long time2 = SettingsCodec.readTrailingNl(entryRecord2).getTime();
				if (time1 == time2) {
					return 0;
				} else if (time1 < time2) {
					return -1;
				} else {
					return 1;
				}
			} else {
				// compare by entity name (alternative)...
				return e1.getName().compareTo(e2.getName());
			}
		}
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		// Raw Comparator entry point; an argument that is not an Entry throws ClassCastException.
		return compareEntries((Entry)arg0, (Entry)arg1);
	}
}
