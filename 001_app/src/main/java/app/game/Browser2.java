/*
 * A menu screen that shows the game manual. It adds a back button and three link buttons, each
 * using the look-and-feel's link cursor. It then reads the locale's manual HTML resource into a
 * non-opaque pane inside a scroll pane that fills the content panel. A Print button receives the
 * same HTML string.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Cursor;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

public class Browser2
extends com.fentador.desktop.TowerMenuPanel {
    public Browser2(StartScreenController controller) {
        super(controller, Messages.translate("title.GameManual[i18n]: Game Manual"));
        // If the look-and-feel defines no "Cursor.link" this is null, and setCursor(null) makes
        // each button inherit its parent's cursor.
        Cursor linkCursor = (Cursor)UIManager.get("Cursor.link");
        this.createBackButton();
        this.addTowerButton(Messages.translate("label.Website[i18n]: Website"), new OpenWebsiteAction(this), Messages.translate("text.WebsiteInfo[i18n]: Open the official website for Age of Conquest in your browser.")).setCursor(linkCursor);
        this.addTowerButton(Messages.translate("action.Forums[i18n]: Forums"), new OpenForum47Action(this), Messages.translate("text.ForumInfo[i18n]: Open the official game forums for help, support and discussions.")).setCursor(linkCursor);
        this.addTowerButton(Messages.translate("action.DevBlog[i18n]: Dev. Blog"), new BlogLinkListener(this), Messages.translate("text.DevBlogInfo[i18n]: Read about the latest developments in the developer's blog.")).setCursor(linkCursor);
        JPanel panel = this.getContentPanel();
        // A single growing cell with zero-width borders, so the scroller added at cell 2,2 takes
        // the whole content area.
        panel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, fill:1px:grow, 0px"));
        String html = ResourceReader.readResource(Settings.getLocale(), "jar:conf/text/", "manual", "html");
        SimpleHtmlPane pane = new SimpleHtmlPane();
        pane.setOpaque(false);
        pane.appendHtml(html);
        JScrollPane scroller = new JScrollPane(pane);
        panel.add(scroller, CC.xy(2, 2));
        // The print action is given the HTML text that was read, not the pane, so it works from
        // the same source that the pane displays.
        this.addContentButton(Messages.translate("action.Print[i18n]: Print"), new PrintManualAction(this, html), Messages.translate("text.PrintInfo[i18n]: Print the manual on your printer."));
    }
}
