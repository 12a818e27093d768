/*
 * Forwards Vungle interstitial ad callbacks to one of two adapter listeners, picked per instance
 * by listenerType. Each forwarded call first checks that listener for null and drops the event if
 * it is null. Load failures are turned into an AdError and logged under the mediation adapter's
 * tag before being passed on, while play failures are only logged. Type 0 reports opened together
 * with the click and never reports closed. Other types report opened on ad start and closed on ad
 * end.
 */
package app.ads.vungle;

import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.VungleError;
import com.vungle.ads.g_2;
import com.vungle.ads.h_2;
import com.vungle.ads.q_2;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleInterstitialListener implements g_2, q_2 {
   /**
    * Passed as the source argument of every forwarded call.
    */
   public final VungleInterstitialAdapter adapter;
   // 0 routes events to the adapter's j() listener, any other value to its k() listener.
   public final int listenerType;

   /**
    * listenerType is fixed at construction, so one instance always routes to the same listener.
    */
   public VungleInterstitialListener(VungleInterstitialAdapter adapter, int listenerType) {
      this.listenerType = listenerType;
      this.adapter = adapter;
   }

   private void ignoreStart(h_2 ad) {
   }

   private void ignoreEnd(h_2 ad) {
   }

   private void ignoreImpression(h_2 ad) {
   }

   private void ignoreLeftApplication(h_2 ad) {
   }

   @Override
   public void onAdClicked(h_2 ad) {
      switch (listenerType) {
         case 0:
            if (VungleInterstitialAdapter.j(this.adapter) != null) {
               // Type 0 sends onAdOpened right after onAdClicked, since its onAdStart forwards
               // nothing.
               VungleInterstitialAdapter.j(this.adapter).onAdClicked(this.adapter);
               VungleInterstitialAdapter.j(this.adapter).onAdOpened(this.adapter);
            }
            return;
         default:
            if (VungleInterstitialAdapter.k(this.adapter) != null) {
               // For other types, opened is sent from onAdStart, so a click reports only the
               // click.
               VungleInterstitialAdapter.k(this.adapter).onAdClicked(this.adapter);
            }
            return;
      }
   }

   @Override
   public void onAdEnd(h_2 ad) {
      switch (listenerType) {
         case 0:
            // Type 0 reports no close when the ad ends.
            break;
         default:
            if (VungleInterstitialAdapter.k(this.adapter) != null) {
               VungleInterstitialAdapter.k(this.adapter).onAdClosed(this.adapter);
            }
            break;
      }
   }

   @Override
   public void onAdFailedToLoad(h_2 ad, VungleError error) {
      switch (listenerType) {
         case 0: {
            // getAdError builds the AdError handed to the listener, and the warning is logged
            // whether or not a listener is set.
            AdError adError = VungleMediationAdapter.getAdError(error);
            Log.w(VungleMediationAdapter.TAG, adError.toString());
            if (VungleInterstitialAdapter.j(this.adapter) != null) {
               VungleInterstitialAdapter.j(this.adapter).onAdFailedToLoad(this.adapter, adError);
            }
            return;
         }
         default: {
            AdError adError = VungleMediationAdapter.getAdError(error);
            Log.w(VungleMediationAdapter.TAG, adError.toString());
            if (VungleInterstitialAdapter.k(this.adapter) != null) {
               VungleInterstitialAdapter.k(this.adapter).onAdFailedToLoad(this.adapter, adError);
            }
            return;
         }
      }
   }

   @Override
   public void onAdFailedToPlay(h_2 ad, VungleError error) {
      switch (listenerType) {
         case 0: {
            // Play failures are logged only; neither listener is told, in either branch.
            AdError adError = VungleMediationAdapter.getAdError(error);
            Log.w(VungleMediationAdapter.TAG, adError.toString());
            return;
         }
         default: {
            AdError adError = VungleMediationAdapter.getAdError(error);
            Log.w(VungleMediationAdapter.TAG, adError.toString());
            return;
         }
      }
   }

   @Override
   public void onAdImpression(h_2 ad) {
      int type = listenerType;
   }

   @Override
   public void onAdLeftApplication(h_2 ad) {
      switch (listenerType) {
         case 0:
            if (VungleInterstitialAdapter.j(this.adapter) != null) {
               // Left-application is forwarded the same way for both types, each to its own
               // listener.
               VungleInterstitialAdapter.j(this.adapter).onAdLeftApplication(this.adapter);
            }
            return;
         default:
            if (VungleInterstitialAdapter.k(this.adapter) != null) {
               VungleInterstitialAdapter.k(this.adapter).onAdLeftApplication(this.adapter);
            }
            return;
      }
   }

   @Override
   public void onAdLoaded(h_2 ad) {
      switch (listenerType) {
         case 0:
            if (VungleInterstitialAdapter.j(this.adapter) != null) {
               VungleInterstitialAdapter.j(this.adapter).onAdLoaded(this.adapter);
            }
            return;
         default:
            if (VungleInterstitialAdapter.k(this.adapter) != null) {
               VungleInterstitialAdapter.k(this.adapter).onAdLoaded(this.adapter);
            }
            return;
      }
   }

   @Override
   public void onAdStart(h_2 ad) {
      switch (listenerType) {
         case 0:
            break;
         default:
            if (VungleInterstitialAdapter.k(this.adapter) != null) {
               // Other types report opened when playback starts; type 0 already did so on click.
               VungleInterstitialAdapter.k(this.adapter).onAdOpened(this.adapter);
            }
            break;
      }
   }
}
