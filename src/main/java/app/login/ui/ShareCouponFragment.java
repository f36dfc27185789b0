/*
 * Lists coupons of one type, given in the arguments, and transfers a coupon through
 * CouponTransferPresenter when showMessage receives its id. A progress dialog that cannot be
 * cancelled is shown while the presenter works. On success it closes after three seconds, coupon
 * and user info refresh broadcasts go out, and the welfare page for the coupon opens at once if
 * the fragment is resumed or waits for the next onResume. Failure closes the dialog and shows a
 * toast.
 */
package app.login.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import app.account.CouponTransferPresenter;
import app.base.ui.BaseListAdapter;
import app.util2.BroadcastUtils;
import app.ui.adapter.CouponAdapter;
import sdk.base.BaseListFragment;
import app.sdk.callback.SdkActions;
import app.model.Coupon;
import app.sdk.utils.AppUtils;
import app.sdk.utils.ResIds;

import androidx.fragment.app.Fragment;

public class ShareCouponFragment extends BaseListFragment<CouponTransferPresenter, Coupon> implements CouponTransferPresenter.TransferView {

    /**
     * Coupon type from the arguments, defaulting to 0; passed to both the adapter and the
     * presenter.
     */
    public int type;
    public ProgressDialog progressDialog;
    /**
     * pendingReward and pendingResult hold a transferred coupon whose page is waiting for the
     * fragment to resume.
     */
    public boolean pendingReward;
    public Coupon pendingResult;
    /**
     * True between onResume and onPause; decides whether the welfare page can open right away.
     */
    public boolean resumed2;

    public ShareCouponFragment() {
    }

    public static Fragment newInstance(int i) {
        Fragment shareCouponFragment = new ShareCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", i);
        shareCouponFragment.setArguments(bundle);
        return shareCouponFragment;
    }

    @Override
    public int getLayoutId() {
        return ResIds.LayoutIds.fragment_share_coupon;
    }

    @Override
    public  BaseListAdapter createAdapter() {
        return new CouponAdapter(type);
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public  void showMessage(String str) {
        // str is used as a coupon id; an id not found in the adapter is ignored.
        Coupon coupon = (Coupon) adapter.getItemById(str);
        if (coupon != null) {
            presenter.transfer(coupon);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Read before super.onCreate so type is set while base-class setup runs.
        type = getArguments().getInt("type", 0);
        super.onCreate(bundle);
        // The dialog is created here, so showLoading works only after onCreate; since the user
        // cannot cancel it, only onTransferred or onTransferFailed close it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCancelable(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed2 = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed2 = true;
        // A deferred page is shown once and the pending state cleared, so later resumes do not
        // show it again.
        if (pendingReward && pendingResult != null) {
            AppUtils.showWelfarePage(pendingResult.getCouponTitle(), 2);
            pendingReward = false;
            pendingResult = null;
        }
    }

    @Override
    public  CouponTransferPresenter createPresenter() {
        return new CouponTransferPresenter(this, type);
    }

    @Override
    public void onTransferFailed() {
        progressDialog.dismiss();
        showToast("上传数据失败，请重新分享获取代金券");
    }

    @Override
    public void onTransferred(final Coupon coupon) {
        // Without a view nothing is posted; the dialog is closed, the broadcasts are sent and the
        // page is deferred right away.
        if (getView() != null) {
            // The 3000 ms delay runs before the dialog closes and the refresh broadcasts go out.
            getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.ACTION_REFRESH_COUPONS));
                    BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.ACTION_REFRESH_USER_INFO));
                    if (resumed2) {
                        AppUtils.showWelfarePage(coupon.getCouponTitle(), 2);
                        return;
                    }
                    // not in the foreground: show it from onResume instead
                    pendingResult = coupon;
                    pendingReward = true;
                }
            }, 3000);
        } else {
            progressDialog.dismiss();
            BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.ACTION_REFRESH_COUPONS));
            BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.ACTION_REFRESH_USER_INFO));
            pendingResult = coupon;
            pendingReward = true;
        }
    }
}
