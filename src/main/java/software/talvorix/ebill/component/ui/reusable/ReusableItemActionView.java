package software.talvorix.ebill.component.ui.reusable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A tappable item that shows the title its layout gives.
 */
public class ReusableItemActionView extends AppCompatTextView {
    public ReusableItemActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
