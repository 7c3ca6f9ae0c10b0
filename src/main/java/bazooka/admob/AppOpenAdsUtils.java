/*
 * Shows a cached AppOpenAd when the observed lifecycle reaches ON_START, using activity callbacks
 * to pick the activity to show it on. The fields are shared state: appOpenAd and loadTime decide
 * freshness, lastShownTime spaces out showings, and resumedActivity and stoppedActivity are set by
 * the activity callbacks. onStart shows the ad only when ads are not disabled, the ad is fresh,
 * the interval has passed and neither tracked activity is an ad screen.
 */
package bazooka.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ads.AppOpenFullScreenCallback;
import ads.AppOpenPaidEventListener;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenAdsUtils implements LifecycleObserver, Application.ActivityLifecycleCallbacks
{
	public AppOpenAd appOpenAd = null;
	public Activity resumedActivity = null, stoppedActivity = null;
	public boolean isLoadingAd = false, isAdDisabled = false;
	/**
	 * Both hold epoch milliseconds from Date.getTime. A lastShownTime of 0 means no show has been
	 * recorded.
	 */
	public long loadTime = 0L, lastShownTime = 0L;

	public AppOpenAdsUtils()
	{
		new AppOpenAd.AppOpenAdLoadCallback()
		{

			@Override
			public void onAdLoaded(AppOpenAd ad)
			{
				appOpenAd = ad;
				loadTime = (new Date()).getTime();
				isLoadingAd = false;
				super.onAdLoaded(ad);
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError)
			{
				isLoadingAd = false;
				super.onAdFailedToLoad(loadAdError);
			}

		};
	}

	/**
	 * Needs both a loaded ad and a loadTime inside the window: 4 * 60 * 60 * 1000 = 14,400,000 ms.
	 */
	public final boolean isAdAvailable()
	{
		// A loaded ad is considered valid for four hours
		return appOpenAd != null && (new Date().getTime() - loadTime < (long) (1 * 60 * 60 * 4 * 1000));
	}

	/**
	 * True when no show has been recorded, or when at least 60,000 ms (one minute) have passed
	 * since the last one. Exactly one minute counts as elapsed.
	 */
	public final boolean isShowIntervalElapsed()
	{
		return lastShownTime == 0 || new Date().getTime() - lastShownTime >= (long) (1 * 60 * 1 * 1000);
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void onStart()
	{
		if (!isAdDisabled && isAdAvailable() && isShowIntervalElapsed())
		{
			// Do not show over an ad activity that is already on screen
			boolean adShown = (this.resumedActivity != null && (this.resumedActivity.getLocalClassName().contains("AdActivity") || this.resumedActivity.getLocalClassName().contains("AudienceNetworkActivity"))) || (this.stoppedActivity != null && (this.stoppedActivity.getLocalClassName().contains("AdActivity") || this.stoppedActivity.getLocalClassName().contains("AudienceNetworkActivity")));
			if (adShown)
			{
				return;
			}
			// The ad is shown only on the activity last started or resumed, and nothing happens if
			// none is tracked. The callbacks are attached before show so they are in place for its
			// events.
			if (this.resumedActivity != null)
			{
				this.resumedActivity.getLocalClassName();
				appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this));
				appOpenAd.setOnPaidEventListener(new AppOpenPaidEventListener(this));
				appOpenAd.show(resumedActivity);
			} 
			return;

		}
		if (!isAdDisabled)
		{
			if (!isAdAvailable())
			{
				if (!isLoadingAd)
				{
					isAdAvailable();
				}
			}
			else
			{
				isShowIntervalElapsed();
			}
		}
	}

	@Override
	public final void onActivityPaused(Activity activity)
	{
		activity.getLocalClassName();
	}

	@Override
	public final void onActivityCreated(Activity activity, Bundle bundle)
	{
		activity.getLocalClassName();
	}

	@Override
	public final void onActivityStarted(Activity activity)
	{
		activity.getLocalClassName();
		// Both the started and the resumed callback record the activity, so whichever came last is
		// the target for onStart.
		resumedActivity = activity;
	}

	@Override
	public final void onActivityResumed(Activity activity)
	{
		activity.getLocalClassName();
		resumedActivity = activity;
	}


	@Override
	public final void onActivityStopped(Activity activity)
	{
		// Used only by the ad-screen check in onStart, and never cleared.
		stoppedActivity = activity;
		activity.getLocalClassName();
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle bundle)
	{
		
	}

	@Override
	public final void onActivityDestroyed(Activity activity)
	{
		activity.getLocalClassName();
		// Clears the target when any activity is destroyed, not only the tracked one.
		resumedActivity = null;
	}
}
