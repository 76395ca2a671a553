/*
 * A siege effect that cuts the population of every province in the game state by the fraction in
 * effect, rounding the result. For example, an effect of 0.25 turns 1000 into 750.
 */
package app.game;

public class SiegeCommand extends Effect {
    private float effect;

    @Override
    public void apply(GameState2 gameState) {
        OverlappingList provinces = gameState.getProvinceList();
        for (int provIdx = 0; provIdx < provinces.size(); provIdx++) {
            Nation province = provinces.get(provIdx);
            province.setPopulation(Math.round(province.getPopulation() * (1.0f - effect)));
        }
    }

    public float getEffect() {
        return effect;
    }

    public void setEffect(float effect) {
        this.effect = effect;
    }
}
