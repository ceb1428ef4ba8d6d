/*
 * Robolectric tests of the ad and billing paths. Screens with no ad keep their ad containers
 * hidden and still carry on, and the ad settings take their defaults. The subscription screen, the
 * purchase and the no-ads buttons are checked both when the store grants a plan and when it does
 * not. Ownership lives in static billing preferences, so each test clears them afterwards.
 */
package gaj.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.core.AdPluginState;
import androidx.core.ch3;
import androidx.core.jp3;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import gaj.calendar.activity.AllTaskActivity;
import gaj.calendar.activity.InAppSubscriptionActivity;
import gaj.calendar.activity.MainActivity;
import gaj.calendar.activity.NewTaskActivity;
import gaj.calendar.activity.YearlyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import plugin.adsdk.service.AdModel;
import plugin.adsdk.service.AppOpenManager;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTest {

    @After
    public void unowned() {
        // commit writes at once, so a plan granted in one test cannot make jp3.z true in the next.
        ch3.h.edit().clear().commit();
    }

    private InAppSubscriptionActivity plans() {
        // setup drives the new subscription screen through to resumed.
        InAppSubscriptionActivity activity = Robolectric.buildActivity(InAppSubscriptionActivity.class).setup().get();
        settle();
        return activity;
    }

    @Test
    public void withNoAdTheContainersStayHiddenAndTheFlowGoesOn() {
        online();
        AllTaskActivity list = Robolectric.buildActivity(AllTaskActivity.class).setup().get();
        settle();
        assertEquals(View.GONE, list.findViewById(R.id.banner_ad_container).getVisibility());
        boolean[] ran = {false};
        // With no ad to show, runAfterSave must still run the callback.
        list.runAfterSave(() -> ran[0] = true);
        settle();
        assertTrue(ran[0]);

        NewTaskActivity form = Robolectric.buildActivity(NewTaskActivity.class).setup().get();
        settle();
        assertEquals(View.GONE, form.findViewById(R.id.banner_ad_container).getVisibility());
    }

    @Test
    public void appOpenAdIsAskedForOnStartAndTheAppGoesOn() {
        online();
        // The manifest's lifecycle provider does this as the process starts; Robolectric runs no providers.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        AllTaskActivity list = Robolectric.buildActivity(AllTaskActivity.class).setup().get();
        settle();
        assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        // The app-open manager tracks the resumed list screen but has no ad loading or showing,
        // and the screen is not finished.
        AppOpenManager manager = AdPluginState.appOpenManager;
        assertEquals(list, manager.currentActivity.get());
        assertNull(manager.defaultAdLoader);
        assertFalse(manager.isDefaultLoading.get());
        assertFalse(AppOpenManager.isShowingAd);
        assertFalse(list.isFinishing());
    }

    @Test
    public void adSettingsTakeTheRemoteDefaultsAndBothResets() {
        AdModel model = AdPluginState.adModel;
        model.resetDefaults();
        // Defaults are restored, a fresh remote config is saved and the runtime state is cleared;
        // then the version flags and stored values are checked.
        model.saveConfig(new FirebaseRemoteConfig());
        model.resetState();
        assertTrue(model.isVersionTwoSet());
        assertFalse(model.isVersionOneSet() || model.isVersionThreeSet() || model.isFlagEnabledA() || model.isFlagEnabledC());
        assertEquals(0L, model.getStoredLong());
        assertFalse(model.getPrimaryString().isEmpty());
        assertEquals(model.getTertiaryString(), model.getNativeId());
    }

    @Test
    public void subscriptionShowsFourPlansWithoutPricesAndThePurchaseIsRefused() {
        InAppSubscriptionActivity activity = plans();
        // Without store products, every price shows the not-available text.
        String none = activity.getString(R.string.price_not_available);
        assertEquals(none, activity.binding.tvLifetimePrice.getText().toString());
        assertEquals(none, activity.binding.tvMonthlyPrice.getText().toString());
        assertEquals(none, activity.binding.tvQuarterlyPrice.getText().toString());
        assertEquals(none, activity.binding.tvYearlyPrice.getText().toString());

        // Clicking a plan's row sets selectedPlan to that plan's id.
        activity.binding.clYearly.performClick();
        assertEquals("sub_yearly", activity.selectedPlan);
        activity.binding.clLifetime.performClick();
        assertEquals("no_ads", activity.selectedPlan);
        // With the store's answer not OK, onPurchasesUpdated shows the billing_unavailable toast
        // and saves no plan.
        activity.binding.tvPurchase.performClick();
        assertEquals(activity.getString(R.string.billing_unavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(jp3.z());
    }

    @Test
    public void aPlanTheStoreGrantsIsShownActiveAndHidesTheNoAdsButtons() {
        // Making the store's next answer OK lets the purchase reach the branch of
        // onPurchasesUpdated that saves the plan.
        BillingClient.nextResponseCode = BillingClient.OK;
        InAppSubscriptionActivity activity = plans();
        activity.binding.tvPurchase.performClick();
        assertTrue(jp3.z());

        // A second screen reads the saved plan: the lifetime title ends with the active text, and
        // no_ads is preselected.
        InAppSubscriptionActivity again = plans();
        assertTrue(again.binding.tvLifetimeTitle.getText().toString().endsWith(again.getString(R.string.active)));
        assertEquals("no_ads", again.selectedPlan);

        // With a plan owned, the no-ads buttons of the month and year screens are hidden.
        MainActivity month = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, month.binding.ivNoAds.getVisibility());
        YearlyActivity year = Robolectric.buildActivity(YearlyActivity.class).setup().get();
        assertEquals(View.GONE, year.findViewById(R.id.noAds).getVisibility());
    }

    @Test
    public void noAdsButtonsOpenTheSubscriptionOrThePurchase() {
        MainActivity month = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, month.binding.ivNoAds.getVisibility());
        month.binding.ivNoAds.performClick();
        // The month screen's button opens the subscription screen, which the test reads from the
        // next started intent.
        assertEquals(InAppSubscriptionActivity.class.getName(), shadowOf(month).getNextStartedActivity().getComponent().getClassName());

        YearlyActivity year = Robolectric.buildActivity(YearlyActivity.class).setup().get();
        settle();
        // The year screen's button starts a purchase instead; with the store refusing, it only
        // shows the toast.
        year.findViewById(R.id.noAds).performClick();
        assertEquals(year.getString(R.string.billing_unavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(jp3.z());
    }
}
