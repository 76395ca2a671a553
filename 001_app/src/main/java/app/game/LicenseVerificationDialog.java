/*
 * Shows a titled dialog while a license check runs. The constructor builds a message pane and a
 * hidden OK button, then starts the check through ValidatorBase.verify. The pane and the button
 * are passed to a VerificationCallback along with the dialog. Listeners added through addListener
 * go into a raw list.
 */
package app.game;

import com.fentador.desktop.view.look.TitledDialog;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JPanel;

public class LicenseVerificationDialog extends TitledDialog {
	
	/**
	* For the logging.
	*/
    static Logger logger = Logger.getLogger("com.fentador.desktop");
    
    List listeners = new ArrayList();
    
    public LicenseVerificationDialog(Component parent) { super(parent, Messages.get("title.LicenseVerification[i18n]: License Verification"));
        // setup layout
        setLayout(new FormLayout("30px, pref, 2px, fill:1px:grow, 30px", "10px, pref, 10px, pref, fill:1px:grow, pref, 30px"));
        
        // -- message
        SimpleHtmlPane htmlContent = new SimpleHtmlPane(); 
        htmlContent.appendHtml(Messages.get("text.VerifyingLicense[i18n]: <b>Verifying License</b>: Please note that an active internet connection might be required.<br><br>"));  
        htmlContent.setOpaque(false);
        htmlContent.setEditable(false);
        // xyw(2, 2, 3) spans columns 2 to 4, which covers everything between the side margins.
        add(htmlContent, CC.xyw(2, 2, 3));
        
        // -- ok/cancel
        JPanel buttonPanel = new JPanel();
        buttonPanel.setOpaque(false);
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 2, 2));
        add(buttonPanel, CC.xyw(2, 6, 3));
        
        // -- process button
        final JButton okButton = new JButton();
        okButton.setText(Messages.get("action.OK[i18n]: OK"));
        // Clicking OK closes this dialog through CloseDialogListener.
        okButton.addActionListener(new CloseDialogListener(this));
        okButton.setPreferredSize(new Dimension(120, okButton.getPreferredSize().height));
        buttonPanel.add(okButton);
        // OK starts hidden; the pane and this button are handed to the verification callback
        // below.
        okButton.setVisible(false);
        
        // the check to the validator
        ValidatorBase.verify((AbstractBase) App.getGrantor(), new VerificationCallback(this, htmlContent, okButton));
    }
    
    public void addListener(BooleanListener2 listener) {
    	listeners.add(listener);
    }
    
}
