/*
 * Links a caller to a view: calculate runs the tier calculation on the calling thread and passes
 * the resulting item list straight to the callback given to the constructor.
 */
package software.talvorix.ebill.presenter;

import java.util.List;

import software.talvorix.ebill.calculation.BillCalculator;
import software.talvorix.ebill.model.BillItem;
import software.talvorix.ebill.model.BillType;
import software.talvorix.ebill.presenter.callback.BillCallback;

public class BillPresenter {
    private BillCallback callback;

    public BillPresenter(BillCallback callback) {
        this.callback = callback;
    }

    public void calculate(double usedUnit, BillType billType) {
        List<BillItem> bills = BillCalculator.computeTiers(usedUnit, billType);
        callback.onBillsCalculated(bills);
    }
}
