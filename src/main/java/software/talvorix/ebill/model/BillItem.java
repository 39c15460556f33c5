package software.talvorix.ebill.model;

/**
 * The part of a bill that falls into one tier: its unit range, price per unit and amount.
 */
public class BillItem {
    public final int usageFrom;
    public final int usageTo;
    public final int kyat;
    public final double revenue;

    public BillItem(int usageFrom, int usageTo, int kyat, double revenue) {
        this.usageFrom = usageFrom;
        this.usageTo = usageTo;
        this.kyat = kyat;
        this.revenue = revenue;
    }
}
