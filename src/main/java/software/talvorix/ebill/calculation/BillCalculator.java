/*
 * Spreads a number of used units over the price tiers of a bill type, filling each tier in table
 * order and adding one charged item for every tier it reaches.
 */
package software.talvorix.ebill.calculation;

import java.util.ArrayList;
import java.util.List;

import software.talvorix.ebill.model.BillItem;
import software.talvorix.ebill.model.BillType;
import software.talvorix.ebill.model.PriceTier;
import software.talvorix.ebill.model.data.PriceTable;

public class BillCalculator {
    public static List<BillItem> computeTiers(double usedUnit, BillType billType) {
        List<PriceTier> priceTiers = PriceTable.getTable().get(billType);

        List<BillItem> billItems = new ArrayList<>();

        for (PriceTier priceTier : priceTiers) {
            if (usedUnit > 0) {
                BillItem billItem;

                // Tier size is the inclusive count to - from + 1; with tiers 1–50 and 51–100 and
                // usedUnit 70, the first tier is charged in full at 50 units and the second for 20
                // units.
                if (usedUnit >= (priceTier.to - priceTier.from + 1)) {
                    billItem = new BillItem(priceTier.from, priceTier.to, priceTier.price, priceTier.price * (priceTier.to - priceTier.from + 1));
                } else {
                    billItem = new BillItem(priceTier.from, priceTier.to, priceTier.price, priceTier.price * usedUnit);
                }

                billItems.add(billItem);

                // This can go negative after a partial tier, so the usedUnit > 0 check skips every
                // later tier; input of zero or less yields an empty list.
                usedUnit -= priceTier.to - priceTier.from + 1;
            }
        }

        return billItems;
    }

}
