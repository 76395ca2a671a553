/*
 * Builds the settings menu screen on a tower menu panel: a back button and a support button that
 * opens the forum, then three stacked sections for screen setup, language and option check boxes.
 * Every control reports changes through its own listener object that receives this panel, and the
 * language and tooltip listeners also get the start screen. Each check box starts from the
 * matching value in Settings.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import com.fentador.desktop.TowerMenuPanel;

import java.awt.Cursor;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class OptionsPanel extends TowerMenuPanel {

  public OptionsPanel(StartScreen3 theScreen) {
    super(theScreen, Messages.translate("label.Settings[i18n]: Settings"));
    
    // mouse
    final Cursor linkCursor = (Cursor)UIManager.get("Cursor.link");
    
    // back button
    createBackButton();

    // forum button
    JButton forumButton = addTowerButton(Messages.translate("action.Support[i18n]: Support"), new OpenForumListener(this), Messages.translate("text.SupportInfo[i18n]: Open the official support forums."));
    forumButton.setCursor(linkCursor);
    
    //--------------------------General Settings------------------------------------//
    // content
    JPanel contentPanel = getContentPanel();
    // Rows 2, 4 and 6 hold the general, language and other sections, with 10px gaps between them.
    contentPanel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, pref, 10px, pref, 10px, pref, 0px"));
    
    JPanel generalPanel = new JPanel();
    generalPanel.setOpaque(false);
    // Column 2 is a 30px indent: each heading spans columns 2 to 4 while its control sits only in
    // column 4, so controls appear indented under their heading.
    generalPanel.setLayout(new FormLayout("0px, 30px, 0px, fill:1px:grow, 0px", "0px, pref, 2px, pref, 0px"));
    contentPanel.add(generalPanel, CC.xy(2, 2));

    JLabel screenSetupLabel = new JLabel(Messages.translate("label.ScreenSetup[i18n]: Screen Setup"));
    screenSetupLabel.setFont(screenSetupLabel.getFont().deriveFont(Font.BOLD));
    generalPanel.add(screenSetupLabel, CC.xyw(2, 2, 3));
    
    // resolution panel
    ResolutionPanel resolutionPanel = new ResolutionPanel(FullScreenUtil.getResolutions(App.windowSize), true);
    resolutionPanel.addListener(new DesktopViewListener(this));
    generalPanel.add(resolutionPanel, CC.xy(4, 4));
    
    //--------------------------Language Settings------------------------------------//
    // content
    JPanel languagePanel = new JPanel();
    languagePanel.setOpaque(false);
    // Column 4 grows for the chooser, and columns 6 and 8 hold the contribute and test buttons
    // after a 5px and a 2px gap.
    languagePanel.setLayout(new FormLayout("0px, 30px, 0px, fill:1px:grow, 5px, pref, 2px, pref, 3px", "0px, pref, 2px, pref, 0px"));
    contentPanel.add(languagePanel, CC.xy(2, 4));

    JLabel languageLabel = new JLabel(Messages.translate("label.Language[i18n]: Language"));
    languageLabel.setFont(languageLabel.getFont().deriveFont(Font.BOLD));
    languagePanel.add(languageLabel, CC.xyw(2, 2, 3));

    LocaleChooserPanel languageChooser = new LocaleChooserPanel(MessageBundleLoader.getAvailableLocales());
    // The chooser is preset to the saved locale before its listener is attached.
    languageChooser.selectLocale(Settings.getLocale());
    languageChooser.addListener(new LanguageListener(this, theScreen));
    languagePanel.add(languageChooser, CC.xy(4, 4));
    
    JButton contributeButton = new JButton(Messages.translate("label.Contribute[i18n]: Contribute") + "?");
    contributeButton.setToolTipText(Messages.translate("text.ContributeInfo[i18n]: Do you want to contribute and help translate the game?"));
    contributeButton.addActionListener(new TranslateHelpAction(this));
    languagePanel.add(contributeButton, CC.xy(6, 4));

    JButton testTranslationButton = new JButton(Messages.translate("action.TestAs[i18n]: Test..."));
    testTranslationButton.setToolTipText(Messages.translate("text.TestTranslationInfo[i18n]: Select the MessagesBundle_??.properties file you edited to test it directly in the game."));
    testTranslationButton.addActionListener(new LoadTranslationListener(this));
    languagePanel.add(testTranslationButton, CC.xy(8, 4));

    //--------------------------Other Settings------------------------------------//
    // content
    JPanel otherPanel = new JPanel();
    otherPanel.setOpaque(false);
    // Seven pref rows: the heading in row 2 and one check box in each of rows 4 to 14; a new
    // option needs another gap and pref row here.
    otherPanel.setLayout(new FormLayout("0px, 30px, 0px, fill:1px:grow, 0px", "0px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, pref, 0px"));
    contentPanel.add(otherPanel, CC.xy(2, 6));

    JLabel optionLabel = new JLabel(Messages.translate("label.Options[i18n]: Options"));
    optionLabel.setFont(optionLabel.getFont().deriveFont(Font.BOLD));
    otherPanel.add(optionLabel, CC.xyw(2, 2, 3));

    JCheckBox soundCheckBox = new JCheckBox(Messages.translate("label.PlaySoundFX[i18n]: Play Sound FX"));
    // The listener is added before setSelected, so when the saved setting is true the change from
    // unselected fires an item event to it; a false setting fires nothing because the state does
    // not change.
    soundCheckBox.addItemListener(new SettingCheckBoxListener(this, soundCheckBox));
    soundCheckBox.setSelected(Settings.isPlayAudio());
    otherPanel.add(soundCheckBox, CC.xy(4, 4));

    JCheckBox musicCheckBox = new JCheckBox(Messages.translate("label.PlayMusic[i18n]: Play Music"));
    musicCheckBox.addItemListener(new SettingCheckBoxListener2(this, musicCheckBox));
    musicCheckBox.setSelected(Settings.isPlayMusic());
    otherPanel.add(musicCheckBox, CC.xy(4, 6));
    
    JCheckBox introCheckBox = new JCheckBox(Messages.translate("label.PlayIntro[i18n]: Play Intro Music (tired of it?)"));
    introCheckBox.addItemListener(new SettingCheckListener(this, introCheckBox));
    introCheckBox.setSelected(Settings.isPlayIntro());
    otherPanel.add(introCheckBox, CC.xy(4, 8));

    JCheckBox tooltipHelpCheckBox = new JCheckBox(Messages.translate("label.DisplayTooltipHelp[i18n]: Display Tooltip Help"));
    // Unlike the other check box listeners, this one also receives the start screen.
    tooltipHelpCheckBox.addItemListener(new CheckBoxToggleListener2(this, tooltipHelpCheckBox, theScreen));
    tooltipHelpCheckBox.setSelected(Settings.isTooltipEnabled());
    otherPanel.add(tooltipHelpCheckBox, CC.xy(4, 10));

    JCheckBox flickHelpCheckBox = new JCheckBox(Messages.translate("label.EnabledMapFlicking[i18n]: Enable Map Flicking"));
    flickHelpCheckBox.addItemListener(new CheckBoxSettingListener(this, flickHelpCheckBox));       
    flickHelpCheckBox.setSelected(Settings.isFlickEnabled());
    otherPanel.add(flickHelpCheckBox, CC.xy(4, 12));
    
    JCheckBox confirmEotHelpCheckBox = new JCheckBox(Messages.translate("label.ConfirmEndTurn[i18n]: Confirm End Turn"));
    confirmEotHelpCheckBox.addItemListener(new CheckBoxToggleListener(this, confirmEotHelpCheckBox));       
    confirmEotHelpCheckBox.setSelected(Settings.isConfirmEndTurn());
    otherPanel.add(confirmEotHelpCheckBox, CC.xy(4, 14));
  }
}
