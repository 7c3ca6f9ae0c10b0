/*
 * Loads native ads through the Google Mobile Ads SDK and draws them into a view group. show
 * records the listener, container, view, layout style and placement key, then calls loadAd, which
 * requests an ad from adUnitIds[retryIndex]. A failure moves on to the next id; a success stores
 * the ad, notifies the listener and, when showWhenReady is set, calls populateAdView. The loading
 * flag and retryIndex are shared between loadAd and its callbacks, so only one request runs at a
 * time. populateAdView binds the ad's assets to the view, puts the view in the container and keeps
 * the ad in adCache by placement so that destroyAd and destroy can release it.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import bazooka.admob.CustomRatingBar;

import com.calsanor.writediary.dinotes.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.HashMap;

import app.util.AppResources;
import callback.NativeAdListener;

public final class NativeAdLoader {
    /**
     * Receives load, failure and paid events; every call site checks it for null except
     * onLoadStarted in show.
     */
    public NativeAdListener listener;
    /**
     * True from the start of a request until its success or final failure callback; while it is
     * set, loadAd returns without doing anything.
     */
    public boolean loading;
    /**
     * Only show sets this; when it is false, a loaded ad is stored in nativeAd but not drawn.
     */
    public boolean showWhenReady = false;
    /**
     * Key for adCache; a null or empty key skips caching.
     */
    public String placementKey;
    /**
     * Index into adUnitIds of the id to request next; it is reset to 0 after a success and after
     * the last id fails.
     */
    public int retryIndex = 0;

    // Ad unit ids tried in turn; a failed load moves on to the next one
    public String[] adUnitIds;
    /**
     * Reused across loads when set; populateAdView inflates one when it is null and replaces it
     * for Facebook-mediated ads.
     */
    public NativeAdView adView;
    /**
     * Must be set before populateAdView reaches its end, where removeAllViews is called on it
     * without a null check.
     */
    public ViewGroup container;
    /**
     * Latest loaded ad, overwritten by each success.
     */
    public NativeAd nativeAd;
    // 1 selects the 100dp layouts, 2 the 300dp ones
    public int layoutStyle = 2;

    /**
     * Ads drawn under a placement key, held until destroyAd or destroy releases them.
     */
    public HashMap<String, NativeAd> adCache;
    /** Set while the screen that shows the ads is stopped. */
    public boolean isPaused;

    public NativeAdLoader(String firstAdUnitId, String secondAdUnitId, String thirdAdUnitId) {
        // Array order is the fallback order, so the first id is tried first.
        this.adUnitIds = new String[]{firstAdUnitId, secondAdUnitId, thirdAdUnitId};
        this.loading = false;
        this.adCache = new HashMap<>();
    }

    public final void loadAd(Context context) {
        // Drops the call while a request is in flight, including during a retry chain.
        if (this.loading) {
            return;
        }
        this.loading = true;
        if (this.adUnitIds != null) {
            if (this.adUnitIds.length > retryIndex) {
                // Builds a loader for the current id; both listeners capture the context, for the
                // retry and for the render.
                AdLoader.Builder builder = new AdLoader.Builder(context, adUnitIds[retryIndex]);
                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Resetting retryIndex makes the next load start again from the first id.
                        retryIndex = 0;
                        loading = false;
                        NativeAdLoader.this.nativeAd = nativeAd;
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                        if (NativeAdLoader.this.showWhenReady) {
                            NativeAdLoader.this.populateAdView(context);
                        }
                    }
                });
                builder.withAdListener(new AdListener() {
                    @Override // com.google.android.gms.ads.AdListener
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // With three ids, failures on 0 and 1 retry with 1 and 2. A failure on 2
                        // makes retryIndex 3, which ends the chain, resets it to 0 and reports
                        // onAdFailed.
                        retryIndex++;
                        // Must be cleared before the recursive loadAd, or its guard would return
                        // at once.
                        loading = false;
                        if (retryIndex < adUnitIds.length) {
                            loadAd(context);
                            return;
                        }
                        retryIndex = 0;
                        if (listener != null) {
                            listener.onAdFailed();
                        }
                    }
                });
                // Video starts muted, and several images are requested per ad.
                builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).setMediaAspectRatio(1).setRequestMultipleImages(true).setAdChoicesPlacement(1).build());
                // The request is asynchronous; results arrive only through the two listeners
                // above.
                builder.build().loadAd(new AdRequest.Builder().build());
            }
        }
    }

    /**
     * Destroys the ad cached under key and drops the entry. An unknown key does nothing.
     */
    public final void destroyAd(String key) {
        NativeAd nativeAd = this.adCache.get(key);
        if (nativeAd != null) {
            nativeAd.destroy();
            this.adCache.remove(key);
        }
    }

    /** Destroys every cached ad. */
    public final void destroy() {
        // Each ad is destroyed before the map is cleared; nativeAd and adView are not touched.
        for (NativeAd ad : adCache.values()) {
            ad.destroy();
        }
        adCache.clear();
    }

    public final void populateAdView(Context context) {
        // Does nothing until an ad has loaded.
        if (nativeAd != null) {
            // A null or empty key skips caching. A repeated key destroys the earlier ad and takes
            // its place.
            if (placementKey != null && placementKey.length() > 0) {
                // Skips the destroy when the same ad is drawn again under the same key; otherwise
                // the ad about to be shown would be destroyed first.
                if (adCache.get(placementKey) != nativeAd) {
                    destroyAd(placementKey);
                }
                adCache.put(placementKey, nativeAd);
            }
            // Each draw attaches a fresh PaidEventListener, which forwards revenue to the loader's
            // listener at event time.
            nativeAd.setOnPaidEventListener(new PaidEventListener(this));
            if (adView == null) {
                // layoutStyle 1 inflates the 100dp layout; any other value inflates the 300dp one.
                if (layoutStyle == 1) {
                    adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.admob_ad_app_install_100dp, null);
                } else {
                    adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.admob_ad_app_install_300dp, null);
                }
                ViewGroup viewGroup = (ViewGroup) adView.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(adView);
                }
            } else {
                // A reused view is detached from its old parent, because addView below throws
                // IllegalStateException for a view that already has one.
                ViewGroup viewGroup2 = (ViewGroup) adView.getParent();
                if (viewGroup2 != null) {
                    viewGroup2.removeView(adView);
                }
            }
            if (nativeAd.getResponseInfo() != null) {
                String mediationAdapterClassName = nativeAd.getResponseInfo().getMediationAdapterClassName();
                // When the ad came through the Facebook mediation adapter, the view is replaced by
                // a freshly inflated Facebook layout, even if the caller supplied one.
                if (!AppResources.isNullOrEmpty(mediationAdapterClassName) && mediationAdapterClassName.endsWith("FacebookMediationAdapter")) {
                    if (layoutStyle == 1) {
                        adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.facebook_native_layout_100dp, null);
                    } else {
                        adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.facebook_native_layout_300dp, null);
                    }
                }
            }
            NativeAd nativeAd = this.nativeAd;
            View view = adView;
            if (!(view == null || nativeAd == null)) {
                // In style 1 the media view is hidden and not registered; otherwise it is shown
                // and registered so the SDK fills it.
                MediaView mediaView = view.findViewById(R.id.appinstall_media);
                if (mediaView != null) {
                    if (this.layoutStyle == 1) {
                        mediaView.setVisibility(View.GONE);
                    } else {
                        mediaView.setVisibility(View.VISIBLE);
                        adView.setMediaView(mediaView);
                    }
                }
                // These two views are not registered with adView; the code below fills and hides
                // them itself.
                ImageView storeIconView = adView.findViewById(R.id.img_icon_store);
                TextView bodyView = adView.findViewById(R.id.admob_ad_body);
                adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
                if (this.layoutStyle == 2) {
                    // Only style 2 picks the 300dp button id; every other style looks up the 100dp
                    // id.
                    adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action_300dp));
                } else {
                    adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action_100dp));
                }
                adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
                adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
                adView.setStoreView(adView.findViewById(R.id.appinstall_store));
                // social_context from the ad's extras is shown only when the layout has a view for
                // it.
                if (nativeAd.getExtras().containsKey("social_context")) {
                    String socialContext = nativeAd.getExtras().getString("social_context");
                    if (adView.findViewById(R.id.native_ad_social_context) != null) {
                        ((TextView) adView.findViewById(R.id.native_ad_social_context)).setText(socialContext);
                    }
                }
                // Binding and adding to the container happen only when the layout has a headline
                // view; otherwise the container is left as it was.
                if (adView.getHeadlineView() != null) {
                    ((AppCompatTextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                    TextView callToActionView = (TextView) adView.getCallToActionView();
                    // A missing call to action keeps its space (INVISIBLE), while a missing icon
                    // collapses (GONE).
                    if (nativeAd.getCallToAction() == null) {
                        callToActionView.setVisibility(View.INVISIBLE);
                    } else {
                        callToActionView.setVisibility(View.VISIBLE);
                        callToActionView.setText(nativeAd.getCallToAction());
                    }
                    if (nativeAd.getIcon() == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }
                    TextView storeView = (TextView) adView.getStoreView();
                    if (storeView != null) {
                        // The store name falls back to the advertiser. With store null and
                        // advertiser set, the advertiser is shown with the website icon; when both
                        // are empty, the text and the icon are hidden.
                        String store = nativeAd.getStore() == null ? nativeAd.getAdvertiser() : nativeAd.getStore();
                        if (AppResources.isNullOrEmpty(store)) {
                            storeView.setVisibility(View.GONE);
                            if (storeIconView != null) {
                                storeIconView.setVisibility(View.GONE);
                            }
                        } else {
                            if (storeIconView != null && nativeAd.getStore() == null && nativeAd.getAdvertiser() != null) {
                                storeIconView.setImageResource(R.drawable.advanced_icon_website);
                                storeIconView.setVisibility(View.VISIBLE);
                            }
                            storeView.setVisibility(View.VISIBLE);
                            storeView.setText(store);
                        }
                    }
                    CustomRatingBar customRatingBar = (CustomRatingBar) adView.getStarRatingView();
                    if (customRatingBar != null) {
                        // No rating hides the bar; in style 1 the body is then shown in its place
                        // when present.
                        if (nativeAd.getStarRating() == null) {
                            customRatingBar.setVisibility(View.GONE);
                            if (this.layoutStyle == 1) {
                                String body = nativeAd.getBody();
                                if (!(bodyView == null || body == null)) {
                                    bodyView.setText(body);
                                    bodyView.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            if (this.layoutStyle == 1 && bodyView != null) {
                                String body = nativeAd.getBody();
                                if (body != null) {
                                    bodyView.setText(body);
                                    bodyView.setVisibility(View.VISIBLE);
                                } else {
                                    bodyView.setVisibility(View.GONE);
                                }
                            }
                            float floatValue = nativeAd.getStarRating().floatValue();
                            // A rating of zero or less is drawn as 5 stars: 4.5 stays 4.5, while
                            // 0.0 becomes 5.0.
                            if (floatValue > 0.0f) {
                                customRatingBar.setRating(floatValue);
                            } else {
                                customRatingBar.setRating(5.0f);
                            }
                            customRatingBar.setVisibility(View.VISIBLE);
                        }
                    }
                    // Style 2 shows the body regardless of rating; style 1 handled it above.
                    if (this.layoutStyle == 2) {
                        String body = nativeAd.getBody();
                        if (bodyView != null) {
                            if (body != null) {
                                bodyView.setText(body);
                                bodyView.setVisibility(View.VISIBLE);
                            } else {
                                bodyView.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Called after every asset view is registered so the SDK can bind them; the
                    // container then holds only this ad view.
                    adView.setNativeAd(nativeAd);
                    this.container.removeAllViews();
                    this.container.addView(adView);
                }
            }
        }
    }

    /**
     * Stores the render targets and starts a load. The ad is drawn into viewGroup once it arrives.
     * onLoadStarted fires even when loadAd drops the call because a load is already running.
     */
    public final void show(FragmentActivity fragmentActivity, ViewGroup viewGroup, NativeAdView rawAdView, int size, NativeAdListener listener, String placementKey) {
        this.listener = listener;
        // listener is called here without a null check, unlike every other call site.
        listener.onLoadStarted();
        this.showWhenReady = true;
        this.container = viewGroup;
        // May be null, in which case populateAdView inflates a layout.
        this.adView = rawAdView;
        this.layoutStyle = size;
        this.placementKey = placementKey;
        // fragmentActivity becomes the context used for the request and for inflating the layout.
        loadAd(fragmentActivity);
    }



}
