/*
 * Transparent panel with no layout that draws a small rating badge for a Score and explains the
 * score's parameters in an HTML tool tip. setRating stores the score, rebuilds the tool tip and
 * repaints. paintComponent then draws a grey bar that lengthens with the score, a dot colored by
 * the score's level, and the formatted score centered in the badge. With no score, the tool tip is
 * cleared and nothing is painted.
 */
package app.game;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

public class StatusLabel extends JPanel {
    private Score rating;

    public StatusLabel() {
        this(null);
    }

    public StatusLabel(final Score rating) {
        this.setOpaque(false);
        this.setLayout(null);

        this.setRating(rating);
    }

    public void setRating(final Score rating) {
        this.rating = rating;

        // set tool tip
        if (rating != null) {
            this.setToolTipText("<html><u>Parameters</u><br>" +
                    "Rating: " + DurationFormat.formatDecimal(rating.getScore()) + "<br>" +
                    "Volatility: " + DurationFormat.roundToString(rating.getWeight()) + "<br>" +
                    "Competitions: " + rating.getLevel() + "<br>" +
                    "<br>" +
                    "<u>Mathematics</u><br>" +
                    "Age of Conquest features an <b>ELO-based</b> multiplayer game rating system to calculate " +
                    "rating changes. More information is available in a forum topic on the official game " +
                    "forums outlining the math behind it. Please register and inquire on the forums for " +
                    "details.");
        }
        else {
            // A null rating removes the tool tip as well as the painted badge.
            this.setToolTipText(null);
        }
        this.repaint();
    }

    @Override
    public Dimension getPreferredSize() {
        // Matches the 70 by 17 rounded rectangle that paintComponent fills.
        return new Dimension(70, 17);
    }

    @Override
    public void paintComponent(final Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        if (rating != null) {
            String name = DurationFormat.formatDecimal(rating.getScore());
            int color = ScoreLevel.forRating(rating).getColor();
            // Scales the score so 2500 maps to 64 pixels, then caps the result at 54: a score of
            // 1500 gives round(38.4) = 38, while 2500 gives 64 and is cut to 54.
            int ratingWidth = (int) Math.round(64.0 * rating.getScore() / 2500.0);
            if (ratingWidth > 54) ratingWidth = 54;

            g.setColor(new Color(0xC0C0C0C0));
            g.fillRoundRect(0, 0, 70, 17, 4, 4);

            g.setColor(new Color(0xFFA0A0A0));
            g.fillRect(2, 3, 3, 11);
            // The narrower rectangle just before this one sits a pixel lower at top and bottom,
            // which softens the bar's left end.
            g.fillRect(3, 2, 3 + ratingWidth, 13);

            g.setColor(new Color(color));
            g.fillOval(4, 4, 9, 9);

            g.setColor(new Color(0xFF404040));
            g.setFont(new Font("SansSerif", Font.BOLD, 12));
            // Centers the text horizontally on x = 40, with its baseline at y = 13.
            g.drawString(name, 40 - g.getFontMetrics().stringWidth(name) / 2, 13);
        }
    }
}
