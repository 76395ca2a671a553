/*
 * Shows a player's morale, economy power, population and military, each with per-turn effect text,
 * plus spinners for tax rate and spending and a map of the player's entity. setDirector must come
 * before refresh or applyAdjustments, because both read the turn and the player from director.
 * refresh copies current values into the labels and spinners. Spinner changes go to
 * TaxRateListener, MilitarySpendingAdjuster and EconomySpendingListener. applyAdjustments edits
 * the pending TaxPolicyAction or submits a new one, then recomputes the effect labels.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.text.DecimalFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class EmpireInfoPanel extends JPanel {

	/**
	 * Opaque near-black fill (alpha ff) that paintComponent uses for the whole panel.
	 */
	private final Color BACKGROUND = new Color(0xff202020);
	
	/**
	 * Formats growth percentages to one decimal place, for example 2.36 shows as "2.4".
	 */
	private DecimalFormat formatter = new DecimalFormat("0.0");
	
	/**
	 * Package-visible model source. It is null until setDirector, so refresh, applyAdjustments and
	 * updateEffectLabels cannot run before it is set.
	 */
	GameLoop director;
	
	private JLabel moraleField;
	private JLabel moraleEffect;
	private EconomyLabel economyField;
	private JLabel economyEffect;
	private PopulationLabel populationField;
	private JLabel populationEffect;
	private JLabel militaryField;
	private JLabel militaryEffect;
	
	/**
	 * Package-visible spinners, each built with argument 1. refresh writes their values as percent
	 * strings.
	 */
	Spinner taxRateIncDec;
	Spinner militarySpendingIncDec;
	Spinner economySpendingIncDec;
	
	private MapPanel chartPanel;
	private JLabel mapNameLabel;
	
	
	public EmpireInfoPanel() {
		setOpaque(false);
		
		// Two content columns with 5px gutters: the stat box grows, and the map column keeps its
		// preferred width.
		setLayout(new FormLayout(
				"5px, fill:1px:grow, 5px, pref, 5px", // columns
				"5px, fill:1px:grow, 5px")); // rows
		
		Color colorText = new Color(0xffd0d0d0);
		Color lineColor = new Color(0xff707070);
		
		Color boxColor = new Color(0xff303030);
		JPanel boxPanel = new RoundedColorPanel(this, boxColor);
		boxPanel.setOpaque(false);
		// Rows run: headline, rule, stats, 20px gap, income headline, rule, tax spinner, gap,
		// expense headline, rule, spending spinners, a growing filler, then the help text. The
		// CC.xy positions below index into these rows, so inserting a row shifts every later
		// index.
		boxPanel.setLayout(new FormLayout(
				"5px, fill:1px:grow, 5px", // columns
				"5px, pref, 4px, pref, 20px, pref, 4px, pref, 20px, pref, 4px, pref, fill:1px:grow, pref, 5px")); // rows
		add(boxPanel, CC.xy(2, 2));
		
		JLabel moraleHeadline = new JLabel(Messages.get("label.Overview[i18n]: Overview"));
		moraleHeadline.setForeground(colorText);
		moraleHeadline.setFont(moraleHeadline.getFont().deriveFont(Font.BOLD, 14));
		boxPanel.add(moraleHeadline, CC.xy(2, 2));
		
		GlowBorderPanel line1 = new GlowBorderPanel(2, lineColor);
		line1.setGlow(false);
		boxPanel.add(line1, CC.xy(2, 3));

		JPanel statePanel = new JPanel();
		statePanel.setOpaque(false);
		// Stats grid with description, value and per-turn effect columns of 200, 92 and 120
		// pixels. There is one row per figure, at rows 2, 4, 6 and 8.
		statePanel.setLayout(new FormLayout(
				"0px, 200px, 0px, 92px, 0px, 120px, 0px", // columns
				"0px, pref, 2px, pref, 2px, pref, 2px, pref, 0px")); // rows
		boxPanel.add(statePanel, CC.xy(2, 4));

		JLabel moraleDesc = new JLabel(Messages.get("label.Morale[i18n]: Morale"));
		moraleDesc.setForeground(colorText);
		statePanel.add(moraleDesc, CC.xy(2, 2));

		moraleField = new JLabel();
		moraleField.setForeground(colorText);
		statePanel.add(moraleField, CC.xy(4, 2));
		
		moraleEffect = new JLabel();
		moraleEffect.setForeground(colorText);
		statePanel.add(moraleEffect, CC.xy(6, 2));
		
		JLabel economyDesc = new JLabel(Messages.get("label.EconomyPower[i18n]: Economy Power"));
		economyDesc.setForeground(colorText);
		statePanel.add(economyDesc, CC.xy(2, 4));
		
		economyField = new EconomyLabel();
		economyField.setForeground(colorText);
		statePanel.add(economyField, CC.xy(4, 4));

		economyEffect = new JLabel();
		economyEffect.setForeground(colorText);
		statePanel.add(economyEffect, CC.xy(6, 4));
		
		JLabel populationDesc = new JLabel(Messages.get("label.Population[i18n]: Population"));
		populationDesc.setForeground(colorText);
		statePanel.add(populationDesc, CC.xy(2, 6));

		populationField = new PopulationLabel();
		populationField.setForeground(colorText);
		statePanel.add(populationField, CC.xy(4, 6));
		
		populationEffect = new JLabel();
		populationEffect.setForeground(colorText);
		statePanel.add(populationEffect, CC.xy(6, 6));
		
		JLabel milDesc = new JLabel(Messages.get("label.Military[i18n]: Military"));
		milDesc.setForeground(colorText);
		statePanel.add(milDesc, CC.xy(2, 8));
		
		militaryField = new JLabel();
		militaryField.setForeground(colorText);
		statePanel.add(militaryField, CC.xy(4, 8));
		
		militaryEffect = new JLabel();
		militaryEffect.setForeground(colorText);
		statePanel.add(militaryEffect, CC.xy(6, 8));
				
		JLabel moraleAdjust = new JLabel(Messages.get("label.AdjustIncome[i18n]: Adjust Income"));
		moraleAdjust.setForeground(colorText);
		moraleAdjust.setFont(moraleAdjust.getFont().deriveFont(Font.BOLD, 14));
		boxPanel.add(moraleAdjust, CC.xy(2, 6));

		GlowBorderPanel line2 = new GlowBorderPanel(2, lineColor);
		line2.setGlow(false);
		boxPanel.add(line2, CC.xy(2, 7));

		JPanel taxPanel = new JPanel();
		taxPanel.setOpaque(false);
		taxPanel.setLayout(new FormLayout(
				"0px, fill:1px:grow, 2px, fill:130px, 0px", // columns
				"0px, pref, 0px")); // rows
		boxPanel.add(taxPanel, CC.xy(2, 8));
		
		JLabel taxRateDesc = new JLabel(Messages.get("label.TaxRate[i18n]: Tax Rate"));
		taxRateDesc.setForeground(colorText);
		taxPanel.add(taxRateDesc, CC.xy(2, 2));

		taxRateIncDec = new Spinner(1);
		taxRateIncDec.addListener(new TaxRateListener(this));
		taxPanel.add(taxRateIncDec, CC.xy(4, 2));

		JLabel expenseAdjust = new JLabel(Messages.get("label.AdjustExpenses[i18n]: Adjust Expenses"));
		expenseAdjust.setForeground(colorText);
		expenseAdjust.setFont(expenseAdjust.getFont().deriveFont(Font.BOLD, 14));
		boxPanel.add(expenseAdjust, CC.xy(2, 10));

		GlowBorderPanel line3 = new GlowBorderPanel(2, lineColor);
		line3.setGlow(false);
		boxPanel.add(line3, CC.xy(2, 11));

		JPanel spendingPanel = new JPanel();
		spendingPanel.setOpaque(false);
		spendingPanel.setLayout(new FormLayout(
				"0px, fill:1px:grow, 2px, fill:130px, 0px", // columns
				"0px, pref, 2px, pref, 0px")); // rows
		boxPanel.add(spendingPanel, CC.xy(2, 12));
		
		JLabel milSpendDesc = new JLabel(Messages.get("label.MilitarySpending[i18n]: Military Spending"));
		milSpendDesc.setForeground(colorText);
		spendingPanel.add(milSpendDesc, CC.xy(2, 2));

		militarySpendingIncDec = new Spinner(1);
		militarySpendingIncDec.addListener(new MilitarySpendingAdjuster(this));
		spendingPanel.add(militarySpendingIncDec, CC.xy(4, 2));
		
		JLabel ecoSpendDesc = new JLabel(Messages.get("label.EconomySpending[i18n]: Economy Spending"));
		ecoSpendDesc.setForeground(colorText);
		spendingPanel.add(ecoSpendDesc, CC.xy(2, 4));

		economySpendingIncDec = new Spinner(1);
		economySpendingIncDec.addListener(new EconomySpendingListener(this));
		spendingPanel.add(economySpendingIncDec, CC.xy(4, 4));
		
		SimpleHtmlPane infoLabel = new SimpleHtmlPane();
		infoLabel.setOpaque(false);
		infoLabel.appendHtml("<font face=\"SanSerif\" size=\"10\" color=\"#808080\">" +
				Messages.get("text.EmpireEffectInfo[i18n]: Tax Rate affects Morale. Morale affects Tax Income. Spending affects Economy and Population Growth. Military Spending affects Military Strength.") +
				"</font>");
		boxPanel.add(infoLabel, CC.xy(2, 14));
		
		JPanel mapPanel = new JPanel();
		mapPanel.setOpaque(false);
		mapPanel.setLayout(new FormLayout(
				"0px, fill:pref, 0px", // columns
				"0px, pref, 0px, pref, 0px")); // rows
		add(mapPanel, CC.xy(4, 2));
		
		chartPanel = new MapPanel();
		chartPanel.setMode(ChartMode.ENTITY);
		chartPanel.setBorder(null);
		
		JPanel mapBorderPanel = new JPanel();
		mapBorderPanel.setOpaque(false);
		// Because hasalpha is true, the border color keeps its 0x70 alpha and draws as translucent
		// white. The inner layout adds a 4px inset around the map.
		mapBorderPanel.setBorder(new RoundedBorder(new Color(0x70ffffff, true), 3, false));
		mapBorderPanel.setLayout(new FormLayout(
				"4px, fill:pref, 4px", // columns
				"4px, fill:pref, 4px")); // rows
		mapBorderPanel.add(chartPanel, CC.xy(2, 2));
		
		mapPanel.add(mapBorderPanel, CC.xy(2, 2));
		
		mapNameLabel = new JLabel();
		mapNameLabel.setForeground(colorText);
		mapNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
		mapPanel.add(mapNameLabel, CC.xy(2, 4));
		
	}


	/**
	 * Sets a reference to the game model.
	 * 
	 * @param director The game model. 
	 */
	public void setDirector(GameLoop director) {
		this.director = director;
		// The map gets the same director, so both read one model.
		chartPanel.setDirector(director);
	}
	
	
	/**
	 * Sets the current map and shows its name.
	 * @param map The map.
	 */
	public void setScenario(MapDefinition map) {
		// A null map reaches the chart first and then throws at getName.
		chartPanel.setMap(map);
		mapNameLabel.setText(map.getName());
	}


	public void setChartImage(Image image) {
		chartPanel.setImage(image);
	}
	
	
	public void setChartSize(Dimension size) {
		chartPanel.setImageSize(size);
	}


	
	
	
	/**
	 * Applies the current selection to send out an order.
	 */
	final void applyAdjustments() {
		Player player = director.getPlayer();
		
		// resend command
		ItemList commandList = director.getCommand(TaxPolicyAction.class);
		// If the turn already holds a TaxPolicyAction, only the first one is edited in place with
		// the player's current values, so a later change edits that command instead of submitting
		// another. Otherwise a new command is submitted.
		if (commandList.size() > 0) {
			// adjust command
			TaxPolicyAction command = (TaxPolicyAction) commandList.get(0);
			// Values come from the player, not the spinners, so the player's rates must already
			// hold the new setting when this runs.
			command.setTaxRate(player.getTaxRate());
			command.setSpendingEconomy(player.getSpendingEconomy());
			command.setSpendingMilitary(player.getSpendingMilitary());
		}
		else {
			// send new command
			director.submitTaxPolicy(player.getTaxRate(), player.getSpendingEconomy(), player.getSpendingMilitary());
		}
		
		// The effect labels depend on the rates just applied, so they are recomputed here.
		updateEffectLabels();
	}
	
	
	/**
	 * Refreshes the displayed information. 
	 */
	public void refresh() {
		GameState2 state = director.getTurn();
		Player player = director.getPlayer();
		
		// The map highlights the player's index in the turn's entity list; indexOf gives -1 when
		// the player is absent.
		chartPanel.setEntity(state.getEntityList().indexOf(player));
		
		moraleField.setText(player.getMorale() + "%");
		// Economy, population and military are computed from the turn state for this player, and
		// each is formatted by a different DurationFormat helper.
		economyField.setText(DurationFormat.formatCount(state.economyPower(player)));
		populationField.setText(DurationFormat.formatMoney(state.sumPopulation(player)));
		militaryField.setText(DurationFormat.longToString(state.sumMilitary(player)));

		// Spinner values are strings with a percent sign; for example, a tax rate of 15 shows
		// "15%".
		taxRateIncDec.setValue(player.getTaxRate() + "%");
		militarySpendingIncDec.setValue(player.getSpendingMilitary() + "%");
		economySpendingIncDec.setValue(player.getSpendingEconomy() + "%");
		
		updateEffectLabels();
	}


	
	
	
	/**
	 * Recomputes each effect label from the turn's market. Morale comes from the tax rate, economy
	 * and population both come from economy spending, and military comes from military spending. A
	 * change of exactly zero leaves the label empty.
	 */
	private void updateEffectLabels() {
		String text;

		GameState2 state = director.getTurn();
		Player player = director.getPlayer();
		Costs market = state.getMarket();
		
		String turn = Messages.get("label.Turn[i18n]: Turn");
		
		// mood effect
		int moraleChange = market.moraleChange(player.getTaxRate());
		text = "";
		if (moraleChange != 0) {
			// Only positive values get an explicit plus sign, because negatives already carry a
			// minus; for example, -3 gives "-3%", then the localized turn label.
			String sign = ((moraleChange > 0) ? "+" : "");
			text = sign + moraleChange + "%" + " / " + turn;
		}
		moraleEffect.setText(text);

		// economy effect
		float economyChange = (market.economyGrowthFactor(player.getSpendingEconomy()) - 1F) * 100F;
		text = "";
		if (economyChange != 0) {
			String sign = ((economyChange > 0) ? "+" : "");
			text = sign + formatter.format(economyChange) + "%" + " / " + turn;
		}
		economyEffect.setText(text);
		
		// population effect
		float populationChange = (market.populationGrowthFactor(player.getSpendingEconomy()) - 1F) * 100F;
		text = "";
		if (populationChange != 0) {
			String sign = ((populationChange > 0) ? "+" : "");
			text = sign + formatter.format(populationChange) + "%" + " / " + turn;
		}
		populationEffect.setText(text);
		
		// military effect
		float militaryChange = (market.militaryGrowthFactor(player.getSpendingMilitary()) - 1F) * 100F;
		text = "";
		if (militaryChange != 0) {
			String sign = ((militaryChange > 0) ? "+" : "");
			text = sign + formatter.format(militaryChange) + "%" + " / " + turn;
		}
		militaryEffect.setText(text);
	}
	
	
	/**
	 * Paints the background.
	 */
	@Override
	public void paintComponent(Graphics g) {
		// paint background
		Graphics2D g2D = (Graphics2D)g;
		g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2D.setColor(BACKGROUND);
		// super.paintComponent is not called. The panel is set non-opaque yet paints its full
		// bounds with BACKGROUND.
		g2D.fillRect(0, 0, getWidth(), getHeight());
	}
	
	
}
