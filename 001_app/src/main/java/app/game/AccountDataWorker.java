package app.game;

import com.fentador.desktop.view.look.SpinnerIndicator;

import java.awt.Component;
import java.io.File;
import java.util.logging.Level;

import javax.swing.JLabel;
import javax.swing.JPanel;

class AccountDataWorker extends BackgroundTask
{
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

    /**
     * Runs off the UI thread and writes owner fields directly; returns an array of results or the
     * exception itself.
     */
    @Override
    public Object compute()
    {
        try
        {
            // init
            GameSession client = App.getClient();
            TableAccessor map = (TableAccessor)client.getTable(dialog.getCore().getId());
            UserControl host = client.getUserControl();

            // query tournament and player status
            Change rules = host.getChange(host.getUserId());
            Target alliance = map.getTarget(dialog.getEntry().getId());
            owner.world = (GameState2)map.getState(alliance);
            BitFlags you = map.getPlayerFlags(alliance, map.getCurrentUser());
            Command user = owner.getCommand();
            // Alive players: the eliminated bit lies between clear and set, so the count spans
            // both bounds.
            BitFlags aliveQuery = new BitFlags();
            aliveQuery.setBit(StatusFlag.ELIMINATED, false);
            BitFlags deadQuery = new BitFlags();
            deadQuery.setBit(StatusFlag.ELIMINATED, true);
            long remaining = map.countBetween(alliance, aliveQuery, deadQuery);
            // Both bounds set means only eliminated players are counted.
            BitFlags deadMin = new BitFlags();
            deadMin.setBit(StatusFlag.ELIMINATED, true);
            BitFlags deadMax = new BitFlags();
            deadMax.setBit(StatusFlag.ELIMINATED, true);
            long dead = map.countBetween(alliance, deadMin, deadMax);

            // load map
            Session session = App.getSession(1L);
            owner.mapId = owner.world.getMap();
            File dataFile = session.dataFile(owner.mapId);
            owner.mapFile = new MapArchive(dataFile);
            owner.map = owner.mapFile.getMap();

            // Order matters: onFinished reads these by index 0 to 5, and the two counts come back
            // boxed as Long.
            return new Object[]
                {
                    rules, alliance, you, user, remaining, dead
                };
        }
        catch (Exception e)
        {
            MainFrame.logger.log(Level.WARNING, "Cannot retrieve account data: " + (e != null ? e.getMessage() : "null"));
            return e;
        }
    }

    @Override
    public void onFinished()
    {
        // The loading panel is hidden in both outcomes; errors only show the label, with details
        // already logged.
        Object result = this.waitForResult();
        loadingPanel.setVisible(false);
        if (result instanceof Exception)
        {
            errorLabel.setVisible(true);
        }
        else
        {
            contentPanel.setVisible(true);
            Change rules = (Change)((Object[])result)[0];
            Target alliance = (Target)((Object[])result)[1];
            BitFlags you = (BitFlags)((Object[])result)[2];
            Command user = (Command)((Object[])result)[3];
            long remaining = (Long)((Object[])result)[4];
            long dead = (Long)((Object[])result)[5];

            // show/hide deletion controls
            if (rules.getRules().hasBit(dialog.getCore().getFlag()))
            {
                owner.deleteButton.setVisible(true);
            }
            else
            {
                owner.deleteButton.setVisible(false);
            }

            // show map info
            owner.bannerPanel.setBanner(alliance.getBanner());
            owner.viewMapButton.setEnabled(true);

            // show participation info
            String status;
            // A null player flag set means the user has not joined.
            if (you == null)
            {
                status = Messages.get("label.notJoined[i18n]: not joined");
            }
            else if (you.hasBit(StatusFlag.ELIMINATED))
            {
                status = Messages.get("label.eliminated[i18n]: eliminated");
            }
            else
            {
                status = Messages.get("label.alive[i18n]: alive");
            }
            owner.youField.setText(Messages.get("label.You[i18n]: You") + ": " + status);
            owner.remainingPlayers = remaining;
            owner.showRemainingPlayers();
            owner.eliminatedField.setText(Messages.get("label.Eliminated[i18n]: Eliminated") + ": " + dead);

            // show map configuration
            owner.goalField.setText(owner.world.getGoal().getDescription());

            // turn interval
            TimeFilter timeData = owner.world.getSetup().getTurnConstraint();
            // Assumes the match settings hold a turn constraint; a null one would fail here.
            String interval = DurationFormat.format(timeData.getDuration());
            if (owner.world.getSetup().isUpdateEarly())
            {
                interval += " (" + Messages.get("label.FastTurns[i18n]: Fast Turns") + ")";
            }
            owner.durationField.setText(interval);

            // game rules
            owner.optionArea.setText(GameRules.describe(owner.world));

            // join button
            boolean joined = (you != null);
            // Join and leave are mutually exclusive, driven by whether the user has joined.
            owner.joinButton.setEnabled(!joined);
            owner.disjoinButton.setEnabled(joined);

            // update user interface
            owner.updateActions(alliance, user);

            // validate
            Component parent = owner.getParent();
            if (parent != null)
            {
                parent.validate();
                parent.repaint();
            }
        }
    }
}
