package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PagingListener implements ActionListener {
  
  final ClanPanel2 panel;
  
  PagingListener(ClanPanel2 panel) {
    this.panel = panel;
  }
  
  public void actionPerformed(ActionEvent e) {
    // Moves start forward one page; since that is past the first page, previous is enabled before
    // reloading.
    panel.start += panel.getPageSize();
    panel.prevButton.setEnabled(true);
    
    panel.startLoading();
  }
}
