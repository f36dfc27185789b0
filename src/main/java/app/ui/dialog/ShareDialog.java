/*
 * Bottom dialog that lists share targets in a one-row grid and shares a ShareInfo to the tapped
 * target through ShareHelper. The two content constructors delegate to the theme constructor,
 * which sets and binds the layout and sizes the window. They then store the content and type codes
 * and call initViews, which builds the grid and fills it through loadShareOptions. Each type code
 * is stored in its option's index and read back in onItemClick to choose the ShareHelper call. A
 * successful share notifies the ShareListener and closes the dialog.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseListAdapter;
import app.data.entity.PageState;
import app.model.ShareInfo;
import app.share.ShareHelper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.DialogShareOptionAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog implements BaseListAdapter.OnItemClickListener<PageState> {
    public RecyclerView recyclerView;
    public Button cancelButton;

    /**
     * Type codes 1 to 5 pick the targets in loadShareOptions. The list order is the display order,
     * and its size sets the grid's column count.
     */
    public List<Integer> shareTypes;
    public DialogShareOptionAdapter adapter;
    public Unbinder unbinder;
    /**
     * Its title, intro, image and URL are passed to every ShareHelper call.
     */
    public ShareInfo shareContent;

    public ShareDialog(Activity context, ShareInfo shareContent) {
        this(context, com.brivivia.sdk.R.style.PpxAppTheme_Dialog);
        this.shareContent = shareContent;
        shareTypes = new ArrayList<>();
        // The default set leaves out code 3, so its option appears only when the code is passed in
        // through the other constructor.
        shareTypes.add(1);
        shareTypes.add(2);
        shareTypes.add(4);
        shareTypes.add(5);
        initViews();
    }

    public ShareDialog(Activity context, ShareInfo shareContent, List<Integer> shareTypes) {
        this(context, com.brivivia.sdk.R.style.PpxAppTheme_Dialog);
        this.shareContent = shareContent;
        this.shareTypes = shareTypes;
        initViews();
    }

    /**
     * Sets the layout but does not call initViews. The other constructors call it once shareTypes
     * is assigned, because the grid's column count depends on it.
     */
    public ShareDialog(Activity context, int theme) {
        super(context, theme);
        setCanceledOnTouchOutside(true);
        this.setContentView(R.layout.app_dialog_share);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        lp.width = dm.widthPixels;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(lp);
    }

    public final void initViews() {
        recyclerView = findViewById(com.brivivia.sdk.R.id.recycler_view);
        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // There is one column per type code, so unknown codes that are skipped later still take a
        // column: codes [1, 9] give two columns holding a single option.
        GridLayoutManager manager = new GridLayoutManager(getContext(), shareTypes.size());
        recyclerView.setLayoutManager(manager);
        adapter = new DialogShareOptionAdapter(getContext(), manager.getSpanCount());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        loadShareOptions();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Overridden so the inflated view can be bound with ButterKnife. The constructor's
     * setContentView call lands here, and onDetachedFromWindow releases the binding.
     */
    @Override
    public void setContentView(int resId) {
        View view = LayoutInflater.from(getContext()).inflate(resId, null);
        super.setContentView(view);
        unbinder = ButterKnife.bind(this, view);
    }

    public final void loadShareOptions() {
        // Null or empty shareTypes leave the grid empty.
        if (shareTypes == null || shareTypes.size() == 0) {
            return;
        }
        List<PageState> items = new ArrayList<>();
        // Each option stores its type code in index, a label, and the icon drawable id through
        // setSize; unknown codes add nothing.
        for (int i = 0; i < shareTypes.size(); i++) {
            switch (shareTypes.get(i)) {
                case 1:
                    PageState option = new PageState();
                    option.setIndex(1);
                    option.setLabel("微信");
                    option.setSize(R.drawable.app_ic_share_weixin);
                    items.add(option);
                    break;

                case 2:
                    PageState shareWxCircle = new PageState();
                    shareWxCircle.setIndex(2);
                    shareWxCircle.setLabel("朋友圈");
                    shareWxCircle.setSize(R.drawable.app_ic_share_weixin_circle);
                    items.add(shareWxCircle);
                    break;

                case 3:
                    PageState sina = new PageState();
                    sina.setIndex(3);
                    sina.setLabel("新浪微博");
                    sina.setSize(R.drawable.app_ic_share_sina);
                    items.add(sina);
                    break;

                case 4:
                    PageState qq = new PageState();
                    qq.setIndex(4);
                    qq.setLabel("QQ");
                    qq.setSize(R.drawable.app_ic_share_qq);
                    items.add(qq);
                    break;

                case 5:
                    PageState shareQZone = new PageState();
                    shareQZone.setIndex(5);
                    shareQZone.setLabel("QQ空间");
                    shareQZone.setSize(R.drawable.app_ic_share_qzone);
                    items.add(shareQZone);
                    break;

                default:
                    break;
            }
        }
        adapter.addAllData(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position, PageState item) {
        // true when sharing failed or the type is unknown; the dialog then stays open
        boolean result = false;
        // The index set in loadShareOptions picks the target, so the codes used here must match
        // the ones used there.
        switch (item.getIndex()) {
            case 1:
                result = !ShareHelper.shareToWechat(shareContent.getTitle(), shareContent.getIntro(), shareContent.getImg(), shareContent.getUrl(), null);
                break;
            case 2:
                result = !ShareHelper.shareToWechatMoments(shareContent.getTitle(), shareContent.getIntro(), shareContent.getImg(), shareContent.getUrl(), null);
                break;
            case 3:
                result = !ShareHelper.shareToWeibo(shareContent.getTitle(), shareContent.getIntro(), shareContent.getImg(), shareContent.getUrl(), null);
                break;
            case 4:
                result = !ShareHelper.shareToQq(shareContent.getTitle(), shareContent.getIntro(), shareContent.getImg(), shareContent.getUrl(), null);
                break;
            case 5:
                result = !ShareHelper.shareToQZone(shareContent.getTitle(), shareContent.getIntro(), shareContent.getImg(), shareContent.getUrl(), null);
                break;
            default:
                result = true;
                break;
        }

        if (result) {
            return;
        }
        // The listener hears only about shares that ShareHelper reported as successful, and it is
        // called before the dialog is dismissed.
        if (listener != null) {
            listener.onShare(position, item);
        }
        dismiss();
    }

    public interface ShareListener {
        void onShare(int position, PageState item);
    }

    public ShareListener listener;

    /**
     * Can be set any time before a tap. With no listener, a successful share just dismisses the
     * dialog.
     */
    public void setListener(ShareListener listener) {
        this.listener = listener;
    }
}
