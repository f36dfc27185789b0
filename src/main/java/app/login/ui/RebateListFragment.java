/*
 * First tab of the rebate pages: a paged list of payments that can claim a rebate, with a header
 * holding an HTML tip and a row of tip strings. After the first page or a further page loads, the
 * pay time of that page's first item is recorded through EventTracker when RebateListActivity is
 * on top. Otherwise it is parked in the static pendingRebateId for RebateTabFragment to record
 * once its tab is shown. onDataLoaded with a result code decides whether to offer a merged
 * application before the apply page opens.
 */
package app.login.ui;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.account.DataPresenter;
import app.activity.ActivityStack;
import app.base.ui.BaseListAdapter;
import app.model.ApplyRecord;
import app.model.PageResult;
import app.model.PayInfo;
import app.sdk.ui.helper.Navigator;
import app.sdk.utils.EventTracker;
import app.sdk.utils.ResIds;
import app.ui.adapter.AccountListAdapter;
import app.sdk.callback.SdkManager;
import d.b.c.f.dialog.ConfirmDialog;
import sdk.base.BaseListFragment;

import com.brivivia.sdk.ui.activity.RebateListActivity;
import com.brivivia.sdk.ui.widget.container.RebateTipsCollectionView;

import java.util.ArrayList;
import java.util.List;

public class RebateListFragment extends BaseListFragment<DataPresenter, PayInfo> implements DataPresenter.DataListener {
    private RebateTipsCollectionView tipsView;
    private TextView tipTextView;
    private View tipsContainer;
    // Kept until the rebate tab becomes visible when the list is not shown in RebateListActivity
    public static Long pendingRebateId;

    public static RebateListFragment newInstance() {
        return new RebateListFragment();
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new AccountListAdapter(this.presenter);
    }

    /**
     * Returns zero before the adapter exists.
     */
    public int getItemCount() {
        return this.adapter != null ? this.adapter.getItemCount() : 0;
    }

    @Override
    public View getTopView() {
        // The header is inflated on each call and its views are stored in fields, so
        // onStringsLoaded fills whichever header was made last.
        View topView = LayoutInflater.from(this.getActivity()).inflate(ResIds.LayoutIds.D0, null);
        this.tipTextView = (TextView)topView.findViewById(ResIds.ViewIds.L3);
        this.tipsView = (RebateTipsCollectionView)topView.findViewById(ResIds.ViewIds.n0);
        this.tipsContainer = topView.findViewById(ResIds.ViewIds.f5);
        return topView;
    }

    @Override
    public void onStringsLoaded(ArrayList<String> tips) {
        // The HTML tip comes from the SDK settings, not from the tips argument, and it is hidden
        // when absent or empty.
        ApplyRecord tipText = SdkManager.getInstance().getRebateTipInfo();
        if (tipText != null && !TextUtils.isEmpty(tipText.getApply())) {
            this.tipTextView.setVisibility(View.VISIBLE);
            this.tipTextView.setText(Html.fromHtml(tipText.getApply()));
        } else {
            this.tipTextView.setVisibility(View.GONE);
        }

        // The tip row and its container are shown only for a non-empty list and hidden otherwise.
        if (this.tipsView != null && tips != null && tips.size() > 0) {
            this.tipsView.setVisibility(View.VISIBLE);
            this.tipsContainer.setVisibility(View.VISIBLE);
            this.tipsView.setDatas(tips);
        } else {
            this.tipsView.setVisibility(View.GONE);
            this.tipsContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public String getHeaderText() {
        return "暂无可申请的返利";
    }

    @Override
    public void onMoreDataLoaded(PageResult<PayInfo> dataResult, boolean success) {
        super.onMoreDataLoaded(dataResult, success);
        // Every further page also updates the pay time, using that page's first item.
        this.handleRebates(dataResult.getList());
    }

    private void handleRebates(List<PayInfo> data) {
        if (data != null && data.size() > 0) {
            PayInfo info = data.get(0);
            // Pay time is written now only when RebateListActivity is the top activity; otherwise
            // it waits in pendingRebateId.
            if (ActivityStack.getInstance().getTopActivity() instanceof RebateListActivity) {
                EventTracker.getInstance().setRebateListLastPayTime(String.valueOf(info.getPayTime()));
            } else {
                pendingRebateId = info.getPayTime();
            }
        }

    }

    @Override
    public DataPresenter createPresenter() {
        return new DataPresenter(this);
    }

    @Override
    public void onDataLoaded(int resultCode, PayInfo first, PayInfo second) {
        if (resultCode == 1) {
            // Result code 1 asks whether to merge. The title is the first payment's alternate
            // nickname wrapped in a font tag with a resource colour, or the word for "you" when
            // there is no nickname; the dialog is HTML-enabled so the tag renders.
            String title = first.getAltInfo() != null && !TextUtils.isEmpty(first.getAltInfo().getNickname()) ? "<font color='" + this.getResources().getColor(ResIds.ColorIds.f) + "'>" + first.getAltInfo().getNickname() + "</font>" : "您";
            ConfirmDialog applyDialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), String.format("检测到%s当天在《%s》中有多笔可申请的返利，是否合并一起申请返利？", title, first.getAppName()));
            applyDialog.setHtmlEnabled(true);
            // Declining applies for the first payment alone with flag 0, while merging applies
            // with the second payment and flag 1.
            applyDialog.setPrimaryButton("否", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RebateListFragment.this.applyRebate(first, 0);
                }
            });
            applyDialog.setSecondaryButton("合并申请", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RebateListFragment.this.applyRebate(second, 1);
                }
            });
            applyDialog.show();
        } else {
            // Any other result code opens the apply page for the first payment directly.
            this.applyRebate(first, 0);
        }

    }

    public void applyRebate(PayInfo info, int flag) {
        Navigator.openApplyRebate(info, flag);
    }

    public void scrollToTop() {
        if (this.recyclerView != null) {
            this.recyclerView.scrollToPosition(0);
        }

    }

    @Override
    public void onDataLoaded(PageResult<PayInfo> dataResult, boolean success) {
        super.onDataLoaded(dataResult, success);
        // Only a first page updates the pay time here; later pages go through onMoreDataLoaded.
        if (this.adapter.getPage() == 1) {
            this.handleRebates(dataResult.getList());
        }

    }
}
