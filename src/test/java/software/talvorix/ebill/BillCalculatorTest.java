/*
 * Checks BillCalculator.computeTiers at a home tier boundary, past the open top home tier and at
 * zero industry units. Also checks CharOffsetEncoder on a signed decimal with an exponent.
 */
package software.talvorix.ebill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

import software.talvorix.ebill.calculation.BillCalculator;
import software.talvorix.ebill.calculation.CharOffsetEncoder;
import software.talvorix.ebill.model.BillItem;
import software.talvorix.ebill.model.BillType;

public class BillCalculatorTest {

    @Test
    public void usageAtATierBoundaryFillsThatTierOnly() {
        List<BillItem> items = BillCalculator.computeTiers(30, BillType.HOME);
        assertEquals(1, items.size());
        assertEquals(30, items.get(0).usageTo);
        // All 30 units fall in the first home tier at 35 kyat each: 30 × 35 = 1050.
        assertEquals(1050.0, items.get(0).revenue, 0.0);
    }

    @Test
    public void theOpenTopTierChargesOnlyTheUnitsAboveIt() {
        List<BillItem> items = BillCalculator.computeTiers(250, BillType.HOME);
        BillItem top = items.get(items.size() - 1);
        assertEquals(7, items.size());
        assertEquals(201, top.usageFrom);
        assertEquals(Integer.MAX_VALUE, top.usageTo);
        // 250 units reach all seven home tiers. Only 250 − 200 = 50 units fall in the top tier, so
        // its amount is 50 × 125 = 6250, while its usageTo stays at the tier's open bound.
        assertEquals(125 * 50.0, top.revenue, 0.0);
    }

    @Test
    public void zeroUnitsGiveNoRows() {
        assertTrue(BillCalculator.computeTiers(0, BillType.INDUSTRY).isEmpty());
    }

    @Test
    public void encoderShiftsDigitsAndKeepsNumericPunctuation() {
        assertEquals("-၁.၅E၉", CharOffsetEncoder.encode("-1.5E9"));
    }
}
