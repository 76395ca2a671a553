/*
 * Asks for confirmation before deleting the map editor's selected scenario. The deletion itself is
 * left to a ScenarioDeleteListener, which is built around this listener and handed to the
 * confirmation dialog.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteScenarioListener implements ActionListener
{
  final MapEditorPanel screen;


  DeleteScenarioListener(MapEditorPanel mapEditor)
  {
      this.screen = mapEditor;
  }


  public void actionPerformed( ActionEvent e )
  {
    // A negative index means no scenario is selected, so the click does nothing and no dialog
    // opens.
    if ( this.screen.getSelectedScenarioIndex() >= 0 )
    {
      ErrorDialog.confirm( this.screen, Messages.translate( "title.DeleteScenario[i18n]: Delete Scenario" ), Messages.translate( "text.DeleteScenario[i18n]: Do you really want to delete the scenario?" ), new ScenarioDeleteListener( this ) );
    }
  }
}
