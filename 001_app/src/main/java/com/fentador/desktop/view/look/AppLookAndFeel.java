/*
 * Swing look and feel built on Metal that swaps in its own UI delegate classes for a set of
 * standard components and sets the application's fonts, colors, borders, cursors and window icon.
 * When UIManager installs it, the Metal defaults code calls initClassDefaults, which maps each
 * component UI id to a delegate class name and then writes the other settings through
 * UIManager.put. The delegates and other views read those settings back by key. The main method
 * prints the current look-and-feel defaults table to standard output.
 */
package com.fentador.desktop.view.look;

import app.game.AvatarFactory;
import app.game.RoundedBorder;
import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class AppLookAndFeel extends MetalLookAndFeel {

  /**
   * Both fonts are shared by every key below that uses them, so changing one here restyles all of
   * those components at once.
   */
  private static final Font sansFont = new Font("SansSerif", Font.PLAIN, 12);
  private static final Font serifFont = new Font("Serif", Font.PLAIN, 14);
  
  @Override
  protected void initClassDefaults(UIDefaults table) {
    // Runs the Metal class mappings first so that the ids listed below replace them, while ids not
    // listed keep their Metal delegates.
    super.initClassDefaults(table);
    
    // define UI components
    final Object[] uiDefaults = {
      "ButtonUI", ImageButtonUI.class.getName(),
      "LabelUI", AppLabelUI.class.getName(),
      "TextFieldUI", AppTextFieldUI.class.getName(),
      "FormattedTextFieldUI", AppFormattedTextFieldUI.class.getName(),
      "PasswordFieldUI", AppPasswordFieldUI.class.getName(),
      "TextAreaUI", AppTextAreaUI.class.getName(),
      
      "ToggleButtonUI", ImageButtonUI.class.getName(),
      "RadioButtonUI", ImageRadioButtonUI.class.getName(),
      "CheckBoxUI", ImageCheckBoxUI.class.getName(),
      
      "PanelUI", AppPanelUI.class.getName(),
      "ScrollPaneUI", AppScrollPaneUI.class.getName(),
      "ScrollBarUI", ImageScrollBarUI.class.getName(),
      "SliderUI", ImageSliderUI.class.getName(),
      "ProgressBarUI", ImageProgressBarUI.class.getName(),
      
      "ComboBoxUI", AppComboBoxUI.class.getName(),
      "ListUI", AppListUI.class.getName(),
      "SpinnerUI", ImageSpinnerUI.class.getName(),
      "TabbedPaneUI", AppTabbedPaneUI.class.getName(),
      
      "PopupMenuUI", AppPopupMenuUI.class.getName(),
      "MenuUI", AppMenuUI.class.getName(),
      "MenuItemUI", AntialiasedMenuItemUI.class.getName(),
      "ToolTipUI", AppToolTipUI.class.getName()
    };
    // The array is read as key/value pairs. For each component, Swing loads the named class and
    // calls its static createUI(JComponent), which is why every delegate class provides that
    // method. Both ButtonUI and ToggleButtonUI point to ImageButtonUI.
    table.putDefaults(uiDefaults);
    
    // define window icon and cursors
    UIManager.put("Window.icon", ImageFactory.loadImage("jar:conf/image/gui/window_icon.png"));
    // Values written with UIManager.put go into UIManager's own defaults rather than into table.
    // Those are looked up before the look-and-feel defaults, so the component defaults that Metal
    // later adds to table do not override them.
    Image cursorImage = ImageFactory.loadImage("jar:conf/image/gui/cursor_default.gif");
    // The Point is the cursor hotspot, the pixel within the image that marks where a click lands.
    // The string names the cursor.
    UIManager.put("Cursor.default", Toolkit.getDefaultToolkit().createCustomCursor(cursorImage, new Point(3, 3), "DefaultCursor"));
    cursorImage = ImageFactory.loadImage("jar:conf/image/gui/cursor_info.gif");
    UIManager.put("Cursor.info", Toolkit.getDefaultToolkit().createCustomCursor(cursorImage, new Point(3, 3), "InfoCursor"));
    cursorImage = ImageFactory.loadImage("jar:conf/image/gui/cursor_link.gif");
    UIManager.put("Cursor.link", Toolkit.getDefaultToolkit().createCustomCursor(cursorImage, new Point(3, 3), "LinkCursor"));
    cursorImage = ImageFactory.loadImage("jar:conf/image/gui/cursor_busy.gif");
    // The busy cursor uses a different hotspot, (15, 15), from the (3, 3) used by the other three
    // cursors.
    UIManager.put("Cursor.busy", Toolkit.getDefaultToolkit().createCustomCursor(cursorImage, new Point(15, 15), "BusyCursor"));
    
    // define link colors
    UIManager.put("Link.normalColor", new Color(0x163B55));
    UIManager.put("Link.rolloverColor", new Color(0x004A80));
    UIManager.put("Link.pressedColor", new Color(0x7B2E00));
    UIManager.put("Link.disabledColor", new Color(0x505050));
    
    // define chat panel default colors for answer, admin and messages
    UIManager.put("ChatPanel.answerColor", new Color(0x004F6E));
    UIManager.put("ChatPanel.adminColor", new Color(0x6E2C2C));
    UIManager.put("ChatPanel.messageUsColor", new Color(0x004F6E));
    UIManager.put("ChatPanel.messageOtherColor", new Color(0x404040));
    
    // define button UI defaults
    UIManager.put("Button.font", sansFont);
    UIManager.put("Button.foreground", new Color(0x505050));
    UIManager.put("Button.disabledText", new Color(0x808080));
    UIManager.put("Button.pressedTextColor", new Color(0x2E5B6C));
    UIManager.put("Button.rolloverTextColor", new Color(0x606060));
    
    // define label UI defaults
    final Color LABEL_TEXT_COLOR = new Color(0x303030);
    // LABEL_TEXT_COLOR is reused for radio buttons and check boxes below, so changing it recolors
    // all three kinds of text together.
    UIManager.put("Label.font", sansFont);
    UIManager.put("Label.foreground", LABEL_TEXT_COLOR);
    
    // define panel UI defaults
    UIManager.put("Panel.background", new Color(0xB0B0B0));
    
    // define text field UI defaults
    UIManager.put("TextField.border", new RoundedBorder(new Color(0x17FFFFFF, true), 3, true));
    UIManager.put("TextField.foreground", new Color(0x404040));
    UIManager.put("TextField.background", new Color(0x17FFFFFF, true));
    UIManager.put("TextField.inactiveForeground", new Color(0x808080));
    UIManager.put("FormattedTextField.border", new RoundedBorder(new Color(0x17FFFFFF, true), 3, true));
    UIManager.put("FormattedTextField.foreground", new Color(0x404040));
    UIManager.put("FormattedTextField.background", new Color(0x10FFFFFF, true));
    UIManager.put("FormattedTextField.inactiveForeground", new Color(0x808080));
    
    // define password field UI defaults
    UIManager.put("PasswordField.echoChar", new Character('x'));
    UIManager.put("PasswordField.border", new RoundedBorder(new Color(0x17FFFFFF, true), 3, true));
    UIManager.put("PasswordField.foreground", new Color(0x404040));
    UIManager.put("PasswordField.background", new Color(0x10FFFFFF, true));
    UIManager.put("PasswordField.inactiveForeground", new Color(0x808080));
    
    // define text area UI defaults
    UIManager.put("TextArea.font", serifFont);
    UIManager.put("TextArea.foreground", new Color(0x404040));
    UIManager.put("TextArea.background", new Color(0x10FFFFFF, true));
    
    // define text pane UI defaults
    UIManager.put("TextPane.font", serifFont);
    UIManager.put("TextPane.foreground", new Color(0x202020));
    UIManager.put("TextPane.background", new Color(0x10FFFFFF, true));
    
    // define radio button UI defaults
    final Color RADIO_BUTTON_TEXT_COLOR = LABEL_TEXT_COLOR;
    UIManager.put("RadioButton.foreground", RADIO_BUTTON_TEXT_COLOR);
    UIManager.put("RadioButton.disabledText", new Color(0x808080));
    UIManager.put("RadioButton.rolloverBackground", new Color(0x4005AFEF, true));
    UIManager.put("RadioButton.border", null);
    UIManager.put("RadioButton.borderPainted", false);
    UIManager.put("RadioButton.font", sansFont);
    
    // define check box UI defaults
    final Color CHECK_BOX_TEXT_COLOR = LABEL_TEXT_COLOR;
    UIManager.put("CheckBox.foreground", CHECK_BOX_TEXT_COLOR);
    UIManager.put("CheckBox.disabledText", new Color(0x808080));
    UIManager.put("CheckBox.rolloverBackground", new Color(0x4005AFEF, true));
    UIManager.put("CheckBox.border", null);
    UIManager.put("CheckBox.font", sansFont);
    
    // define scroll pane UI defaults
    UIManager.put("ScrollPane.background", new Color(0x20FFFFFF, true));
    // The last RoundedBorder argument is true for the text fields, combo box and spinner but false
    // here and for the popup menu.
    UIManager.put("ScrollPane.border", new RoundedBorder(new Color(0xB0FFFFFF, true), 3, false));
    
    // define scroll bar UI defaults
    UIManager.put("ScrollBar.track", new Color(0x60FFFFFF, true));
    UIManager.put("ScrollBar.trackHighlight", new Color(0xC0FFFFFF, true));
    UIManager.put("ScrollBar.thumb", new Color(0xF0F0F0));
    UIManager.put("ScrollBar.thumbShadow", new Color(0x808080));
    UIManager.put("ScrollBar.thumbHighlight", new Color(0x40FFFFFF, true));
    UIManager.put("ScrollBar.thumbSelected", new Color(0x6003BAFF, true));
    
    // define list UI defaults
    UIManager.put("List.selectionBackground", new Color(0x70DDF8));
    UIManager.put("List.selectionForeground", new Color(0x202020));
    UIManager.put("List.background", new Color(0xC0C0C0));
    UIManager.put("List.foreground", new Color(0x404040));
    UIManager.put("List.font", sansFont);
    
    // define popup menu UI defaults
    UIManager.put("PopupMenu.border", new RoundedBorder(new Color(0xB0FFFFFF, true), 3, false));
    UIManager.put("PopupMenu.font", sansFont);
    
    // define slider UI defaults
    UIManager.put("Slider.font", sansFont);
    UIManager.put("Slider.tickColor", new Color(0x80000000, true));
    
    // define progress bar UI defaults
    UIManager.put("ProgressBar.font", sansFont.deriveFont(12.0F));
    UIManager.put("ProgressBar.foreground", new Color(0x90000000, true));
    
    // define combo box UI defaults
    final Color COMBO_BOX_BACKGROUND_COLOR = new Color(0xB0FFFFFF, true);
    UIManager.put("ComboBox.border", new RoundedBorder(new Color(0x20FFFFFF, true), 3, true));
    UIManager.put("ComboBox.background", COMBO_BOX_BACKGROUND_COLOR);
    UIManager.put("ComboBox.foreground", new Color(0x404040));
    UIManager.put("ComboBox.selectionBackground", new Color(0x8005AFEF, true));
    UIManager.put("ComboBox.selectionForeground", new Color(0x202020));
    UIManager.put("ComboBox.disabledForeground", new Color(0x808080));
    UIManager.put("ComboBox.disabledBackground", new Color(0xB0B0B0));
    // The drop-down list gets a plain one-pixel line border, unlike the rounded border used on the
    // combo box itself.
    UIManager.put("ComboBox.listBorder", BorderFactory.createLineBorder(new Color(0xF0F0F0)));
    UIManager.put("ComboBox.font", sansFont);
    
    // define spinner UI defaults
    UIManager.put("Spinner.border", new RoundedBorder(new Color(0xD0D0D0), 3, true));
    UIManager.put("Spinner.background", new Color(0x10FFFFFF, true));
    UIManager.put("Spinner.foreground", new Color(0x404040));
    UIManager.put("Spinner.font", sansFont);
    UIManager.put("Spinner.arrowButtonBorder", null);
    UIManager.put("Spinner.editorBorderPainted", false);
    // Spinner.arrowButtonSize is a Dimension of 16 by 5 for the arrow buttons.
    UIManager.put("Spinner.arrowButtonSize", new Dimension(16, 5));
    
    // define tabbed pane UI defaults
    UIManager.put("TabbedPane.contentAreaColor", new Color(0xA0A0A0));
    UIManager.put("TabbedPane.contentOpaque", false);
    UIManager.put("TabbedPane.font", sansFont);
    UIManager.put("TabbedPane.foreground", new Color(0x404040));
    UIManager.put("TabbedPane.tabsOverlapBorder", true);
    UIManager.put("TabbedPane.tabsOpaque", true);
    UIManager.put("TabbedPane.tabAreaBackground", new Color(0xD0D0D0));
    UIManager.put("TabbedPane.tabAreaBackgroundSelected", new Color(0x70CEFF));
    
    // define menu item UI defaults
    UIManager.put("MenuItem.font", sansFont);
    
    // define tool tip UI defaults
    UIManager.put("ToolTip.background", new Color(0xFFFFF7C8, true));
    // A LineBorder of thickness 1 with rounded corners set to true.
    UIManager.put("ToolTip.border", new LineBorder(new Color(0x4C4F53), 1, true));
    
    // define extras (pictures, avatar) UI defaults
    UIManager.put("PicturePanel.border", new RoundedBorder(new Color(0x1FFFFFFF, true), 3, true));
    UIManager.put("PicturePanel.backdrop", new Color(0x1FFFFFFF, true));
    UIManager.put("AvatarPanel.border", new RoundedBorder(new Color(0x1FFFFFFF, true), 3, true));
    UIManager.put("AvatarPanel.backdrop", new Color(0x1FFFFFFF, true));
    // The avatar is created once per call of this method and stored as a single shared object, so
    // every reader of Avatar.layout gets that same instance.
    UIManager.put("Avatar.layout", AvatarFactory.createAvatar());
  }
  
  @Override
  public String getName() {
    // Short name that the look and feel reports through getName.
    return "AppLF";
  }
  
  @Override
  public String getDescription() {
    return "The Application Look & Feel.";
  }
  
  public static void main(String[] args) {
    // Does not install this class, so it lists the defaults of whatever look and feel UIManager
    // has at that point. Values set through UIManager.put are held separately and do not appear in
    // this table.
    for (Map.Entry entry : UIManager.getLookAndFeelDefaults().entrySet()) {
      System.out.println(entry.getKey() + " = " + entry.getValue());
    }
  }
}
