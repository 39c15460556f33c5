/*
 * Shows each tier of a computed bill as a list row. ResultRow carries the three texts ready to
 * display, onCreateViewHolder inflates item_result and looks up its three labels once for each
 * holder, and bind copies the texts into those labels. Taps go to the base adapter's listener.
 */
package software.talvorix.ebill.result.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import software.talvorix.ebill.R;
import software.talvorix.ebill.core.ui.base.BaseRecyclerAdapter;

/**
 * One row a tier: its unit range, price per unit and amount, as already formatted texts.
 */
public class ResultAdapter extends BaseRecyclerAdapter<ResultAdapter.ResultRow, ResultAdapter.ViewHolder> {

    /**
     * The fields are private, but bind in the enclosing class reads them directly, which Java
     * allows between nested and enclosing classes.
     */
    public static class ResultRow {
        private final String range;
        private final String kyat;
        private final String revenue;

        public ResultRow(String range, String kyat, String revenue) {
            this.range = range;
            this.kyat = kyat;
            this.revenue = revenue;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView lblRange;
        final TextView lblKyat;
        final TextView lblRevenue;

        /**
         * The labels are looked up once, when the holder is created, so a recycled row needs only
         * setText calls.
         */
        ViewHolder(View itemView) {
            super(itemView);
            lblRange = itemView.findViewById(R.id.lblRange);
            lblKyat = itemView.findViewById(R.id.lblKyat);
            lblRevenue = itemView.findViewById(R.id.lblRevenue);
        }
    }

    public ResultAdapter(Context context, OnItemClickListener<ResultRow> listener) {
        super(context, listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent gives the row its layout params. attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_result, parent, false));
    }

    @Override
    protected void bind(ViewHolder holder, ResultRow row) {
        holder.lblRange.setText(row.range);
        holder.lblKyat.setText(row.kyat);
        holder.lblRevenue.setText(row.revenue);
    }
}
