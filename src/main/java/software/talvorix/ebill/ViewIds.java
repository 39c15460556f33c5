package software.talvorix.ebill;

/**
 * The view ids that InfoActivity and WebViewActivity look up.
 */
public final class ViewIds {
    public static final int toolbar = R.id.toolbar;
    public static final int rvHomeUsage = R.id.rvHomeUsage;
    public static final int rvIndustryUsage = R.id.rvIndustryUsage;
    public static final int rlAdView = R.id.rlAdView;
    public static final int swipeContainer = R.id.swipeContainer;
    public static final int wv = R.id.wv;
}
