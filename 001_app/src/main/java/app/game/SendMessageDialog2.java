/*
 * A floating game panel for writing a message to another player, placed over a chosen province.
 * showMessage stores the recipient, fills in a greeting and shows the panel. close plays a sound
 * and passes the recipient, the answer and the text to every registered PlayerMessageCallback,
 * then clears the recipient and hides.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import com.fentador.desktop.view.look.ButtonClickSound;

public class SendMessageDialog2 extends GamePanel {

    private List listeners = new ArrayList();

    private GameLoop director;
    private Player entity;
    
    private JTextArea messageArea;

    public SendMessageDialog2(MapDefinition mapDefinition, GameLoop director0) {
        super(mapDefinition);
        director = director0;

        // content
	    JPanel panel = getContentPanel();
	    panel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, fill:70px, 2px"));
	
	    // message
	    messageArea = new JTextArea();
	    // The alpha is zero, so the text area is fully transparent and the panel background shows
	    // through.
	    messageArea.setBackground(new Color(0x00000000, true));
	    messageArea.setForeground(textColor);
	    messageArea.setFont(new Font("SansSerif", Font.PLAIN, 11));
	    messageArea.setWrapStyleWord(true);
	    messageArea.setLineWrap(true);
	    messageArea.setEditable(true);
	    // A white caret stays visible on the dark panel where textColor is drawn.
	    messageArea.setCaretColor(Color.WHITE);
	    JScrollPane messageScrollPane = new JScrollPane(messageArea);
	    // With word wrap on and no horizontal scroll bar, long lines wrap and only vertical
	    // scrolling is possible.
	    messageScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	    panel.add(messageScrollPane, CC.xy(2, 2));
    }

    @Override
    protected void close(boolean confirmed) {
        // notify listeners
        if (Settings.isPlayAudio()) {
        	if (confirmed) {
        		MusicPlayer.play("jar:conf/sound/audio_action_message.mp3");
        	} else {
        		ButtonClickSound.play();
        	}
        }
        // The text is passed even when the message is cancelled; the listener decides from
        // confirmed whether to send it.
        for (int i = 0; i < listeners.size(); i++) {
            ((PlayerMessageCallback)listeners.get(i)).onMessage(entity, confirmed, messageArea.getText());
        }

        // reset
        entity = null;
        // Only the recipient is cleared; the text stays until the next showMessage overwrites it.
        setVisible(false);
    }

    /**
     * The province is only used to position the panel; the message goes to entity0.
     */
    public void showMessage(Nation province, Player entity0) {
        entity = entity0;
        
        if (entity != null) {
            setTitle(Messages.get("label.SendMessage[i18n]: Send Message"));
            setInfo(Messages.get("text.SendMessage[i18n]: Type your message below."));
            // Sending a message is shown as a cost of one move.
            setMoves(-1);
            // With an account the greeting becomes "Dear Lord NAME,"; without one it is "Dear
            // Lord,".
            String name = entity.getAccount() != null ? " " + entity.getAccount().getDisplayName() : "";
            messageArea.setText("Dear Lord" + name + ",\n\n");
            
            // position and show it
            placeAtIndex(director.getTurn().getProvinceList().indexOf(province), -getWidth()/2, 34);
            setVisible(true);
        } else {
            setVisible(false);
        }
    }

    public void addListener(PlayerMessageCallback listener) {
        listeners.add(listener);
    }

}
