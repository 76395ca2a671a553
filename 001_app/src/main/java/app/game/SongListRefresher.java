/*
 * Dialog result handler for a song removal. On a YES answer it removes the named song from the
 * owner's song collection, reloads the list from what remains and revalidates it. Any other choice
 * changes nothing.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class SongListRefresher implements DialogResultListener {
    final String songName;
    final SongRemoveListener listener;
    
    SongListRefresher(SongRemoveListener owner, String s) {
        super();
        listener = owner;
        songName = s;
    }

    public void onResult(Choice choice) {
        if(choice == Choice.YES) {
        	listener.songs.removeSong(songName);
        	listener.panel.songList.setListData(listener.songs.getSongs().toArray());
        	listener.panel.songList.revalidate();
        }
    }
}
