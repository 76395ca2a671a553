/*
 * Builds a fixed-size message form with recipient and subject fields, a word-wrapped body area and
 * Send and Cancel buttons, and colors its text through setTextColor. The constructors chain down
 * to the three-argument one: a missing recipient becomes null, and a missing subject and body
 * become empty strings. Send hands this panel to an OpenDialogAction and Cancel to a
 * ListenersNotifier. The three entry fields are package-visible, so other classes in app.game can
 * read them.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class MessagePanel3 extends JPanel {

	// look
	private final static Color textColor = new Color(0xFFF0F0F0);
	
	// parent
    List listeners = new ArrayList();
	
	// widgets
	private JLabel recipientLabel;
	JTextField recipientField;
	private JLabel subjectLabel;
	JTextField subjectField;
	JTextArea bodyField;

	// state
	private Color coloring;

	public MessagePanel3() {
		this(null);
	}	
	
	public MessagePanel3(String recipient) {
		this(recipient, "", "");
	}	
	
	public MessagePanel3(String recipient, String subject, String body) {
		this.setOpaque(false);
        // The whole form sits in one 450 by 350 pixel cell, so the panel's size does not follow
        // its content.
        this.setLayout(new FormLayout(
        		"0px, fill:450px, 0px", 
        		"0px, fill:350px, 0px"));
        
        JPanel panel = new JPanel();
        panel.setOpaque(false);
      	// Rows hold recipient, subject, the body (which takes all spare height) and then the
      	// buttons; column 4 grows to give the fields the free width.
      	panel.setLayout(new FormLayout(
        		"4px, pref, 2px, fill:1px:grow, 4px", 
        		"4px, pref, 4px, pref, 4px, fill:1px:grow, 10px, pref, 4px"));
        this.add(panel, CC.xy(2, 2));
        
      	recipientLabel = new JLabel(Messages.localize("label.Recipient[i18n]: Recipient"));
      	recipientLabel.setFont(recipientLabel.getFont().deriveFont(Font.BOLD));
        panel.add(recipientLabel, CC.xy(2, 2));
        
      	recipientField = new JTextField();
        recipientField.setText(recipient);
        recipientField.setCaretColor(Color.WHITE);
        panel.add(recipientField, CC.xy(4, 2));
        
      	subjectLabel = new JLabel(Messages.localize("label.Subject[i18n]: Subject"));
      	subjectLabel.setFont(subjectLabel.getFont().deriveFont(Font.BOLD));
        panel.add(subjectLabel, CC.xy(2, 4));
        
      	subjectField = new JTextField();
      	subjectField.setText(subject);
      	subjectField.setCaretColor(Color.WHITE);
        panel.add(subjectField, CC.xy(4, 4));        
        
      	bodyField = new JTextArea();
      	bodyField.setText(body);
      	bodyField.setCaretColor(Color.WHITE);
      	bodyField.setFont(new Font("SansSerif", Font.PLAIN, 12));
      	bodyField.setWrapStyleWord(true);
      	bodyField.setLineWrap(true);
		// Horizontal scrolling is turned off because word-wrapped lines already fit the width.
		JScrollPane scrollPane = new JScrollPane(bodyField);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        panel.add(scrollPane, CC.xyw(2, 6, 3));        
        // Puts the caret at the start after setText, so a prefilled body opens at its top.
        bodyField.setCaretPosition(0);
      	
        JPanel buttonPanel = new JPanel();
        buttonPanel.setOpaque(false);
      	buttonPanel.setLayout(new FormLayout(
        		"0px, 110px, 2px, 110px, 0px",
        		"0px, 27px, 0px"));
        panel.add(buttonPanel, CC.xyw(2, 8, 3));                

		StyledButton sendButton = new StyledButton(Messages.localize("action.Send[i18n]: Send"));
		sendButton.addActionListener(new OpenDialogAction(this));
        buttonPanel.add(sendButton, CC.xy(2, 2));                		
		
		StyledButton cancelButton = new StyledButton(Messages.localize("action.Cancel[i18n]: Cancel"));
		cancelButton.addActionListener(new ListenersNotifier(this));
        buttonPanel.add(cancelButton, CC.xy(4, 2));                

        // Called last, once all five colored components exist; the carets stay white whatever
        // color is chosen.
        setTextColor(textColor);
	}

	public void setTextColor(Color color) {
		// The color is stored in coloring and applied to the labels and fields only; the buttons
		// keep their own colors.
		this.coloring = color;
		recipientLabel.setForeground(color);	
		recipientField.setForeground(color);
		subjectLabel.setForeground(color);	
		subjectField.setForeground(color);
		bodyField.setForeground(color);
	}
	
    public void addListener(Callback listener) { 
    	listeners.add(listener);
    }
}
