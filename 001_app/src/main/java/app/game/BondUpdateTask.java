package app.game;

import java.util.logging.Level;

/********************************************************************
 * Updates the bond data panel.
 ********************************************************************/
class BondUpdateTask extends BackgroundTask {

    final BlockCheckListener owner;

    BondUpdateTask(BlockCheckListener panel) {
        this.owner=panel;
    }

    @Override
    public Object compute() {
        // A ticked block box blocks the account, and an unticked one unblocks it.
        // Failures are only logged, and the result is always null.
        try {
            DataAccessor service=App.getGame().getClanBondControl();

            if (owner.panel.blockCheckBox.isSelected()) {
                // block
                service.block(owner.panel.account);
            } else {
                // unblock
                service.unblock(owner.panel.account);
            }

            return null;
        } catch (Exception e) {
            ProfilePanel.logger.log(Level.WARNING, "Cannot update bond info: "+(e==null ? "null" : e.getMessage()));

            return null;
        }
    }
}
