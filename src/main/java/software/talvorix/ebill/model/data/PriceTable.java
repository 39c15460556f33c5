/*
 * Holds a fixed tier list for each BillType in an EnumMap that is filled once, when the class
 * loads. getTable hands out that same map.
 */
package software.talvorix.ebill.model.data;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import software.talvorix.ebill.model.BillType;
import software.talvorix.ebill.model.PriceTier;

/**
 * Kyat per unit for each bill type; tiers are contiguous and ascending, and the open top tier
 * ends at Integer.MAX_VALUE.
 */
public final class PriceTable {
    private static final Map<BillType, List<PriceTier>> TABLE = new EnumMap<>(BillType.class);

    static {
        // Charged tier by tier, 100 home units give 30×35 + 20×50 + 25×70 + 25×90 = 1050 + 1000 +
        // 1750 + 2250 = 6050 kyat.
        TABLE.put(BillType.HOME, Arrays.asList(
                new PriceTier(1, 30, 35),
                new PriceTier(31, 50, 50),
                new PriceTier(51, 75, 70),
                new PriceTier(76, 100, 90),
                new PriceTier(101, 150, 110),
                new PriceTier(151, 200, 120),
                new PriceTier(201, Integer.MAX_VALUE, 125)));
        TABLE.put(BillType.INDUSTRY, Arrays.asList(
                new PriceTier(1, 500, 125),
                new PriceTier(501, 5000, 135),
                new PriceTier(5001, 10000, 145),
                new PriceTier(10001, 20000, 155),
                new PriceTier(20001, 50000, 165),
                new PriceTier(50001, 100000, 175),
                new PriceTier(100001, Integer.MAX_VALUE, 180)));
    }

    /**
     * Every caller shares the one map. The lists come from Arrays.asList, so they are fixed-size:
     * adding or removing a tier throws.
     */
    public static Map<BillType, List<PriceTier>> getTable() {
        return TABLE;
    }
}
