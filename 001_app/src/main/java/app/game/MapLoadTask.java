package app.game;

import com.fentador.desktop.view.look.AsyncDialogHost;
import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.Component;

/** Stores the map in the background. **/
class MapLoadTask extends AsyncDialogHost {
    final ShowDialogAction2 action;
    MapLoadTask(ShowDialogAction2 item, Component component) {
        super(component);
        this.action = item;
    }

    /**
     * The result doubles as the outcome. Null means the save succeeded, and otherwise the caught
     * exception is returned for onFinished() to report.
     */
    @Override
    public Object compute() {
        try {
            // set the map and save it
            this.action.item.getMapFile().setMap(this.action.owner.map);
            this.action.item.getMapFile().save();
            return null;  // success flag
        } catch (Exception e) {
            // error, return exception
            return e;
        }
    }

    @Override
    public void onFinished(Object result) {
        if (result == null) {
            // success
            this.action.owner.showSaveResult();
        } else {
            // error
            Exception e = (Exception) result;
            // The exception message is passed to Messages.get as the text to show.
            ErrorDialog.show(this.action.owner, Messages.get(e.getMessage()));
        }
    }
}
