/*
 * Offers a dropdown of the given locales, each wrapped in a LocaleOption. A PlayerSelectListener
 * built with this panel receives its item events. selectLocale picks an entry by matching locale,
 * and addListener collects LocaleListener2 instances in a transient list.
 */
package app.game;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JPanel;

public class LocaleChooserPanel extends JPanel {

	private JComboBox localeDropdown;
    
    transient List listeners = new ArrayList();
    
    public LocaleChooserPanel(Locale[] locales) {
        setOpaque(false);
        setLayout(new BorderLayout());
        
        // locale dropdown
        LocaleOption[] options = new LocaleOption[locales.length];
        // The options keep the order of the array passed in.
        for (int i = 0; i < locales.length; i++) {
            options[i] = new LocaleOption(locales[i]);
        }
        localeDropdown = new JComboBox(options);
        localeDropdown.addItemListener(new PlayerSelectListener( this ));
        this.add(localeDropdown, BorderLayout.CENTER);
    }
    
    /**
     * Sets the selected locale.
     */
    public void selectLocale(Locale locale) {
    	// select
        for (int i= 0; i < localeDropdown.getItemCount(); i++) {
        	LocaleOption option = (LocaleOption) localeDropdown.getItemAt(i);
            // Selection stops at the first equal locale. If none matches, the current selection is
            // left unchanged.
            if (option.getLocale().equals(locale)) {
                localeDropdown.setSelectedItem(option);
                break;
            }
        }
    }  
    
    public void addListener(LocaleListener2 locale) {
        listeners.add(locale);
    }
    
}
