/*
 * Dialog callback that, once the song selector is confirmed, appends the chosen song to the
 * scenario and refreshes the editor's song list and map.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

import java.util.List;

class AddSongListener implements DialogResultListener {
   final NewSongDialog selector;
   final ScenarioData scenario;
   final List songNames;
   final ShowItemDialogListener editor;

   AddSongListener(ShowItemDialogListener editor, NewSongDialog selector, ScenarioData scenario, List songNames) {
      this.editor = editor;
      this.selector = selector;
      this.scenario = scenario;
      this.songNames = songNames;
   }

   public void onResult(Choice choice) {
      // Cancel, or OK with no selection (index -1), leaves the scenario unchanged.
      if ((choice == Choice.OK) && (selector.getSelectedSongIndex() >= 0)) {
         // The selector index is used directly on songNames, so both must share the same order.
         scenario.getSongs().add(new NamedValue((String) songNames.get(selector.getSelectedSongIndex())));
         editor.list.scenarioSongList.setListData(scenario.getSongs().toArray());
         editor.list.scenarioSongList.revalidate();
         // Selects the song just appended at the end; e.g. with three songs, index 2.
         editor.list.scenarioSongList.setSelectedIndex(scenario.getSongs().size() - 1);
         editor.list.mapPanel.repaint();
      }
   }
}
