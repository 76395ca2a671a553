/*
 * A floating game panel that asks the player to confirm building a fortification, tower or town in
 * a province. showBuild stores the province and building kind, fills in title, move cost, info
 * text and money cost from the current turn's market, and then places the panel over the province.
 * close, inherited as a hook from GamePanel, plays a sound and reports the stored pair and the
 * answer to every registered SelectionHandler2. It then clears the pair and hides the panel.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

import com.fentador.desktop.view.look.ButtonClickSound;

public class BuildDialog extends GamePanel {

    /**
     * Raw list holding SelectionHandler2 instances; close casts each one back.
     */
    private List listeners = new ArrayList();

    private GameLoop director;
    private Nation province;
    private BuildingKind building;

    private MoneyLabel moneyLabel;

    public BuildDialog(MapDefinition mapDefinition, GameLoop director0) {
        super(mapDefinition);
        director = director0;
        
	    // content
	    JPanel panel = getContentPanel();
	    panel.setLayout(new FormLayout("0px, pref, 5px, fill:1px:grow, 0px", "0px, pref, 0px"));
	
	    // item label
	    JLabel costLabel = new JLabel(Messages.get("label.Cost[i18n]: Cost") + ": ");
	    costLabel.setFont(costLabel.getFont().deriveFont(Font.BOLD));
	    costLabel.setForeground(textColor);
	    panel.add(costLabel, CC.xy(2, 2));
	    // item value
	    moneyLabel = new MoneyLabel();
	    moneyLabel.setForeground(textColor);
	    panel.add(moneyLabel, CC.xy(4, 2));
    }

    /**
     * Listeners receive the answer confirmed; afterwards province and building are cleared and the panel
     * hidden, so each showBuild yields exactly one answer.
     */
    @Override
    protected void close(boolean confirmed) {
        // notify listeners
        if (Settings.isPlayAudio()) {
        	// Sound is played only when the audio setting is on: the build sound if confirmed, the
        	// normal click if cancelled.
        	if (confirmed) {
        		MusicPlayer.play("jar:conf/sound/audio_action_build.mp3");
        	} else {
        		ButtonClickSound.play();
        	}
        }
        // Handlers are called in registration order and before the reset below, so they still
        // receive the province and building from this showBuild.
        for (int i = 0; i < listeners.size(); i++) {
            ((SelectionHandler2)listeners.get(i)).handle(province, building, confirmed);
        }

        // reset
        province = null;
        // Cleared after notifying, so a later close without a new showBuild reports null for both.
        building = null;
        setVisible(false);
    }

    public void showBuild(Nation province0, BuildingKind kind) {
        province = province0;
        building = kind;

        // A null province only hides the panel. A non-null province needs a non-null kind, because
        // building.getLabel() is called at once.
        if (province != null) {
            setTitle(Messages.get("label.Build[i18n]: Build") + 
            	": " + Messages.get(building.getLabel()));

            // moves
            setMoves(-BuildingCommand.costOf(building));
            
            // info (and cost)
            String text = "error: building not defined (notify the developer!)";
            // For any kind other than the three below, the error text and a cost of 0 are shown.
            long cost = 0;
            // Kinds are compared by identity, one branch per kind, each with its own text and its
            // own market price.
            if (building == BuildingKind.FORTIFICATION) {
                text = Messages.get("text.BuildFortificationText[i18n]: Building a forticiation will increase defense bonus by 50%. Do you want to do that?");
                cost = director.getTurn().getMarket().fortifyCost();
            } else if (building == BuildingKind.TOWER) {
                text = Messages.get("text.BuildWatchTowerText[i18n]: Building a watch tower will allow you to look at neighboring provinces. Do you want to do that?");
                cost = director.getTurn().getMarket().towerCost();
            } else if (building == BuildingKind.TOWN) {
                text = Messages.get("text.BuildTownText[i18n]: Building a town will increase population growth, economy and defense bonus on the province. Do you want to do that?");
                cost = director.getTurn().getMarket().townCost();
            }
            setInfo(text);
            moneyLabel.setMoney(cost);

            // position and show it
            placeAtIndex(director.getTurn().getProvinceList().indexOf(province), -getWidth()/2, 34);
            setVisible(true);
        } else {
            setVisible(false);
        }
    }

    public void addListener(SelectionHandler2 listener) {
        listeners.add(listener);
    }

}
