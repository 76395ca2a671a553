package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves the panel's start offset forward by one page size, enables the previous-page button, then
 * starts loading the new page.
 */
class PagingListener implements ActionListener {
  
  final RefreshablePanel panel;
  
  PagingListener(RefreshablePanel panel) {
    this.panel = panel;
  }
  
  public void actionPerformed(ActionEvent e) {
    panel.start += panel.getPageSize();
    panel.prevButton.setEnabled(true);
    
    panel.startLoading();
  }
}
