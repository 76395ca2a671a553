/*
 * Paints a scaled minimap into a viewport rectangle, then tints each province polygon by the
 * chosen ranking category. In the EMPIRES view it also labels each player at the centre of one
 * owned province, and in every view it ends with a footer. Polygon i is coloured from entry i of
 * the game state's province list, and capital centres are looked up through that same list, so
 * both lists must share one order. The method keeps no state between calls; the only static field
 * is the label font.
 */
package app.game;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.util.List;

import javax.swing.JPanel;

public final class MinimapRenderer extends JPanel {
    private static final Font labelFont = new Font("SansSerif", Font.PLAIN, 10);

    /**
     * The private constructor means no instances are made; drawing goes through the static method
     * only.
     */
    private MinimapRenderer() {
    }

    public static void drawMinimap(Graphics graphics, Rectangle viewportRect,
            MapDefinition mapDef, Image minimapImg, GameState2 gameState, RankCategory category) {
        Graphics2D g2 = (Graphics2D) graphics;
        // Antialiasing and bicubic interpolation smooth both the stretched image and the polygon
        // edges.
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        int imgW = minimapImg.getWidth(null);
        int imgH = minimapImg.getHeight(null);
        int viewX = viewportRect.x;
        int viewY = viewportRect.y;
        int viewW = viewportRect.width;
        int viewH = viewportRect.height;
        // The scale factors map image pixels to viewport pixels. For example, a 400-wide image in
        // a 200-wide viewport gives scaleX = 0.5, so a vertex at x = 120 is drawn at 60.
        float scaleX = ((float) viewW) / minimapImg.getWidth(null);
        float scaleY = ((float) viewH) / minimapImg.getHeight(null);
        // From here on, coordinates are relative to the viewport's top-left corner, and the
        // translation stays on the graphics after the method returns.
        graphics.translate(viewX, viewY);
        graphics.drawImage(minimapImg, 0, 0, viewW, viewH, 0, 0, imgW, imgH, null);
        List<PointPolygon> provinceBatches = mapDef.getTopology().getPolygons();
        OverlappingList provinces = gameState.getProvinceList();
        // The vertex buffers are reused for all polygons, and polygons with more than 100 points
        // are cut to their first 100.
        int[] polyX = new int[100];
        int[] polyY = new int[100];
        for (int polyIdx = 0; polyIdx < provinceBatches.size(); polyIdx++) {
            PointPolygon polygon = provinceBatches.get(polyIdx);
            int vertCount = Math.min(polygon.size(), 100);
            for (int vertIdx = 0; vertIdx < vertCount; vertIdx++) {
                polyX[vertIdx] = Math.round(((ShortPoint) polygon.get(vertIdx)).getX() * scaleX);
                polyY[vertIdx] = Math.round(((ShortPoint) polygon.get(vertIdx)).getY() * scaleY);
            }
            // In the EMPIRES view, an owned province takes its owner's colour with the alpha
            // replaced by 0x90; unowned ones keep the fixed constant.
            if (category == RankCategory.EMPIRES) {
                int fillColor = -1867863382;
                Player owner = ((Nation) provinces.get(polyIdx)).getOwner();
                if (owner != null) {
                    fillColor = (owner.getColor() & 16777215) | 0x90000000;
                }
                graphics.setColor(new Color(fillColor, true));
            } else if (category == RankCategory.ECONOMY) {
                graphics.setColor(new Color(1627389951, true));
                graphics.fillPolygon(polyX, polyY, vertCount);
                // The value is scaled so that 100000 maps to 255. For example, an economy of 50000
                // gives 127, which is below 128, so alpha = 127 - 127 = 0 and no tint shows; an
                // economy of 0 gives the strongest low-side tint.
                int economyVal = ((255 * ((Nation) provinces.get(polyIdx)).getEconomy()) / 100000) & 0xff;
                int valColor;
                if (economyVal >= 128) {
                    valColor = (economyVal - 128) << 24 | 4259648;
                } else {
                    valColor = ((127 - economyVal) << 24 | 16728128);
                }
                graphics.setColor(new Color(valColor, true));
            } else if (category == RankCategory.POPULATION) {
                graphics.setColor(new Color(1627389951, true));
                graphics.fillPolygon(polyX, polyY, vertCount);
                int popVal = ((255 * ((Nation) provinces.get(polyIdx)).getPopulation()) / 100000) & 0xff;
                int popColor;
                if (popVal >= 128) {
                    popColor = (popVal - 128) << 24 | 4259648;
                } else {
                    popColor = ((127 - popVal) << 24 | 16728128);
                }
                graphics.setColor(new Color(popColor, true));
            }
            // For a category not handled above, this fill reuses whatever colour was set last.
            graphics.fillPolygon(polyX, polyY, vertCount);
        }
        if (category == RankCategory.EMPIRES) {
            List<ShortPoint> capitals = mapDef.getTopology().getCenters();
            OverlappingList capProvinces = gameState.getProvinceList();
            SlotList players = gameState.getEntityList();
            // If no player has an account, labels show player names; otherwise they show account
            // names, or " *open* " for a slot with no account.
            boolean allComputer = true;
            for (int provIdx = 0; provIdx < players.size(); provIdx++) {
                if (((Player) players.get(provIdx)).getAccount() != null) {
                    allComputer = false;
                }
            }
            for (int provIdx = 0; provIdx < players.size(); provIdx++) {
                Player player = (Player) players.get(provIdx);
                OverlappingList ownedProv = gameState.provincesOf(player);
                if (ownedProv.size() > 0) {
                    // The label anchor is the owned province with the most neighbours; because the
                    // comparison is strict, the first such province wins a tie.
                    int linkCount = -1;
                    Nation bestProv = null;
                    for (int i = 0; i < ownedProv.size(); i++) {
                        Nation prov = (Nation) ownedProv.get(i);
                        if (prov.getNeighbors().size() > linkCount) {
                            linkCount = prov.getNeighbors().size();
                            bestProv = prov;
                        }
                    }
                    // The chosen province's index in the full province list selects its centre
                    // point.
                    ShortPoint capitalPos = capitals.get(capProvinces.indexOf(bestProv));
                    int labelX = Math.round(capitalPos.getX() * scaleX);
                    int labelY = Math.round(capitalPos.getY() * scaleY);
                    g2.setFont(labelFont);
                    String playerName = allComputer ? player.getName() : player.getAccount() != null ? player.getAccount().getName() : " *open* ";
                    FontMetrics fm = graphics.getFontMetrics();
                    int textWidth = fm.stringWidth(playerName);
                    // The label is centred on the anchor, then clamped so it stays at least 3
                    // pixels inside both the left and right edges.
                    int textX = labelX - textWidth / 2;
                    if (textX < 3) {
                        textX = 3;
                    } else if (textX > ((viewW - textWidth) - 3)) {
                        textX = (viewW - textWidth) - 3;
                    }
                    int baseline = labelY + (fm.getHeight() / 2);
                    graphics.setColor(Color.BLACK);
                    // Four copies offset by one pixel in black form an outline, so the white text
                    // stays readable on any tint.
                    graphics.drawString(playerName, textX - 1, baseline);
                    graphics.drawString(playerName, textX, baseline - 1);
                    graphics.drawString(playerName, textX + 1, baseline);
                    graphics.drawString(playerName, textX, baseline + 1);
                    graphics.setColor(Color.WHITE);
                    graphics.drawString(playerName, textX, baseline);
                }
            }
        }
        graphics.setFont(labelFont);
        // Footer label with game name, turn number and site name
        String infoText = "Game " + gameState.getName() + (gameState.getTurn() == 0 ? "" : (" - Turn " + gameState.getTurn())) + " - " + "MapGame.example";
        FontMetrics fmInfo = graphics.getFontMetrics();
        int infoTextWidth = fmInfo.stringWidth(infoText);
        // The footer is right-aligned 4 pixels from the right edge and sits 2 pixels above the
        // bottom, measured from the descent.
        int infoTextX = (viewW - infoTextWidth) - 4;
        int infoTextY = (viewH - fmInfo.getDescent()) - 2;
        graphics.setColor(new Color(-2130706433, true));
        // A rounded backing box is sized from ascent, leading and height so that it covers the
        // text line with a 2-pixel side margin.
        graphics.fillRoundRect(infoTextX - 2, (infoTextY - fmInfo.getAscent()) - fmInfo.getLeading(), infoTextWidth + 4, fmInfo.getHeight(), 5, 5);
        graphics.setColor(Color.BLACK);
        graphics.drawString(infoText, infoTextX, infoTextY);
    }
}
