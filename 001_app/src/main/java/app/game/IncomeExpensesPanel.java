/*
 * Overlay panel that shows one turn's budget as a table: a localized caption on the left and a
 * right-aligned money amount on the right, with a title, a header row, divider lines and a footer
 * tip. The constructor builds every row once inside the overlay's content panel. setTotals then
 * fills the seven amounts from a TurnFinances and shows the overlay, or hides it when given null.
 * layoutContent keeps the content a fixed 400 by 300 box centered in the panel.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;
import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.awt.Color;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class IncomeExpensesPanel extends OverlayPanel {

    /**
     * Each field is the amount label of one row and is written only by setTotals.
     */
    private MoneyLabel assetTreasuryField;
    private MoneyLabel incomeTaxField;
    private MoneyLabel incomeVassalField;
    private MoneyLabel expenseInvestmentsField;
    private MoneyLabel expenseUpkeepField;
    private MoneyLabel expenseVassalField;
    private MoneyLabel resultTotalField;

    public IncomeExpensesPanel() {
        // layout
        JPanel p = super.getContentPanel();
        // The columns are 7px margins, a growing caption column and a preferred-width amount
        // column. Text rows are pref; the 3px rows hold divider lines and the 1px rows only space
        // items of one group. Row 19 grows to take all leftover height, which pushes the footer in
        // row 20 to the bottom edge.
        p.setLayout(new FormLayout(
                "7px, fill:1px:grow, 0px, pref, 7px",
                "17px, pref, 10px, pref, 3px, pref, 3px, pref, 1px, pref, 3px, pref, 1px, pref, 1px, pref, 3px, pref, fill:1px:grow, pref, 7px"));

        // The light color is used for text and the two heavy lines; the dark edge color is used
        // for the thin dividers between groups.
        final Color color = new Color(0xD0D0D0);
        final Color edge = new Color(0x505050);
        final Font plain = new Font("SansSerif", Font.PLAIN, 14);
        final Font bold = new Font("SansSerif", Font.BOLD, 14);

        // title
        JLabel title = new JLabel(Messages.get("title.IncomeAndExpenses[i18n]: Income & Expenses"));
        title.setFont(new Font("Serif", Font.PLAIN, 24));
        title.setForeground(color);
        title.setHorizontalAlignment(JLabel.CENTER);
        // Text right of the icon with an 8px gap, the pair centered across the full width.
        title.setHorizontalTextPosition(JLabel.RIGHT);
        title.setIcon(new ImageIcon(ImageFactory.loadImage("jar:conf/image/act/view_event_income_icon.png")));
        title.setIconTextGap(8);
        // xyw spans columns 2 to 4, so the title covers both table columns.
        p.add(title, CC.xyw(2, 2, 3));

        JLabel assetTitle = new JLabel(Messages.get("label.BudgetItem[i18n]: Budget Item"));
        assetTitle.setFont(bold);
        assetTitle.setForeground(color);
        p.add(assetTitle, CC.xy(2, 4));
        // Built as a money label and then emptied, so the header's right cell shows no text but
        // keeps the bold font and right alignment of the amounts below.
        MoneyLabel assetAmountTitle = new MoneyLabel(0L, true);
        assetAmountTitle.setHorizontalAlignment(JLabel.RIGHT);
        assetAmountTitle.setFont(bold);
        assetAmountTitle.setForeground(color);
        assetAmountTitle.setText("");
        p.add(assetAmountTitle, CC.xy(4, 4));
        // The heavy lines use argument 2 and the light color, the dividers use argument 1 and the
        // edge color; glow is turned off on every line.
        GlowBorderPanel line1 = new GlowBorderPanel(2, color);
        line1.setGlow(false);
        p.add(line1, CC.xyw(2, 5, 3));

        JLabel assetTreasury = new JLabel(Messages.get("label.Treasury[i18n]: Treasury"));
        assetTreasury.setForeground(color);
        assetTreasury.setFont(plain);
        p.add(assetTreasury, CC.xy(2, 6));
        assetTreasuryField = new MoneyLabel();
        assetTreasuryField.setHorizontalAlignment(JLabel.RIGHT);
        assetTreasuryField.setForeground(color);
        assetTreasuryField.setFont(plain);
        // Clears the label's icon so only the amount text shows; the same is done for each amount
        // field.
        assetTreasuryField.setIcon(null);
        p.add(assetTreasuryField, CC.xy(4, 6));
        GlowBorderPanel line2 = new GlowBorderPanel(1, edge);
        line2.setGlow(false);
        // This divider separates the treasury from the income group; line3 and line4 close the
        // income and expense groups.
        p.add(line2, CC.xyw(2, 7, 3));

        JLabel taxIncome = new JLabel(Messages.get("label.TaxIncome[i18n]: Tax Income"));
        taxIncome.setForeground(color);
        taxIncome.setFont(plain);
        p.add(taxIncome, CC.xy(2, 8));
        incomeTaxField = new MoneyLabel();
        incomeTaxField.setHorizontalAlignment(JLabel.RIGHT);
        incomeTaxField.setForeground(color);
        incomeTaxField.setFont(plain);
        incomeTaxField.setIcon(null);
        p.add(incomeTaxField, CC.xy(4, 8));
        
        JLabel vassalIncome = new JLabel(Messages.get("label.IncomeVassals[i18n]: Income from Vassals"));
        vassalIncome.setForeground(color);
        vassalIncome.setFont(plain);
        // Rows 8 and 10 are separated only by a 1px row, with no line, because both belong to the
        // income group.
        p.add(vassalIncome, CC.xy(2, 10));
        incomeVassalField = new MoneyLabel();
        incomeVassalField.setHorizontalAlignment(JLabel.RIGHT);
        incomeVassalField.setForeground(color);
        incomeVassalField.setFont(plain);
        incomeVassalField.setIcon(null);
        p.add(incomeVassalField, CC.xy(4, 10));
        GlowBorderPanel line3 = new GlowBorderPanel(1, edge);
        line3.setGlow(false);
        p.add(line3, CC.xyw(2, 11, 3));

        JLabel expeInvest = new JLabel(Messages.get("label.Investments[i18n]: Investments"));
        expeInvest.setForeground(color);
        expeInvest.setFont(plain);
        p.add(expeInvest, CC.xy(2, 12));
        expenseInvestmentsField = new MoneyLabel();
        expenseInvestmentsField.setHorizontalAlignment(JLabel.RIGHT);
        expenseInvestmentsField.setForeground(color);
        expenseInvestmentsField.setFont(plain);
        expenseInvestmentsField.setIcon(null);
        p.add(expenseInvestmentsField, CC.xy(4, 12));

        JLabel expeUpkeep = new JLabel(Messages.get("label.MilitaryUpkeep[i18n]: Military Upkeep"));
        expeUpkeep.setForeground(color);
        expeUpkeep.setFont(plain);
        p.add(expeUpkeep, CC.xy(2, 14));
        expenseUpkeepField = new MoneyLabel();
        expenseUpkeepField.setHorizontalAlignment(JLabel.RIGHT);
        expenseUpkeepField.setForeground(color);
        expenseUpkeepField.setFont(plain);
        expenseUpkeepField.setIcon(null);
        p.add(expenseUpkeepField, CC.xy(4, 14));

        JLabel expeVassal = new JLabel(Messages.get("label.VassalPayments[i18n]: Vassal Payments"));
        expeVassal.setForeground(color);
        expeVassal.setFont(plain);
        // Third expense row; rows 12, 14 and 16 share one group, closed by line4 in row 17.
        p.add(expeVassal, CC.xy(2, 16));
        expenseVassalField = new MoneyLabel();
        expenseVassalField.setHorizontalAlignment(JLabel.RIGHT);
        expenseVassalField.setForeground(color);
        expenseVassalField.setFont(plain);
        expenseVassalField.setIcon(null);
        p.add(expenseVassalField, CC.xy(4, 16));
        GlowBorderPanel line4 = new GlowBorderPanel(1, edge);
        line4.setGlow(false);
        p.add(line4, CC.xyw(2, 17, 3));

        JLabel resultSum = new JLabel(Messages.get("label.Total[i18n]: Total"));
        resultSum.setForeground(color);
        resultSum.setFont(bold);
        p.add(resultSum, CC.xy(2, 18));
        resultTotalField = new MoneyLabel();
        resultTotalField.setHorizontalAlignment(JLabel.RIGHT);
        resultTotalField.setForeground(color);
        resultTotalField.setFont(bold);
        resultTotalField.setIcon(null);
        // The total uses the bold font, like the header, to set it apart from the line items.
        p.add(resultTotalField, CC.xy(4, 18));
        GlowBorderPanel line5 = new GlowBorderPanel(2, color);
        line5.setGlow(false);
        // Sits in the growing row 19, so it gets whatever height is left above the footer.
        p.add(line5, CC.xyw(2, 19, 3));

        // footer
        JLabel resultInfo = new JLabel(Messages.get("text.IncomeFooter[i18n]: Tip: Send gold to examplestudio."));
        resultInfo.setForeground(new Color(0x606060));
        // deriveFont keeps the label's family and style and only sets the size to 10 points.
        resultInfo.setFont(resultInfo.getFont().deriveFont(10f));
        resultInfo.setHorizontalAlignment(JLabel.CENTER);
        p.add(resultInfo, CC.xyw(2, 20, 3));
    }

    /**
     * The three expense getters return costs, and they are negated for display; for example, a
     * military spending of 250 shows as -250.
     */
    public void setTotals(TurnFinances finances) {
        if (finances != null) {
            // asset budget (treasury)
            long treasury = finances.getMoney();
            assetTreasuryField.setMoney(treasury);

            // tax income
            long taxIncome = finances.getTaxIncome();
            incomeTaxField.setMoney(taxIncome);

            // vassal income
            long vassalIncome = finances.getVassalIncome();
            incomeVassalField.setMoney(vassalIncome);

            // invest expenses
            long investCost = finances.getEconomySpending();
            expenseInvestmentsField.setMoney(-investCost);  // "-"

            // upkeep
            long upkeepCost = finances.getMilitarySpending();
            expenseUpkeepField.setMoney(-upkeepCost);  // "-"

            // vassal payments
            long vassalCost = finances.getVassalPayment();
            expenseVassalField.setMoney(-vassalCost);  // "-"

            // total result
            long totalResult = finances.getMoneyAfterTurn();
            // The total is taken as given from getMoneyAfterTurn() rather than summed from the lines
            // above.
            resultTotalField.setMoney(totalResult);

            // Shown only after every amount is set, so the overlay never appears with half-updated
            // figures.
            super.setShown(true);
        }
        else {
            // A null finances hides the overlay but leaves the last amounts in the labels.
            super.setShown(false);
        }
    }

    @Override
    protected void layoutContent(JPanel content) {
        // Centers a fixed 400 by 300 box. For example, a 1000 by 700 panel places it at (300,
        // 200); a panel narrower than 400 gives a negative x, and the content is clipped on both
        // sides.
        int panelWidth = this.getWidth();
        int panelHeight = this.getHeight();
        int w = 400;
        int h = 300;
        
        // place in center
        content.setLocation((panelWidth - w) / 2, (panelHeight - h) / 2);
        content.setSize(w, h);
    }

}
