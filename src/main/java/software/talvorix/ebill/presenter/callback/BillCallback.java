/*
 * Receives the tier items produced by one bill calculation.
 */
package software.talvorix.ebill.presenter.callback;

import java.util.List;

import software.talvorix.ebill.model.BillItem;

public interface BillCallback {
    void onBillsCalculated(List<BillItem> bills);
}
