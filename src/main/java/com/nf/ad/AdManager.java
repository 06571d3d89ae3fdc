/*
 * Keeps one ad object per type number and routes the game's show, check, load and close calls to
 * it. Init registers the ad lib and starts its SDK. AddAdObject queues configs in mPendingJson
 * until an activity exists and the SDK reports ready; onSdkInitialized then replays them in
 * arrival order, and refresh initialises the ads that are due. The Config methods take the same
 * calls as JSON, parsed into an AdParam that is recycled after use.
 */
package com.nf.ad;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nf.adapter.AdapterRegistry;
import com.nf.applovin.MaxAdLib;
import com.nf.model.NFParamAd;
import com.unity3d.player.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.locator.ServiceLocator;
import app.util.Logger;
import startup.AdEventListener;

/**
 * The game-facing ad facade (ServiceLocator.getAdManager()). Ad objects come from the
 * "*_ad_json" configs, one per type, kept in a map under the type number as text. Configs that
 * arrive before Init wait until the SDK is initialised.
 * Config JSON: {"Type":int, "Value":unitId, "Requests":int, "Delay":seconds, "LowValue":unitId,
 * "AutoInit":int}; AutoInit 2 initialises the object on its first show.
 */
public final class AdManager {
    /**
     * Created on first use in getInstance, which is synchronized so that two threads cannot build
     * two managers.
     */
    private static AdManager instance;

    /**
     * LinkedHashMap keeps insertion order, so refresh and reload visit ads in the order their
     * types were first added; replacing a type keeps its old position.
     */
    public final Map<String, AdInterface> mAdMap = new LinkedHashMap<>();
    public final List<String> mPendingJson = new ArrayList<>();
    public AdEventListener mListener;
    public Activity mActivity;
    public boolean mInitAds;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void setListener(AdEventListener listener) {
        mListener = listener;
    }

