/*
 * Shows a bill breakdown in a bottom sheet. onViewCreated reads the usage type and unit count from
 * the fragment arguments and passes them to a BillPresenter, which is given this fragment as its
 * BillCallback. onBillsCalculated then fills a list with one row per bill and sets a total label.
 * The dialog gets a show listener that opens the sheet at full screen height. The arguments must
 * hold "usageType" as a BillType and "usedUnit" as a double. The view must still exist when the
 * callback runs, because both are dereferenced with !!.
 */
package software.talvorix.ebill.result

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import software.talvorix.ebill.R
import software.talvorix.ebill.calculation.CharOffsetEncoder
import software.talvorix.ebill.component.ui.reusable.DividerItemDecoration
import software.talvorix.ebill.core.ui.base.BaseRecyclerAdapter
import software.talvorix.ebill.model.BillItem
import software.talvorix.ebill.model.BillType
import software.talvorix.ebill.result.adapter.ResultAdapter
import software.talvorix.ebill.presenter.callback.BillCallback
import software.talvorix.ebill.presenter.BillPresenter

class ResultFragment : BottomSheetDialogFragment(), BillCallback {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_result, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only the show listener is added here; the content comes from onCreateView. The cast holds
     * because BottomSheetDialogFragment builds a BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetExpander)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment was shown without arguments. The keys read below match the ones
        // MainActivity puts in its bundle.
        val arguments = arguments!!
        val usageType = arguments.getSerializable("usageType") as BillType
        val usedUnit = arguments.getDouble("usedUnit")
        // This fragment is handed to the presenter as its BillCallback, the interface whose
        // onBillsCalculated fills the view.
        val presenter = BillPresenter(this)
        presenter.calculate(usedUnit, usageType)
    }

    // Opens the sheet fully expanded, with the peek height set to the screen height.
    private object BottomSheetExpander : DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface) {
            val bottomSheetDialog = dialog as BottomSheetDialog
            // design_bottom_sheet is the Material library's container for the sheet content, and
            // its BottomSheetBehavior controls the sheet's height and state.
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet as View)
            // With the peek height at the full display height in pixels, even the collapsed state
            // shows as much of the sheet as the screen allows.
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            behavior.peekHeight = screenHeight
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onBillsCalculated(bills: List<BillItem>?) {
        val rvUsedForm = view!!.findViewById<RecyclerView>(R.id.rvUsedForm)
        val lblTotalCost = view!!.findViewById<TextView>(R.id.lblTotalCost)
        val resultAdapter = ResultAdapter(context, NoOpItemClickListener)
        rvUsedForm.setHasFixedSize(true)
        rvUsedForm.layoutManager = LinearLayoutManager(context)
        rvUsedForm.adapter = resultAdapter
        rvUsedForm.addItemDecoration(DividerItemDecoration(context,
                R.drawable.view_divider))
        val items = mutableListOf<ResultAdapter.ResultRow>()
        var totalRevenue = 0.0
        // Each bill becomes one row. The list is dereferenced with !!, so a null list throws here.
        for (bill in bills!!) {
            items.add(
                    if (bill.usageTo == Int.MAX_VALUE) {
                        ResultAdapter.ResultRow(
                                "${CharOffsetEncoder.encode("${bill.usageFrom}")} အထက်",
                                CharOffsetEncoder.encode("${bill.kyat}"),
                                CharOffsetEncoder.encode("${bill.revenue}")
                        )
                    } else {
                        ResultAdapter.ResultRow(
                                "${CharOffsetEncoder.encode("${bill.usageFrom}")} မှ ${CharOffsetEncoder.encode("${bill.usageTo}")}",
                                CharOffsetEncoder.encode("${bill.kyat}"),
                                CharOffsetEncoder.encode("${bill.revenue}")
                        )
                    }
            )
            // Revenue is summed as a raw double before any encoding, so the total stays numeric.
            // For example, revenues 35.0 and 60.0 give the encoded form of "95.0".
            totalRevenue += bill.revenue
        }
        resultAdapter.setItems(items)
        lblTotalCost.text = CharOffsetEncoder.encode(totalRevenue.toString())
    }

    /**
     * ResultAdapter's constructor takes a click listener; this one ignores clicks, so the rows are
     * display-only.
     */
    private object NoOpItemClickListener : BaseRecyclerAdapter.OnItemClickListener<ResultAdapter.ResultRow> {

        override fun onItemClick(view: View, position: Int, data: ResultAdapter.ResultRow) {
            // no-op
        }
    }

}
