/*
 * Offers repeat options, namely never, every day, every week, every month and every year, together
 * with a back icon. All of them are bound from activity_repeat. onCreate binds every view or
 * throws an exception naming the first one missing, then gives six views a shared
 * RepeatClickListener type, each with its own index that selects the action. onAdStateChanged
 * either loads the banner or hides its container.
 */
package gaj.calendar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.BaseActivity;
import androidx.core.LayoutAdContainerBinding;
import androidx.core.RepeatClickListener;
import androidx.core.RepeatOrSearchBinding;
import androidx.viewbinding.ViewBindings;

import gaj.calendar.R;

public class RepeatActivity extends BaseActivity {

    /**
     * Assigned in onCreate once all ten lookups succeed. The click wiring reads its views by
     * position.
     */
    public RepeatOrSearchBinding binding;

    @Override
    public final void onAdStateChanged(boolean isRemoved) {
        super.onAdStateChanged(isRemoved);
        // When isRemoved is true, loadBannerAd runs. Otherwise the container is looked up by id
        // through findViewById rather than through binding and set to GONE.
        if (isRemoved) {
            loadBannerAd();
        } else {
            findViewById(R.id.banner_ad_container).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Unlike the permission screens, this onCreate neither enables edge-to-edge nor reads
        // showSystemBars.
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so root is the layout's own ConstraintLayout; it is cast and
        // set as the content view.
        View root = getLayoutInflater().inflate(R.layout.activity_repeat, null, false);
        // Bind the layout's views, reporting the first one that is missing.
        int missingId = R.id.banner_ad_container;
        // Every lookup runs only after the one before it succeeded. For example, if everyMonth is
        // absent, the lookups for everyWeek and the rest never run.
        View bannerView = ViewBindings.findChildViewById(root, R.id.banner_ad_container);
        if (bannerView != null) {
            LayoutAdContainerBinding bannerBinding = LayoutAdContainerBinding.bind(bannerView);
            // missingId is moved forward before each lookup, so the exception names exactly the
            // view that failed. For example, a layout without everyYear leaves missingId at
            // R.id.everyYear.
            missingId = R.id.everyDay;
            TextView everyDay = (TextView) ViewBindings.findChildViewById(root, R.id.everyDay);
            if (everyDay != null) {
                missingId = R.id.everyMonth;
                TextView everyMonth = (TextView) ViewBindings.findChildViewById(root, R.id.everyMonth);
                if (everyMonth != null) {
                    missingId = R.id.everyWeek;
                    TextView everyWeek = (TextView) ViewBindings.findChildViewById(root, R.id.everyWeek);
                    if (everyWeek != null) {
                        missingId = R.id.everyYear;
                        TextView everyYear = (TextView) ViewBindings.findChildViewById(root, R.id.everyYear);
                        if (everyYear != null) {
                            missingId = R.id.ivBack;
                            ImageView back = (ImageView) ViewBindings.findChildViewById(root, R.id.ivBack);
                            if (back != null) {
                                missingId = R.id.lSecond;
                                ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.lSecond);
                                if (secondLayout != null) {
                                    missingId = R.id.never;
                                    TextView never = (TextView) ViewBindings.findChildViewById(root, R.id.never);
                                    if (never != null) {
                                        missingId = R.id.tvTitle;
                                        TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.tvTitle);
                                        if (title != null) {
                                            missingId = R.id.viewDivider;
                                            View viewDivider = ViewBindings.findChildViewById(root, R.id.viewDivider);
                                            if (viewDivider != null) {
                                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                // The constructor takes the views by position, and
                                                // the listener wiring reads fields g, i, c, d, f and
                                                // e from it. Reordering these arguments changes
                                                // which view gets which index.
                                                binding = new RepeatOrSearchBinding(rootLayout, bannerBinding, everyDay, everyMonth,
                                                        everyWeek, everyYear, back, secondLayout, never, title,
                                                        viewDivider, 1);
                                                // Six listeners share RepeatClickListener with indexes 0 to 5, one
                                                // per view. Keep each index paired with its view
                                                // when reordering.
                                                setContentView(rootLayout);

                                                ((ImageView) binding.g).setOnClickListener(new RepeatClickListener(this, 0));
                                                ((TextView) binding.i).setOnClickListener(new RepeatClickListener(this, 1));
                                                ((TextView) binding.c).setOnClickListener(new RepeatClickListener(this, 2));
                                                ((TextView) binding.d).setOnClickListener(new RepeatClickListener(this, 3));
                                                ((TextView) binding.f).setOnClickListener(new RepeatClickListener(this, 4));
                                                ((TextView) binding.e).setOnClickListener(new RepeatClickListener(this, 5));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of
        // missingId, so the first missing view is named even if later ones are also absent.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }


}
