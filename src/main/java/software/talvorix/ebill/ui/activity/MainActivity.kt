/*
 * Hosts the bill input screen. The user picks a usage type with radio buttons and enters used
 * units. The Calculate button checks that the units parse and then opens ResultFragment with both
 * values as arguments. A banner ad is rebuilt by loadAdBanner, and after each successful load a
 * Handler posts a reload; onDestroy cancels that post and destroys the current AdView. The options
 * menu opens an info screen or a store page.
 */
package software.talvorix.ebill.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.AppCompatButton
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import java.util.Objects
import software.talvorix.ebill.R
import software.talvorix.ebill.calculation.AdSizeProvider
import software.talvorix.ebill.component.ui.reusable.XAppCompatEditText
import software.talvorix.ebill.core.ui.base.BaseActivity
import software.talvorix.ebill.model.BillType
import software.talvorix.ebill.result.ResultFragment

class MainActivity : BaseActivity() {

    /**
     * Null only until setDefaultUsageType runs in onCreate. After that it is HOME or INDUSTRY, and
     * it is the value the result sheet receives.
     */
    private var usageType: BillType? = null
    private var adView: AdView? = null
    private val handler = Handler()
    /**
     * Kept as a single instance so that removeCallbacks matches the same Runnable that postDelayed
     * queued on handler.
     */
    private val adBannerReloader = object : Runnable {
        override fun run() {
            loadAdBanner()
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_main
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ADJUST_NOTHING stops the layout from resizing when the keyboard opens, and STATE_HIDDEN
        // keeps the keyboard closed when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        setSupportActionBar(findViewById(R.id.toolbar))
        setDefaultUsageType()
        setupUsageTypeRadios()
        loadAdBanner()
        findViewById<AppCompatButton>(R.id.btnCalculate).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                loadAdBanner()
                // A separate Handler is used here, so this 2000 ms hide of the loading indicator
                // is not cancelled when loadAdBanner removes callbacks from the ad handler.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        hideLoadingIndicator()
                    }
                }, 2000)
                // If the text does not parse, no sheet opens and the field shows an error instead.
                if (isUsedUnitValid()) {
                    hideKeyboard()
                    val resultFragment = ResultFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("usageType", usageType)
                    bundle.putSerializable("usedUnit", findViewById<XAppCompatEditText>(R.id.edtUsedUnit).text.toString().toDouble())
                    resultFragment.arguments = bundle
                    resultFragment.show(supportFragmentManager, "resultFragment")
                }
            }
        })
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.app_bar_menu, menu)
        // Showing icons on overflow items is only possible through AppCompat's MenuBuilder. This
        // is a restricted API, hence the lint suppression.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_info -> {
                startActivity(Intent(this, InfoActivity::class.java))
                true
            }
            R.id.action_more_applications -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"))
                startActivity(intent)
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        loadAdBanner()
    }

    override fun onDestroy() {
        // The pending reload is cancelled first, so it cannot build a new banner after the
        // activity is gone.
        handler.removeCallbacks(adBannerReloader)
        adView?.destroy()
        super.onDestroy()
    }

    private fun setDefaultUsageType() {
        usageType = BillType.HOME
    }

    private fun hideKeyboard() {
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (currentFocus != null) {
            val inputMethodMgr = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodMgr.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    }

    private fun isUsedUnitValid(): Boolean {
        val txtUsedUnit = Objects.requireNonNull(findViewById<XAppCompatEditText>(R.id.edtUsedUnit).text).toString()
        var isValid = true
        if (txtUsedUnit.toDoubleOrNull() == null) {
            isValid = false
            findViewById<EditText>(R.id.edtUsedUnit).error = getString(R.string.info_fill_input)
        }
        return isValid
    }

    private fun setupUsageTypeRadios() {
        findViewById<RadioGroup>(R.id.rdgType).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // Ids other than the two radios leave usageType unchanged.
                when (checkedId) {
                    R.id.rdHome -> {
                        usageType = BillType.HOME
                    }
                    R.id.rdIndustry -> {
                        usageType = BillType.INDUSTRY
                    }
                }
            }
        })
    }

    /**
     * Each call replaces the AdView in rlAdView and cancels a pending reload. This runs from
     * onCreate, onResume, every Calculate tap, and 3000 ms after each successful load.
     */
    private fun loadAdBanner() {
        handler.removeCallbacks(adBannerReloader)
        // The previous banner is destroyed and removed from the container before a new one is
        // added, so repeated calls do not stack banners.
        this.adView?.let {
            it.destroy()
            findViewById<AdView>(R.id.rlAdView).removeView(it)
        }
        val adView = AdView(this)
        this.adView = adView
        adView.adUnitId = getString(R.string.banner_ad_unit_id)
        findViewById<AdView>(R.id.rlAdView).addView(adView)
        // The size comes from AdSizeProvider for this activity. It is set before loadAd, which the
        // ads library requires.
        adView.adSize = AdSizeProvider.getAdSize(this)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(p0: Int) {
                super.onAdFailedToLoad(p0)
                // On failure, the same AdView is asked to load again right away, with no delay.
                adView.loadAd(AdRequest.Builder().build())
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // Each successful load queues the next rebuild on handler. loadAdBanner removes
                // that post at its start and onDestroy removes it too, so at most this one post
                // stays pending.
                handler.postDelayed(adBannerReloader, 3000)
            }
        }
    }

}
