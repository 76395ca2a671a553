package app.game;

import java.util.Comparator;

/**
 * Orders Entry objects by name using String.compareTo, which is case-sensitive.
 */
class NameComparator implements Comparator {

    final TournamentLoader owner;

    NameComparator(final TournamentLoader owner) {
        this.owner = owner;
    }

    public int compareByName(final Entry o1, final Entry o2) {
        return o1.getName().compareTo(o2.getName());
    }

    /**
     * Raw Comparator; both arguments must be Entry or a ClassCastException is thrown.
     */
    public int compare(final Object o1, final Object o2) {
        return compareByName(((Entry) o1), ((Entry) o2));
    }
}
