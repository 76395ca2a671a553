package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class SongSaveCallback implements DialogResultListener {
    final Song song;

    final SongPanel panel;

    SongSaveCallback(SongPanel songManagerPanelWrapper, Song song) {
        this.panel = songManagerPanelWrapper;
        this.song = song;
    }

    public void onResult(Choice val) {
        String name = song.getName();
        byte[] midi = song.getMidi();
        // Saves only on OK with MIDI data and a non-empty name; a null name would throw here.
        if (val == Choice.OK && midi != null && !name.equals("")) {
            panel.manager.addSong(name, midi);
            // The list is rebuilt from the manager so it shows the newly added song.
            panel.view.songList.setListData(panel.manager.getSongs().toArray());
            panel.view.songList.revalidate();
        }
    }
}
