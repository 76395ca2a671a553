/*
 * Opens a fixed blog address through the credits panel's openUrl whenever the action fires,
 * ignoring the event itself.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BlogLinkListener2 implements ActionListener {
    
    final CreditsPanel browser;
    
    BlogLinkListener2(CreditsPanel browser) { super();
        this.browser = browser;
    }
    
    public void actionPerformed(ActionEvent e) {
        // open web browser to blog
        browser.openUrl("http://blog.studio.example");
    }
    
}
