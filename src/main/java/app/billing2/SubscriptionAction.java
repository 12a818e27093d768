/*
 * Runs one of two subscription actions on a RemoveAdsViewModel, chosen by $r8$classId. Selector 0
 * passes the activity, when there is one, to a helper and tracks a manage_subscription event. Any
 * other selector starts a purchase: it raises the in-progress flag and launches a collector job in
 * the view model's scope. It then builds billing flow parameters from the first subscription offer
 * of the billing manager's current product details, launches the billing flow and tracks
 * remove_ads. A Throwable raised while building or launching is caught and logged instead of being
 * thrown to the caller.
 */
package app.billing2;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.v0_2;

import app.billing.BillingManager;
import app.billing.PurchaseResult;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.functions.Function0;
import app.settings2.NetworkConnectionChecker;
import app.ui.components.ListUtils;
import app.util.AppLogger;
import app.util.ErrorLogger;

import billingflow.FlowParamsBuilder;

import com.google.android.gms.internal.play_billing.zzbe;
import com.moloco.sdk.internal.publisher.d0_2;

import core.ResultWrapper;
import kotlin.Unit;

import coroutines.CoroutineBuilders;

import flowoptions.FlowOptions;

import flowparams.FlowParams;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import productparams.ProductParamsBuilder;

import products.ProductDetailsResult;
import products.ProductParams;
import products.ProductPricingItem;

import results.FailureFactory;

public final class SubscriptionAction implements Function0 {
  public final int $r8$classId;
  public final Activity activity;
  public final RemoveAdsViewModel viewModel;

  public SubscriptionAction(Activity activity, RemoveAdsViewModel removeAdsViewModel, int i2) {
    this.$r8$classId = i2;
    this.activity = activity;
    this.viewModel = removeAdsViewModel;
  }

  @Override
  public final Object invoke() {
    int i2 = this.$r8$classId;
    Unit unit = Unit.INSTANCE;
    RemoveAdsViewModel removeAdsViewModel = this.viewModel;
    Activity activity = this.activity;
    switch (i2) {
      case 0:
        if (activity != null) {
          d0_2.P(activity, null);
        }
        removeAdsViewModel.tracker.track("manage_subscription");
        return unit;
      default:
        // A purchase starts only when there is an activity and no stored purchaseJob, so invoking
        // again while a job is stored does nothing. purchaseJob is assigned before the billing
        // flow is launched, so that guard already holds during the launch.
        if (activity != null && removeAdsViewModel.purchaseJob == null) {
          MutableStateFlow mutableStateFlow = removeAdsViewModel.mutableInProgress;
          Boolean TRUE = Boolean.TRUE;
          mutableStateFlow.getClass();
          mutableStateFlow.updateState(null, TRUE);
          removeAdsViewModel.purchaseJob = CoroutineBuilders.launch(v0_2.h(removeAdsViewModel), null, null, new PurchaseStateCollector(removeAdsViewModel, null, 2), 3);
          BillingManager billingManager = removeAdsViewModel.billingClient;
          billingManager.getClass();
          Logger logger = AppLogger.loggerFor(billingManager);
          MutableStateFlow mutableStateFlow2 = billingManager.purchaseState;
          AppLogger.info(logger, "Start Purchase: " + mutableStateFlow2.getValue(), true);
          // The current value of purchaseState is read as the product details. A null value only
          // logs a warning, and no billing flow is launched.
          ProductDetailsResult productDetailsResult = (ProductDetailsResult) mutableStateFlow2.getValue();
          PurchaseResult result = PurchaseResult.AlreadyOwned;
          // A non-zero billing response skips the success/failure handling below
          startPurchase:
          if (productDetailsResult == null) {
            AppLogger.warn(AppLogger.loggerFor(billingManager), "Start Purchase: Error, skuDetails are null", true);
          } else {
            Object outcome;
            try {
              List list = productDetailsResult.subscriptionOffers;
              // Only the first subscription offer is used. A null offer list or a null token
              // throws, and an empty list throws from get(0). The catch below turns each of these
              // into a failure value.
              ProductPricingItem pricingItem = list != null ? (ProductPricingItem) list.get(0) : null;
              String str = pricingItem != null ? pricingItem.offerToken : null;
              if (str == null) {
                throw new RuntimeException("Invalid Offer Token");
              }
              ProductParamsBuilder paramsBuilder = new ProductParamsBuilder(9, false);
              paramsBuilder.primary = productDetailsResult;
              if (productDetailsResult.oneTimeOffer() != null) {
                productDetailsResult.oneTimeOffer().getClass();
                String str2 = productDetailsResult.oneTimeOffer().token;
                if (str2 != null) {
                  paramsBuilder.secondary = str2;
                }
              }
              if (TextUtils.isEmpty(str)) {
                throw new IllegalArgumentException("offerToken can not be empty");
              }
              paramsBuilder.secondary = str;
              zzbe.zzc((ProductDetailsResult) paramsBuilder.primary, "ProductDetails is required for constructing ProductDetailsParams.");
              if (((ProductDetailsResult) paramsBuilder.primary).subscriptionOffers != null) {
                zzbe.zzc((String) paramsBuilder.secondary, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
              }
              // A single product entry is wrapped in a list and copied into the flow builder. The
              // FlowOptions built with 5 is enabled before build() produces the parameters for
              // launchBillingFlow.
              List productParams = ListUtils.listOf(new ProductParams(paramsBuilder));
              FlowParamsBuilder flowParamsBuilder = new FlowParamsBuilder();
              FlowOptions flowOptions = new FlowOptions(5);
              flowOptions.enabled = true;
              flowParamsBuilder.options = flowOptions;
              flowParamsBuilder.products = new ArrayList<>(productParams);
              FlowParams flowParams = flowParamsBuilder.build();
              // Only response code 0 lets the success path run. Leaving the labelled block on any
              // other code still reaches the remove_ads tracking after it.
              int responseCode = billingManager.billingClient.launchBillingFlow(activity, flowParams).responseCode;
              if (responseCode != 0) {
                AppLogger.warn(AppLogger.loggerFor(billingManager), "Purchasing, startRemoveAdsPurchase response: " + responseCode, true);
                result = PurchaseResult.AlreadyOwned;
                break startPurchase;
              }
              outcome = unit;
            } catch (Throwable th) {
              ErrorLogger.log(th);
              outcome = FailureFactory.create(th);
            }
            // exceptionOrNull tells the Unit success apart from the failure value. A failure is
            // logged together with the product details, and then the connectivity check runs.
            Throwable failure = ResultWrapper.exceptionOrNull(outcome);
            if (failure == null) {
              Unit unit2 = (Unit) outcome;
              AppLogger.info(AppLogger.loggerFor(billingManager), "Starting Purchase", true);
            } else {
              Logger errorLogger = AppLogger.loggerFor(billingManager);
              AppLogger.error("Start Purchase: Error, " + productDetailsResult, failure, errorLogger, true);
              if (!((NetworkConnectionChecker) billingManager.connectivity).hasInternetCapability()) {
                result = PurchaseResult.AlreadyOwned;
              } else {
                result = PurchaseResult.AlreadyOwned;
              }
            }
          }
          removeAdsViewModel.tracker.track("remove_ads");
        }
        return unit;
    }
  }
}
