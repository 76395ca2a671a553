/*
 * Dialog for choosing how many troops to move from one nation to another. showMove stores the
 * pair, resets the count to zero, and shows or hides the ruler box and shipping cost. Spinner
 * changes come back through setMilitary, which clamps the number and updates the cost. close tells
 * each registered MoveListener the outcome and then forgets the pair. The troop count lives in the
 * military field, which applyMilitary and close share.
 */
package app.game;

import com.fentador.desktop.view.look.ButtonClickSound;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class MoveAttackDialog extends GamePanel
{
    /**
     * Raw list; entries are cast to MoveListener when notified.
     */
    private List listeners = new ArrayList();
    private GameLoop director;
    private Nation source;
    private Nation target;
    /**
     * Last clamped troop count; close passes it to listeners and treats zero as a cancel.
     */
    int military;
    private Spinner militaryIncDec;
    private JCheckBox moveRulerCheckBox;
    private JLabel costLabel;
    private MoneyLabel moneyLabel;

    public MoveAttackDialog(MapDefinition map, GameLoop director)
    {
        super(map);
        this.director = director;

        JPanel panelContent = getContentPanel();
        panelContent.setLayout(new FormLayout(
            "0px, pref, 2px, fill:1px:grow, 2px, pref, 0px",
            "0px, pref, 10px, pref, 0px"));

        militaryIncDec = new Spinner();
        militaryIncDec.addListener(new MilitaryAdjuster2(this));
        panelContent.add(militaryIncDec, CC.xyw(2, 2, 5));

        moveRulerCheckBox = new JCheckBox(Messages.get("label.MoveRuler[i18n]: Move Ruler"));
        moveRulerCheckBox.setHorizontalAlignment(SwingConstants.TRAILING);
        moveRulerCheckBox.setForeground(textColor);
        panelContent.add(moveRulerCheckBox, CC.xy(6, 4));

        costLabel = new JLabel(Messages.get("label.ShippingCost[i18n]: Shipping Cost") + ": ");
        costLabel.setFont(costLabel.getFont().deriveFont(Font.BOLD));
        costLabel.setForeground(textColor);
        panelContent.add(costLabel, CC.xy(2, 4));

        moneyLabel = new MoneyLabel();
        moneyLabel.setForeground(textColor);
        panelContent.add(moneyLabel, CC.xy(4, 4));
    }

    /**
     * The upper bound is the source's whole military, lowered over sea when the player cannot pay
     * to ship it all. For example, with a bound of 50, a request of -3 becomes 0 and a request of
     * 80 becomes 50. The spinner text and the shown shipping cost then follow the clamped value.
     */
    private void applyMilitary(int value)
    {
        int max = source.getMilitary();
        if (!source.getNeighbors().contains(target))
        {
            // over sea: limit to what the player can afford to ship
            long shipping = director.getTurn().getCosts().shippingCost(max);
            long available = director.getPlayer().getMoney();
            // The bound shrinks only when shipping everything costs more than the player has;
            // otherwise all troops stay allowed.
            if (available < shipping)
            {
                max = director.getTurn().getCosts().affordableMilitary(available);
            }
        }

        if (value < 0)
        {
            value = 0;
        }
        else if (value > max)
        {
            value = max;
        }

        this.military = value;
        militaryIncDec.setText(DurationFormat.formatNumber((long)value));

        // Recomputed for the clamped value; the label is visible only for over-sea moves.
        long shipping = director.getTurn().getCosts().shippingCost(value);
        this.moneyLabel.setMoney(shipping);
    }

    void setMilitary(int value)
    {
        applyMilitary(value);
    }

    @Override
    protected void close(boolean confirmed)
    {
        // Confirming zero troops is turned into a cancel.
        boolean zeroMove = confirmed && (military == 0);
        // A confirmed move of zero troops plays the error sound, and listeners receive confirmed
        // as false.
        if (zeroMove)
        {
            confirmed = false;
        }
        if (Settings.isPlayAudio())
        {
            if (zeroMove)
            {
                MusicPlayer.play("jar:conf/sound/audio_error_action.mp3");
            }
            else if (confirmed)
            {
                MusicPlayer.play("jar:conf/sound/audio_action_move.mp3");
            }
            else
            {
                ButtonClickSound.play();
            }
        }
        // Listeners run before source and target are cleared, since they receive both.
        for (int i = 0; i < listeners.size(); i++)
        {
            MoveListener listener = (MoveListener)listeners.get(i);
            listener.onMove(source, target, confirmed, military, moveRulerCheckBox.isSelected());
        }
        source = null;
        target = null;
        this.setVisible(false);
    }

    public void showMove(Nation source, Nation target)
    {
        this.source = source;
        this.target = target;

        // With either nation null the dialog is only hidden, though the fields still take the null
        // values.
        if ((null != source) && (null != target))
        {
            setTitle(Messages.get("label.MoveAttack[i18n]: Move/Attack"));
            setInfo(Messages.get("text.MoveAttack[i18n]: Select the military to move."));

            setMoves(-10);
            moveRulerCheckBox.setVisible(source.isCapital());
            moveRulerCheckBox.setSelected(false);
            boolean overSea = !source.getNeighbors().contains(target);
            costLabel.setVisible(overSea);
            moneyLabel.setVisible(overSea);
            // Starts each move at zero troops, which also sets the cost label.
            applyMilitary(0);

            // Positions the dialog by the target's index in the turn's province list.
            int pos = director.getTurn().getProvinces().indexOf(target);
            placeAtIndex(pos, -getWidth() / 2, 34);
            this.setVisible(true);
        }
        else
        {
            this.setVisible(false);
        }
    }

    public void addListener(MoveListener listener)
    {
        listeners.add(listener);
    }
}
