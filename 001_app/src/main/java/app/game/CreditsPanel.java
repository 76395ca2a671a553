/*
 * Shows the credits menu: a back button, two link buttons for the homepage and the developer blog,
 * and a scrollable HTML pane with the crew and tools credits.
 */
package app.game;

import com.fentador.desktop.TowerMenuPanel;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Cursor;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

public class CreditsPanel extends TowerMenuPanel {

	public CreditsPanel(StartScreen home) {
		super(home, Messages.translate("title.Credits[i18n]: Credits"));

		// default link cursor
		Cursor linkCursor = (Cursor)UIManager.get("Cursor.link");
				
		// back button
		createBackButton();	
		
		// external links
		addTowerButton(Messages.translate("action.ElvoVex[i18n]: Noble Master"), 
				new WebsiteListener(this), 
				Messages.translate("text.ElvoVexInfo[i18n]: Visit the homepage of Noble Master Games.")).setCursor(linkCursor);
		addTowerButton(Messages.translate("action.DevBlog[i18n]: Dev. Blog"), 
				new BlogLinkListener2(this), 
				Messages.translate("text.DevBlogInfo[i18n]: Read about the latest developments in the developer's blog.")).setCursor(linkCursor);

		// build form
		JPanel formPanel = getContentPanel();
		
		// One growing cell between zero-width edges, which holds the scroll pane.
		FormLayout layout = new FormLayout("0px, fill:1px:grow, 0px", "0px, fill:1px:grow, 0px");
		formPanel.setLayout(layout);
		
		// text panel
		String readMeText = 
			"<b><font size=\"24\">" + Messages.translate("title.People[i18n]: Crew") + "</font></b><br><br>" +
			Credits.creditsText(true, true)+"<br><br>" +
			"<b><font size=\"24\">" + Messages.translate("title.Tools[i18n]: Tools") + "</font></b><br><br>" +
			Credits.toolsText(true, true);

		// set up text panel
		SimpleHtmlPane textPane = new SimpleHtmlPane();
		textPane.setOpaque(false);
		textPane.appendHtml(readMeText);
		// Wrapped in a scroll pane so that long credits can scroll inside the fixed cell.
		JScrollPane scrollPane = new JScrollPane(textPane);
		formPanel.add(scrollPane, CC.xy(2, 2));		
	}

}
