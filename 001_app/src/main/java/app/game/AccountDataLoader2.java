/*
 * Fetches cards and the profiles they refer to, then shows them in the wall panel. compute asks
 * the panel's manager for the range 0 to 32 and asks the user session for the profiles of the
 * current user plus every card target, and returns both together or the exception it caught.
 * onFinished waits for that result and hides the busy indicator. It then shows either the
 * translated no-data error or the filled list, tells listeners the match count, relays out the
 * parent and queues a scroll task.
 */
package app.game;

import java.util.logging.Level;

import javax.swing.SwingUtilities;

class AccountDataLoader2 extends BackgroundTask {
    final WallPanel panel;
    AccountDataLoader2( WallPanel panel) { this.panel = panel; }
    @Override
    public  Object compute() { try {
        CardList cards = new CardList( panel.manager.fetchRange( 0L, 32L));
        ServerSession session = App.getGame().getUserControl();
        AccountKey list = new AccountKey();
        // The current user goes first, followed by each target the cards name, so one profile
        // request covers both.
        list.add( session.getUserId());
        list.addAll( cards.collectTargets());
        EntryList members = session.listProfiles( list);
        // Index 0 holds the cards and index 1 the profiles; onFinished casts in exactly this
        // order.
        return new Object[] { cards, members};
    } catch( Exception r) {
        WallPanel.log.log( Level.WARNING, "Cannot retrieve account data: " + ((r!=null) ? r.getMessage() : "null"));
        // Returned rather than thrown so onFinished can tell failure apart with an instanceof
        // check.
        return r;
    } }
    @Override
    public  void onFinished() {
        Object result = waitForResult();
        panel.busyPanel.setVisible( false);
        if( result instanceof Exception) {
            panel.errorLabel.setVisible( true);
            panel.errorLabel.setText( Messages.translate( "error.NoData[i18n]: No Data"));
        } else {
            panel.contentPanel.setVisible( true);
            CardList cards = (CardList)((Object[])result)[0];
            EntryList members = (EntryList)((Object[])result)[1];
            panel.listPanel.setEntries( members);
            panel.listPanel.setCards( cards);
            Clock list = panel.getLastCheck();
            // Listeners are told the match count only when the panel has a last-check time; with
            // null they get no callback.
            if( list != null) {
                int nTeams = cards.countMatching( list);
                for( int i = 0; i < panel.listeners.size(); i++)
                    ((StatusListener)panel.listeners.get( i)).onProgress( nTeams);
            }
            panel.getParent().validate();
            panel.getParent().repaint();
            SwingUtilities.invokeLater( new ListScrollTask( this));
        }
    }
}
