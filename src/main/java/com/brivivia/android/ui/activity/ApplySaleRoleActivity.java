/*
 * Lets the user apply to sell a game sub-account: it collects game, sub-account, server, price,
 * title, description, secondary password and 3–9 screenshots, then submits them through
 * ApplyPresenter after an SMS code dialog. When a goods id arrives in the intent, the presenter
 * loads that listing and onAppLoaded fills the form; otherwise the seller notice is shown.
 * Presenter callbacks (the ApplyView methods) drive the loading status, field filling, point
 * display and the submission outcome. Screenshots come from camera or gallery via
 * startActivityForResult, and onActivityResult appends their paths to imagePaths, the list shared
 * with the grid adapter.
 */
package com.brivivia.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.dialog.InputDialog;
import com.brivivia.android.ui.dialog.ModifyUserPhotoDialog;
import com.brivivia.android.ui.dialog.SaleRoleSmsVerifyDialog;
import com.brivivia.android.ui.dialog.TradeTipsViewDialog;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.presenter.ApplyPresenter;
import app.ui.ImagePickerAdapter;
import app.view.decoration.GridSpacingItemDecoration;
import app.home.PageRouter;
import app.home.PermissionManager;
import app.home.ProgressDialogManager;
import app.util.AppUtils;
import app.config.ServerConfig;
import app.data.entity.GoodsItem;
import app.model.AppInfo;
import app.model.AltAccount;
import app.sdk.ui.helper.StatusViewHelper;
import app.sdk.utils.DownloadPaths;
import app.sdk.callback.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApplySaleRoleActivity extends BaseTitleActivity<ApplyPresenter>
        implements ApplyPresenter.ApplyView {

    /**
     * Intent extra key under which callers pass the goods id; getIntentData reads it back into
     * goodsId.
     */
    public static String goodsIdKey = "KEY_GOODS_ID";

    @BindView(R.id.layout_content)
    public LinearLayout mLayoutContent;
    @BindView(R.id.tv_game_name)
    public TextView mTvGameName;
    @BindView(R.id.tv_role_name)
    public TextView mTvRoleName;
    @BindView(R.id.et_serverName)
    public EditText mEtServerName;
    @BindView(R.id.et_price)
    public EditText mEtPrice;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_roleInfo)
    public TextView mTvRoleInfo;
    @BindView(R.id.tv_pwd)
    public TextView mTvPwd;
    @BindView(R.id.tv_point)
    public TextView mTvPoint;
    @BindView(R.id.btn_submit)
    public TextView mBtnSubmit;
    @BindView(R.id.layout_pwd)
    public LinearLayout mLayoutPwd;
    @BindView(R.id.layout_role_info)
    public LinearLayout mLayoutRoleInfo;
    @BindView(R.id.layout_select_game)
    public LinearLayout mLayoutSelectGame;
    @BindView(R.id.layout_select_role)
    public LinearLayout mLayoutSelectRole;
    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;

    // 页面参数
    public String goodsId; // 关联商品ID

    // 选择的游戏和小号信息
    public AppInfo appInfo;
    public AltAccount altAccount;

    // 上传截图相关功能
    public ImagePickerAdapter imageAdapter;
    /**
     * Set just before the camera is launched and read in onActivityResult for request code 1, so
     * it only holds the most recent capture target.
     */
    public String photoPath; // 相机拍摄路径
    /**
     * The same list instance is handed to imageAdapter in initView, so every add here must be
     * followed by notifyDataSetChanged for the grid to show it.
     */
    public List<String> imagePaths = new ArrayList<String>();
    /**
     * Invoked by the adapter's add tile; opens the camera/album chooser.
     */
    public ImagePickerAdapter.AddImageListener addImageListener = new ImagePickerAdapter.AddImageListener() {
        @Override
        public void onAddClick() {
            showPhotoPicker();
        }
    };

    // 加载中提示
    public StatusViewHelper statusHelper;

    // 输入弹框
    public InputDialog inputDialog;

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Left null when the extra is absent, which initView treats as a new application
            // rather than an edit.
            goodsId = intent.getStringExtra(goodsIdKey);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("申请卖号");
        // initView needs the bound views and goodsId, so it runs only after super.onCreate has
        // finished.
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_sale_role;
    }

    @Override
    public ApplyPresenter createPresenter() {
        return new ApplyPresenter(this);
    }

    // ---------------------------------- 页面数据加载 ---------------------------------------

    // 状态监测
    @Override
    public void showLoading() {
        statusHelper.showMessage("加载中...");
    }

    @Override
    public void showEmpty() {
        // The retry action repeats the same loadAppInfo call with the current goodsId.
        statusHelper.showMessageAction("加载数据失败，请点击重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadAppInfo(goodsId);
            }
        });
    }

    // 游戏/小号/商品 信息填充
    @Override
    public void onAppLoaded(GoodsItem item, String msg) {
        // Whatever the outcome, the loading message is cleared first.
        statusHelper.dismiss();
        if (item != null) {
            try {
                // 游戏和小号
                appInfo = item.getAppInfo();
                // The sub-account is rebuilt from the goods item's id and nickname rather than
                // taken as an object.
                altAccount = new AltAccount(item.getAltId(), item.getAltNickname());
                if (appInfo != null) {
                    mTvGameName.setText(appInfo.getAppName());
                }
                if (altAccount != null) {
                    mTvRoleName.setText(altAccount.getAltNickname());
                }
                mEtServerName.setText(item.getServerName());
                // The money value is shown as its String.valueOf text, and that text is what
                // trySubmit later parses as the price.
                mEtPrice.setText(String.valueOf(item.getGoodsMoney()));
                mTvTitle.setText(item.getGoodsTitle());
                mTvRoleInfo.setText(item.getGoodsDesc());
                mTvPwd.setText(item.getSecretInfo());
                // Photo paths from the listing are appended to the list already shared with the
                // adapter, so they count toward the 3–9 limit checked on submit.
                imagePaths.addAll(item.getPhotoList());
                imageAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null item means the listing could not be loaded: the presenter's message is shown
            // and the screen closes.
            showToast(msg);
            finish();
        }
    }

    /**
     * Replaces the chosen game and sub-account, so a later submit uses these values.
     */
    @Override
    public void onRoleLoaded(AppInfo appInfo, AltAccount altAccount) {
        this.appInfo = appInfo;
        this.altAccount = altAccount;
        if (appInfo != null) {
            mTvGameName.setText(appInfo.getAppName());
        }
        if (this.altAccount != null) {
            mTvRoleName.setText(this.altAccount.getAltNickname());
        }
    }

    @Override
    public void showSubmitting() {
        ProgressDialogManager.getInstance().show("正在提交中...");
    }

    @Override
    public void showErrorMessage(String msg) {
        // Closes the progress dialog from showSubmitting, shows the message or, when it is empty,
        // the submitted text, then opens trade history and finishes this screen.
        ProgressDialogManager.getInstance().dismiss();
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        } else {
            showToast("提交成功");
        }
        PageRouter.openTradeHistory();
        finish();

    }

    @Override
    public void onSubmitSuccess() {
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void onResultCode(int resultCode) {
        // The number is shown with a points suffix, e.g. 30 becomes "30积分"; this text is later
        // passed to the SMS verify dialog.
        mTvPoint.setText(resultCode + "积分");
    }

    // ---------------- 初始化、提交 --------------

    public final void initView() {
        // 初始化状态显示
        statusHelper = new StatusViewHelper(mLayoutContent);

        // 配置图片选择
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AppContext.getContext(), 3);
        // Three columns with 5dp gaps; together with setMaxCount(9) this gives at most three rows
        // of screenshots.
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(
                AppUtils.dpToPx(5.0F),
                AppUtils.dpToPx(5.0F))
        );
        imageAdapter = new ImagePickerAdapter(this, addImageListener);
        // Sharing imagePaths by reference lets onActivityResult and onAppLoaded update the grid by
        // mutating the list.
        imageAdapter.setPaths(imagePaths);
        imageAdapter.setMaxCount(9);
        mRecyclerView.setAdapter(imageAdapter);

        imageAdapter.setClickListener(new ImagePickerAdapter.OnPicClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (imagePaths.size() == 0) {
                    return;
                }
            }
        });

        // 监听价格变化
        mEtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit triggers an immediate check with false and, via the Runnable below, a
                // second check with true three seconds later that reads the field's text at that
                // moment.
                presenter.checkAppState(mEtPrice.getText().toString(), false);

                // Each edit posts its own delayed Runnable and none is removed, so typing several
                // characters queues several delayed checks.
                mEtPrice.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.checkAppState(mEtPrice.getText().toString(), true);
                    }
                }, 3 * 1000);
            }
        });

        // 加载并填充页面数据
        if (!TextUtils.isEmpty(goodsId)) {
            // With a goods id the form is filled from the server; without one, the seller notice
            // is shown only if the server config supplies text for it.
            presenter.loadAppInfo(goodsId);
        } else if (!TextUtils.isEmpty(ServerConfig.sellIntroduce)) {
            TradeTipsViewDialog tradeTipsViewDialog = new TradeTipsViewDialog(this, ServerConfig.sellIntroduce);
            tradeTipsViewDialog.setTitle("卖家须知");
            tradeTipsViewDialog.show();
        }
    }

    // 尝试提交数据
    public final void trySubmit() {
        // 检测数据
        if (appInfo == null || TextUtils.isEmpty(appInfo.getAppId())) {
            showToast("请选择游戏");
            return;
        }
        if (altAccount == null || TextUtils.isEmpty(altAccount.getAltId())) {
            showToast("请选择小号");
            return;
        }
        String serverName = mEtServerName.getText().toString();
        if (TextUtils.isEmpty(serverName)) {
            showToast("请输入区服");
            return;
        }
        String price = mEtPrice.getText().toString();
        if (TextUtils.isEmpty(price)) {
            showToast("请输入价格");
            return;
        }
        // The price must parse as an integer of at least 6: "6" passes, while "5" stops here.
        if (Integer.parseInt(price) < 6) {
            showToast("价格不能不少于6元");
            return;
        }
        String title = mTvTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            showToast("请输入标题");
            return;
        }
        // Bounds match the adapter's max count of 9; e.g. two screenshots stop here, three to nine
        // pass.
        if (imagePaths.size() < 3 || imagePaths.size() > 9) {
            showToast("请选择3-9张截图");
            return;
        }
        // Description and password are optional and are sent as whatever text the views hold,
        // possibly empty.
        String roleInfo = mTvRoleInfo.getText().toString();
        String pwd = mTvPwd.getText().toString();

        // The second argument is passed as an empty string and the third carries the points text
        // set by onResultCode.
        SaleRoleSmsVerifyDialog verifyDialog = new SaleRoleSmsVerifyDialog(this, "",
                mTvPoint.getText().toString());
        verifyDialog.setListener(new SaleRoleSmsVerifyDialog.OnConfirmListener() {

            @Override
            public void onConfirm(String code) {

                // Submission happens only after the user enters the SMS code; the captured local
                // values are the ones validated above, not re-read from the views.
                presenter.submitApplication(code, goodsId, appInfo.getAppId(), altAccount.getAltId(),
                        serverName, price, title, roleInfo, pwd, imagePaths);
                verifyDialog.dismiss();
            }
        });
        verifyDialog.show();
    }

    // 弹出图片上传选择
    public final void showPhotoPicker() {
        final ModifyUserPhotoDialog dialog = new ModifyUserPhotoDialog(this);
        dialog.setTakePhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera is started only after the permission callback reports granted;
                // otherwise a toast explains why.
                PermissionManager.getInstance().requestCameraPermission(new PermissionManager.PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        if (granted) {
                            try {
                                // Builds a unique file name from the current millisecond count,
                                // e.g. 12345 gives imageDir + "img_12345.jpg".
                                photoPath = DownloadPaths.imageDir + "img" + "_" + System.currentTimeMillis() + ".jpg";

                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                File f = new File(photoPath);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    Uri uri = FileProvider.getUriForFile(
                                            ApplySaleRoleActivity.this
                                            , getPackageName() + ".fileprovider"
                                            , f);

                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                } else {
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
                                }

                                // Request code 1 is how onActivityResult recognises a camera
                                // result and reads photoPath.
                                startActivityForResult(intent, 1);
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("无法开启拍照功能！");
                            }
                        } else {
                            showToast("未得到相关权限，无法开启拍照功能！");
                        }
                    }
                });
            }
        });
        dialog.setAlbumListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionManager.getInstance().requestStoragePermissions(new PermissionManager.PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        if (granted) {
                            try {
                                // Request code 2 marks a gallery pick, whose selected URI is
                                // returned in the result intent's data.
                                Intent intent = new Intent(Intent.ACTION_PICK, null);
                                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                startActivityForResult(intent, 2);
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            showToast("未得到相关权限，无法打开相册！");
                        }
                    }
                });


            }
        });
        // Cancel just closes the chooser without touching imagePaths.
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so a camera launch the user backs out of adds
        // nothing even though photoPath was set.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The camera returns no data here; the image is at the path chosen before launch.
        if (requestCode == 1) {
            imagePaths.add(photoPath);
            imageAdapter.notifyDataSetChanged();
        } else if (requestCode == 2 && data != null && data.getData() != null) {
            String path;

            if (data.getData().toString().startsWith("file://")) {
                // The URI's decoded path is kept as the file path.
                path = data.getData().getPath();
            } else {
                path = AppUtils.getPathFromUri(data.getData());
            }

            imagePaths.add(path);
            imageAdapter.notifyDataSetChanged();
        }
    }


    // ---------------------------------- OnClick ---------------------------------------

    @OnClick({
            R.id.layout_select_game,
            R.id.layout_select_role,
            R.id.layout_title,
            R.id.layout_role_info,
            R.id.layout_pwd,
            R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_select_game:
                PageRouter.openSelectGames();
                break;
            case R.id.layout_select_role:
                // Without a chosen game there is nothing to list sub-accounts for, so the user is
                // sent to game selection instead.
                if (appInfo == null) {
                    PageRouter.openSelectGames();
                    return;
                }
                PageRouter.openSelectRole(appInfo);
                break;
            case R.id.layout_title: {
                // The title is accepted only if it is 6–20 characters with no space or newline;
                // e.g. "abc" is rejected as too short, and on rejection the dialog stays open.
                showInputDialog("填写标题", "请填写标题（6-20字）", mTvTitle.getText().toString(), new InputDialog.OnInputListener() {
                    @Override
                    public void onInput(String content) {
                        // Each rejection returns before dismiss, so the user can correct the text
                        // in place.
                        if (TextUtils.isEmpty(content)) {
                            showToast("请填写标题");
                            return;
                        }
                        if (content.length() < 6) {
                            showToast("标题不少于6字");
                            return;
                        }
                        if (content.length() > 20) {
                            showToast("标题不可大于20字");
                            return;
                        }
                        if (content.contains(" ") || content.contains("\n")) {
                            showToast("标题不能含空字符和换行");
                            return;
                        }
                        mTvTitle.setText(content);
                        // Focus moves back to the content layout before the keyboard is hidden, so
                        // no input keeps focus after the dialog closes.
                        inputDialog.dismiss();
                        mLayoutContent.requestFocus();
                        hideSoftKeyboard(BaseApplication.getAppContext());
                    }
                });

                break;
            }
            case R.id.layout_role_info: {
                showInputDialog("添加角色描述", "添加角色描述可以描述角色等级、装备、道具等，提高交易成功率。（10-100字）", mTvRoleInfo.getText().toString(), new InputDialog.OnInputListener() {
                    @Override
                    public void onInput(String content) {
                        // An empty description is accepted and clears the field; non-empty text
                        // must be 10–100 characters.
                        if (!TextUtils.isEmpty(content)) {
                            if (content.length() < 10) {
                                showToast("角色描述不少于10字");
                                return;
                            }
                            if (content.length() > 100) {
                                showToast("角色描述不可大于100字");
                                return;
                            }

                        }
                        mTvRoleInfo.setText(content);
                        inputDialog.dismiss();
                        mLayoutContent.requestFocus();
                        hideSoftKeyboard(BaseApplication.getAppContext());
                    }
                });


                break;
            }
            case R.id.layout_pwd: {
                showInputDialog("添加二级密码", "若有二级密码则必须填写，该密码仅审核人员及最终买家可见。（例：仓库密码 123456）", mTvPwd.getText().toString(), new InputDialog.OnInputListener() {
                    @Override
                    public void onInput(String content) {
                        // The secondary password has no validation; any text, including empty, is
                        // stored as entered.
                        mTvPwd.setText(content);
                        inputDialog.dismiss();
                        mLayoutContent.requestFocus();
                        hideSoftKeyboard(BaseApplication.getAppContext());
                    }
                });


                break;
            }
            case R.id.btn_submit:
                // All form checks and the SMS step are in trySubmit.
                trySubmit();
                break;
        }
    }

    /**
     * Each call creates a new dialog and stores it in inputDialog, which the listeners above
     * dismiss, so they always close the latest one.
     */
    public final InputDialog showInputDialog(String title, String hint, String content, InputDialog.OnInputListener listener) {

        inputDialog = new InputDialog(this);
        inputDialog.setTitle(title);
        inputDialog.setHint(hint);
        inputDialog.setText(content);
        inputDialog.setMinLines(4);
        inputDialog.setGravity(Gravity.LEFT | Gravity.TOP);
        inputDialog.setListener(listener);
        // Made non-cancelable, so the dialog is closed by the listeners' dismiss calls rather than
        // by back press or an outside tap.
        inputDialog.setCancelable(false);
        inputDialog.show();
        return inputDialog;
    }

}
