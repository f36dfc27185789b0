/*
 * Reads the OAID, VAID and AAID device identifiers through the MdidSdkHelper identifier SDK and
 * reports once when loading ends. init stores the callback, then either completes at once when
 * DisplayUtils says OAID is disabled, or starts the SDK behind a 2-second timeout; OnSupport or
 * the timeout then calls complete. complete marks the helper loaded, wakes threads waiting on its
 * monitor, and posts the callback to the main thread, where it runs and is cleared. Because of
 * that clearing, a second completion does not call it again. The getters turn null or empty ids
 * into empty strings.
 */
package app.sdk.ui.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import app.sdk.callback.AppContext;
import app.sdk.utils.DisplayUtils;

public class OaidHelper implements IIdentifierListener {

    public interface OaidCallback {
        void onComplete();
    }

    public static OaidHelper instance;
    public OaidCallback callback;
    public String oaid;
    public String vaid;
    public String aaid;
    /**
     * Set by complete and never reset here, so it stays true after the first completion, timeout
     * included.
     */
    public boolean loaded;

    public static OaidHelper getInstance() {
        if (instance == null) {
            synchronized (OaidHelper.class) {
                instance = new OaidHelper();
            }
        }
        return instance;
    }

    /**
     * The ids are taken only when the SDK reports support and gives a supplier. Otherwise they
     * keep their earlier values, which are still null on a first run, and loading completes
     * anyway.
     */
    @Override
    public void OnSupport(boolean z, IdSupplier idSupplier) {
        if (idSupplier != null && z) {
            oaid = idSupplier.getOAID();
            vaid = idSupplier.getVAID();
            aaid = idSupplier.getAAID();
        }
        complete(true);
    }

    public String getOaid() {
        if (TextUtils.isEmpty(oaid)) {
            return "";
        }
        return oaid;
    }

    public String getAaid() {
        if (TextUtils.isEmpty(aaid)) {
            return "";
        }
        return aaid;
    }

    public String getVaid() {
        if (TextUtils.isEmpty(vaid)) {
            return "";
        }
        return vaid;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * new Handler() binds to the calling thread's looper, so init must run on a thread that has
     * one, such as the main thread.
     */
    public void init(Context context, OaidCallback callback) {
        this.callback = callback;
        if (DisplayUtils.isOaidDisabled(AppContext.getContext())) {
            complete(false);
            return;
        }
        // Completes anyway if the identifier SDK does not answer in time
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                OaidHelper.this.complete(false);
            }
        }, 2000L);
        try {
            JLibrary.InitEntry(context);
            MdidSdkHelper.InitSdk(context, true, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void complete(boolean z) {
        synchronized (this) {
            this.loaded = true;
            notifyAll();
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onComplete();
                        callback = null;
                    }
                }
            });
        }
    }
}
