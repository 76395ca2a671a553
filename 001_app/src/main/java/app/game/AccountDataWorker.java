/*
 * Loads a tournament's account and player status plus its map in compute, then shows them in
 * onFinished. compute reads the user's summary, the tournament record, the user's own flags and
 * the alive and eliminated counts. It also stores the world state and map on the owner frame, then
 * returns everything in a six-element array, or returns the caught exception. onFinished fetches
 * that result with waitForResult, hides the spinner, and either shows the error label or fills the
 * owner's fields and buttons. Both methods rely on the same array order, and onFinished also reads
 * owner.world, so it needs compute to have set it.
 */
package app.game;

import com.fentador.desktop.view.look.SpinnerIndicator;

import java.awt.Component;
import java.io.File;
import java.util.logging.Level;

import javax.swing.JLabel;
import javax.swing.JPanel;

class AccountDataWorker extends BackgroundTask
{
    /**
     * Frame whose fields and buttons get filled; it also receives the loaded world state and map.
     */
    final MainFrame owner;
    final GameScreen2 dialog;
    final SpinnerIndicator loadingPanel;
    final JLabel errorLabel;
    final JPanel contentPanel;

    AccountDataWorker(MainFrame owner, GameScreen2 dialog,
            SpinnerIndicator loadingPanel, JLabel errorLabel, JPanel contentPanel)
    {
        this.owner = owner;
        this.dialog = dialog;
        this.loadingPanel = loadingPanel;
        this.errorLabel = errorLabel;
        this.contentPanel = contentPanel;
    }

    @Override
    public Object compute()
    {
        try
        {
            // init
            Universe client = App.getGame();
            TableAccessor map = (TableAccessor)client.getRealm(dialog.getCore().getId());
            ServerSession host = client.getUserControl();

            // query tournament and player status
            GameOptions rules = host.getSummary(host.getUserId());
            Entry alliance = map.getRecord(dialog.getSession().getId());
            // Stored on the owner before the map steps below, which take their map id from it, and
            // read again in onFinished.
            owner.world = (GameState2)map.readField(alliance);
            // Null when the user has no entry in this tournament; onFinished treats that as not
            // joined.
            BitFlags you = map.readBound(alliance, host.getUserId());
            EntryRecord user = owner.findGame();
            // The two flag sets are a value and a mask: alive players have the eliminated bit
            // clear.
            BitFlags aliveValue = new BitFlags();
            aliveValue.setBit(SettingsCodec.MODE_ALTERNATE, false);
            BitFlags aliveMask = new BitFlags();
            aliveMask.setBit(SettingsCodec.MODE_ALTERNATE, true);
            long remaining = map.countBetween(alliance, aliveValue, aliveMask);
            // The eliminated bit in value and mask counts only eliminated players.
            BitFlags deadValue = new BitFlags();
            deadValue.setBit(SettingsCodec.MODE_ALTERNATE, true);
            BitFlags deadMask = new BitFlags();
            deadMask.setBit(SettingsCodec.MODE_ALTERNATE, true);
            long dead = map.countBetween(alliance, deadValue, deadMask);

            // load map
            AssetStore session = App.getMap(1L);
            // The map id comes from the world state read above, so this step must follow the
            // record lookup.
            owner.mapId = owner.world.getMap();
            File dataFile = session.dataFile(owner.mapId);
            owner.mapFile = new MapArchive(dataFile);
            owner.map = owner.mapFile.getMap();

            // The order here (rules, record, own flags, user, remaining, dead) must match the
            // casts in onFinished; the two counts are boxed as Long.
            return new Object[]
                {
                    rules, alliance, you, user, remaining, dead
                };
        }
        catch (Exception e)
        {
            MainFrame.logger.log(Level.WARNING, "Cannot retrieve account data: " + (e != null ? e.getMessage() : "null"));
            // Returned rather than thrown so onFinished can tell failure from success with
            // instanceof.
            return e;
        }
    }

    @Override
    public void onFinished()
    {
        Object result = this.waitForResult();
        // The spinner is hidden on both paths; on failure the content panel is left as it was and
        // only the error label appears.
        loadingPanel.setVisible(false);
        if (result instanceof Exception)
        {
            errorLabel.setVisible(true);
        }
        else
        {
            contentPanel.setVisible(true);
            GameOptions rules = (GameOptions)((Object[])result)[0];
            Entry alliance = (Entry)((Object[])result)[1];
            BitFlags you = (BitFlags)((Object[])result)[2];
            EntryRecord user = (EntryRecord)((Object[])result)[3];
            // Unboxes the Long values stored at positions 4 and 5.
            long remaining = (Long)((Object[])result)[4];
            long dead = (Long)((Object[])result)[5];

            // show/hide deletion controls
            if (rules.getRules().containsAll(dialog.getCore().getFlag()))
            {
                owner.deleteButton.setVisible(true);
            }
            else
            {
                owner.deleteButton.setVisible(false);
            }

            // show map info
            owner.bannerPanel.setPicture(alliance.getSecondaryCd());
            owner.viewMapButton.setEnabled(true);

            // show participation info
            String status;
            // There are three states: no flags means not joined, a set eliminated bit means
            // eliminated, and anything else means alive; for example flags with that bit set read
            // "You: eliminated".
            if (you == null)
            {
                status = Messages.get("label.notJoined[i18n]: not joined");
            }
            else if (you.hasBit(SettingsCodec.MODE_ALTERNATE))
            {
                status = Messages.get("label.eliminated[i18n]: eliminated");
            }
            else
            {
                status = Messages.get("label.alive[i18n]: alive");
            }
            owner.youField.setText(Messages.get("label.You[i18n]: You") + ": " + status);
            // Stored on the frame before refreshRemaining so that call shows the new count.
            owner.remainingPlayers = remaining;
            owner.refreshRemaining();
            owner.eliminatedField.setText(Messages.get("label.Eliminated[i18n]: Eliminated") + ": " + dead);

            // show map configuration
            owner.goalField.setText(owner.world.getGoal().getDescription());

            // turn interval
            TimeFilter timeData = owner.world.getSettings().getTurnConstraint();
            String interval = DurationFormat.formatSpan(timeData.getDuration());
            if (owner.world.getSettings().isUpdateEarly())
            {
                interval += " (" + Messages.get("label.FastTurns[i18n]: Fast Turns") + ")";
            }
            owner.durationField.setText(interval);

            // game rules
            owner.optionArea.setText(GameRules.describeOptions(owner.world));

            // join button
            boolean joined = (you != null);
            owner.joinButton.setEnabled(!joined);
            owner.disjoinButton.setEnabled(joined);

            // update user interface
            owner.updateButtons(alliance, user);

            // validate
            Component parent = owner.getParent();
            // The frame may not be attached yet, so relayout and repaint happen only when it has a
            // parent.
            if (parent != null)
            {
                parent.validate();
                parent.repaint();
            }
        }
    }
}
