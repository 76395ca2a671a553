/*
 * Raw ArrayList of Proposal objects that can list the distinct senders or recipients. Each
 * collector walks the list in order and skips null entries and null players. It adds a player to a
 * fresh AccountKey only when contains reports it absent, so first occurrence sets the order. For
 * example, proposals A→B, C→B and A→D give senders A, C and recipients B, D. Non-null elements
 * must be Proposals, or the cast fails.
 */
package app.game;

import java.util.ArrayList;

public class UniqueCollectionList extends ArrayList {

    public UniqueCollectionList() {
    }

    public UniqueCollectionList(UniqueCollectionList proposals) {
        super(proposals);
    }

    public AccountKey collectSenders() {
        AccountKey players = new AccountKey();
        for(int i = 0; i < this.size(); ++i) {
            if(this.get(i) != null) {
                Player2 player = ((Proposal) this.get(i)).getSender();
                if(player != null) {
                    // only add new entries...
                    if(!players.contains(player)) {
                        players.add(player);
                    }
                }
            }
        }

        // return result...
        return players;
    }

    public AccountKey collectRecipients() {
        AccountKey players = new AccountKey();
        for(int i = 0; i < this.size(); ++i) {
            if(this.get(i) != null) {
                Player2 player = ((Proposal) this.get(i)).getRecipient();
                if(player != null) {
                    // only add new entries...
                    if(!players.contains(player)) {
                        players.add(player);
                    }
                }
            }
        }

        // return result...
        return players;
    }

}
