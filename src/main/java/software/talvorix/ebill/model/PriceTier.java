package software.talvorix.ebill.model;

/**
 * One tariff step: units from..to inclusive, charged at price kyat per unit.
 */
public class PriceTier {
    public final int from;
    public final int to;
    public final int price;

    public PriceTier(int from, int to, int price) {
        this.from = from;
        this.to = to;
        this.price = price;
    }
}
