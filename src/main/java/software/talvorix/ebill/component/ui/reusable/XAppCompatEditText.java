/*
 * An AppCompatEditText that passes its context and layout attributes to its parent and adds no
 * behaviour of its own.
 */
package software.talvorix.ebill.component.ui.reusable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class XAppCompatEditText extends AppCompatEditText {
    public XAppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
