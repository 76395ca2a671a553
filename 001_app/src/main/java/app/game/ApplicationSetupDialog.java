/*
 * Builds a titled setup dialog where the user picks a language and a screen resolution. The
 * language chooser lists the locales the message bundle loader reports and starts on the saved
 * locale. Locale changes go to a LocaleListener and size changes to a PanelSizeListener, each
 * holding this dialog. The Done button closes the dialog through a DialogCloseListener, and
 * callers can register Callback3 objects in the listener list.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.fentador.desktop.view.look.TitledDialog;

/**
 * Dialog for choosing the language and the screen setup.
 */
public class ApplicationSetupDialog extends TitledDialog {

	/**
	 * Raw list of the Callback3 objects added through addListener, stored as plain objects.
	 */
	List listeners = new ArrayList();
	
	public ApplicationSetupDialog(Component parent) {
		super(parent, Messages.translate("title.ApplicationSetup[i18n]: Application Setup"));
		// Content sits in column 2 between 30px margins; rows 2 to 12 hold the intro, language
		// label and chooser, screen label and panel, and recommendation, and the growing row 13
		// pushes the Done row 14 to the bottom.
		setLayout(new FormLayout("30px, fill:1px:grow, 30px", "10px, pref, 10px, pref, 0px, pref, 10px, pref, 0px, pref, 0px, pref, fill:1px:grow, pref, 30px"));
		
		// information
		SimpleHtmlPane intro = new SimpleHtmlPane();
		intro.appendHtml(Messages.translate("text.ApplicationSetupInfo[i18n]: Please choose the <b>language</b> and <b>screen configuration</b> you would like to work with."));
		intro.setOpaque(false);
		intro.setEditable(false);
		add(intro, CC.xy(2, 2));

		// language config
		JLabel languageLabel = new JLabel(Messages.translate("label.Language[i18n]: Language")); 
		languageLabel.setFont(languageLabel.getFont().deriveFont(Font.BOLD));
		add(languageLabel, CC.xy(2, 4));
		
		LocaleChooserPanel languageChooser = new LocaleChooserPanel(MessageBundleLoader.getAvailableLocales());
		languageChooser.selectLocale(Settings.getLocale());
		languageChooser.addListener(new LocaleListener(this));
		add(languageChooser, CC.xy(2, 6));		
			
		// screen config
		JLabel screenSetupLabel = new JLabel(Messages.translate("label.ScreenSetup[i18n]: Screen Setup")); 
		screenSetupLabel.setFont(screenSetupLabel.getFont().deriveFont(Font.BOLD));
		add(screenSetupLabel, CC.xy(2, 8));

		ResolutionPanel screenPanel = new ResolutionPanel(FullScreenUtil.getResolutions(App.windowSize));
		screenPanel.addListener(new PanelSizeListener(this));
		add(screenPanel, CC.xy(2, 10));
		
		// screen config recommendation text
		SimpleHtmlPane recommendation = new SimpleHtmlPane();
		recommendation.appendHtml("<font face=\"Serif\" size=\"14\">" + Messages.translate("text.RecommendedScreenSetup[i18n]: Recommended: <b>Windowed</b> or <b>Full Screen ~1250x900</b></font>"));
		recommendation.setOpaque(false);
		recommendation.setEditable(false);
		add(recommendation, CC.xy(2, 12));

		// ok button panel
		JPanel okButtonPanel = new JPanel();
		okButtonPanel.setOpaque(false);
		okButtonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 2, 2));				
		add(okButtonPanel, CC.xy(2, 14));

		// ok button
		JButton okButton = new JButton();
		okButton.setText(Messages.translate("action.Done[i18n]: Done"));
		okButton.setFont(okButton.getFont().deriveFont(Font.BOLD));
		okButton.addActionListener(new DialogCloseListener(this));
		// Fixes the button width at 120 while keeping the height the look computed for its text
		// and font.
		okButton.setPreferredSize(new Dimension(120, okButton.getPreferredSize().height));
		okButtonPanel.add(okButton);
	}

	// register listeners
	public void addListener(Callback3 listener) {
		listeners.add(listener);
	}
}
