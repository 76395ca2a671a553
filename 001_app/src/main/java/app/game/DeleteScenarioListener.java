package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteScenarioListener implements ActionListener
{
  final MapEditorPanel mapEditor;


  DeleteScenarioListener(MapEditorPanel mapEditor)
  {
      this.mapEditor = mapEditor;
  }


  /**
   * A negative selected index means no scenario is selected, so nothing is asked.
   */
  public void actionPerformed( ActionEvent e )
  {
    if ( this.mapEditor.getSelectedScenarioIndex() >= 0 )
    {
      // Deletion happens only after the user confirms in the dialog.
      ErrorDialog.confirm( this.mapEditor, Messages.translate( "title.DeleteScenario[i18n]: Delete Scenario" ), Messages.translate( "text.DeleteScenario[i18n]: Do you really want to delete the scenario?" ), new ScenarioDeleteListener( this ) );
    }
  }
}