    /** Adds the ad containers (banner, native and native banner) over the activity's view; called at create. */
    public static void setAdLayout(Activity activity) {
        // Inflated with a null parent, so the layout root's own params are dropped and the
        // MATCH_PARENT params below apply.
        View layout = LayoutInflater.from(activity).inflate(R.layout.ad_layout, null);
        activity.addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Registers MaxAdLib as "nf_ad_lib" and starts the SDK. initAds true initialises the ad
     * objects (except lazy ones) once the SDK is ready.
     */
    public void Init(Activity activity, boolean initAds) {
        mActivity = activity;
        mInitAds = initAds;
        AdapterRegistry registry = ServiceLocator.getAdapterRegistry();
        // Added only when missing, so a later Init keeps any adapter already registered under that
        // key.
        if (!registry.adapterMap.containsKey("nf_ad_lib")) {
            registry.adapterMap.put("nf_ad_lib", MaxAdLib.getInstance());
        }
        MaxAdLib.getInstance().Init(activity);
    }

    /** Called by the ad lib once its SDK is initialised: builds the waiting configs. */
    public void onSdkInitialized() {
        // The list is copied and cleared first because AddAdObject may put configs back into
        // mPendingJson while the SDK is still unusable; looping over the list being changed would
        // fail.
        List<String> pending = new ArrayList<>(mPendingJson);
        mPendingJson.clear();
        for (String json : pending) {
            AddAdObject(json);
        }
        refresh();
    }

    public AdBase GetAdBase() {
        return ServiceLocator.getAdapterRegistry().getAdLib();
    }

    public AdInterface GetAd(int type) {
        return mAdMap.get(String.valueOf(type));
    }

    /** Builds (or replaces) the ad object of the config's type; kept for later before Init. */
    public void AddAdObject(String json) {
        AdBase adBase = GetAdBase();
        // A null activity, a missing ad lib or an uninitialised SDK all defer the config, which
        // waits as raw JSON until onSdkInitialized.
        if (mActivity == null || adBase == null || !adBase.mSdkInitialized) {
            mPendingJson.add(json);
            return;
        }
        try {
            JSONObject object = JSON.parseObject(json);
            // Type is read on its own because it selects the ad class; a config without it is
            // dropped.
            Integer type = object.getInteger("Type");
            if (type == null) {
                Logger.warn("nf_ad_lib", "AddAdObject: no Type in ", json);
                return;
            }
            NFParamAd param = JSON.parseObject(json, NFParamAd.class);
            AdInterface ad = adBase.CreateAdObject(type, param);
            if (ad == null) {
                Logger.warn("nf_ad_lib", "AddAdObject: no ad for type ", Logger.fromInt(type));
                return;
            }
            Integer autoInit = object.getInteger("AutoInit");
            // A missing AutoInit counts as 0, so the ad is initialised at once when mInitAds is
            // true.
            ad.AutoInit = autoInit == null ? 0 : autoInit;
            ad.mMapKey = String.valueOf(type);
            // A later config of the same type replaces the earlier ad; the old one's onDestroy
            // clears its flags, and the manager no longer refers to it.
            AdInterface old = mAdMap.put(ad.mMapKey, ad);
            if (old != null) {
                old.onDestroy();
            }
            Logger.info("nf_ad_lib", "AddAdObject type=", ad.mMapKey, " unit=", ad.GetAdUnitId());
            if (mInitAds && ad.AutoInit != 2) {
                ad.initAd();
            }
        } catch (Exception e) {
            Logger.error("nf_ad_lib", e);
        }
    }

    public void showAd(int type, String place) {
        AdInterface ad = GetAd(type);
        if (ad == null) {
            Logger.warn("nf_ad_lib", "showAd: no ad of type ", Logger.fromInt(type));
            // The failed show is still reported through MaxAdLib.track.
            MaxAdLib.track(2, type, place, true, null);
            return;
        }
        // A null place becomes "", so ad objects never receive a null placement.
        ad.showAd(place == null ? "" : place);
    }

    /** Position and style are not used by the MAX ads; the show goes on as showAd(type, place). */
    public void showAd(int type, String place, int position, int style) {
        showAd(type, place);
    }

    public boolean checkAd(int type, String place) {
        AdInterface ad = GetAd(type);
        return ad != null && ad.isReady(type, place == null ? "" : place);
    }

    /**
     * The game asks for a load: a lazy ad is initialised, otherwise a load is scheduled with a
     * fresh budget; the ad's loadAd decides whether it needs one (a native keeps an ad not yet shown).
     */
    public void onLoadAd(int type, String place) {
        AdInterface ad = GetAd(type);
        if (ad == null) {
            return;
        }
        // The budget is reset before either branch, so a request from the game can retry an ad
        // that has used up its tries.
        ad.ResetLoad();
        // An ad that was never initialised, or was destroyed, is initialised instead of loaded.
        if (!ad.mIsInit) {
            ad.initAd();
        } else {
            ad.TryLoadAd(0L);
        }
    }

    public void closeAd(int type) {
        AdInterface ad = GetAd(type);
        if (ad != null) {
            ad.closeAd();
        }
    }

    /** The JSON holds AdParam fields, for example {"mType":9,"mCpPlaceId":"home","mPosX":0}. */
    public boolean ShowConfigAd(String json) {
        AdParam param = parseParam(json);
        if (param == null) {
            return false;
        }
        // The param is recycled here, after the show has used it; null or bad JSON returns false
        // before any lookup.
        boolean shown = ShowConfigAd(param);
        param.Recycle();
        return shown;
    }

    /** Shows the ad of param.mType; true when it was ready (so it is displayed now). */
    public boolean ShowConfigAd(AdParam param) {
        AdInterface ad = GetAd(param.mType);
        if (ad == null) {
            Logger.warn("nf_ad_lib", "ShowConfigAd: no ad of type ", Logger.fromInt(param.mType));
            return false;
        }
        if (param.mCpPlaceId == null) {
            param.mCpPlaceId = "";
        }
        // Readiness is read before showAd, since a show can use up the ad and clear mIsLoaded; the
        // result says whether the ad was ready when asked.
        boolean ready = ad.isReady(param.mType, param.mCpPlaceId);
        ad.showAd(param);
        return ready;
    }

    public void CloseConfigAd(String json) {
        AdParam param = parseParam(json);
        if (param != null) {
            closeAd(param.mType);
            param.Recycle();
        }
    }

    public boolean CheckConfigAd(String json) {
        AdParam param = parseParam(json);
        if (param == null) {
            return false;
        }
        boolean ready = checkAd(param.mType, param.mCpPlaceId);
        param.Recycle();
        return ready;
    }

    public AdParam parseParam(String json) {
        try {
            JSONObject object = JSON.parseObject(json);
            // JSON.parseObject returns null for null input, which yields no param instead of an
            // exception.
            if (object == null) {
                return null;
            }
            AdParam param = AdParam.Create();
            Integer value;
            // Every missing field falls back to 0 or "", so {"mType":9} gives type 9, placement
            // "", and zero position and size.
            param.mType = (value = object.getInteger("mType")) != null ? value : 0;
            String place = object.getString("mCpPlaceId");
            param.mCpPlaceId = place != null ? place : "";
            param.mValue = (value = object.getInteger("mValue")) != null ? value : 0;
            param.mPosX = (value = object.getInteger("mPosX")) != null ? value : 0;
            param.mPosY = (value = object.getInteger("mPosY")) != null ? value : 0;
            param.mWidth = (value = object.getInteger("mWidth")) != null ? value : 0;
            param.mHeight = (value = object.getInteger("mHeight")) != null ? value : 0;
            return param;
        } catch (Exception e) {
            // Malformed JSON is logged and reported as null, which each caller treats as no ad.
            Logger.error("nf_ad_lib", e);
            return null;
        }
    }

    /** Initialises every ad that is due (not lazy) and not yet initialised. */
    public void refresh() {
        // Init(activity, false) disables this pass, so ads are then initialised only on demand.
        if (!mInitAds) {
            return;
        }
        // A copy of the values is looped over, so changes to mAdMap during initAd do not affect
        // this pass.
        for (AdInterface ad : new ArrayList<>(mAdMap.values())) {
            if (!ad.mIsInit && ad.AutoInit != 2) {
                ad.initAd();
            }
        }
    }

    /** Starts a fresh load for every initialised ad that holds none (for example after consent). */
    public void reload() {
        for (AdInterface ad : new ArrayList<>(mAdMap.values())) {
            // Ads that already hold an ad, or whose load is scheduled or running, are skipped;
            // uninitialised ads are left to refresh.
            if (ad.mIsInit && !ad.mIsLoaded && !ad.mIsLoading) {
                ad.ResetLoad();
                ad.TryLoadAd(0L);
            }
        }
    }
}
