package software.talvorix.ebill.core.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import software.talvorix.ebill.R;

/**
 * Sets the subclass's layout as content view.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getLayoutResource();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
    }

    /**
     * Hides the layout's loadingIndicator, where it has one.
     */
    protected void hideLoadingIndicator() {
        View loadingIndicator = findViewById(R.id.loadingIndicator);
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.GONE);
        }
    }
}
