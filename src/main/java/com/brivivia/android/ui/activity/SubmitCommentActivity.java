/*
 * Collects a text comment, optional photos and, for game reviews, a star score, then hands them to
 * the UploadPage presenter. getIntentData fills commentType, contentId and the optional reply
 * target, and initView uses them to pick the title, the hint and whether the score row appears.
 * Photos come from the camera or the album through showPhotoChooser, and onActivityResult appends
 * each returned path to imagePaths, the same list the grid adapter displays. The title-bar submit
 * button validates the input and calls presenter.upload, and the UploadView callbacks drive the
 * progress dialog, analytics, broadcasts and closing the screen.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.dialog.ModifyUserPhotoDialog;
import com.brivivia.android.ui.widget.StarBar;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.config.ServerConfig;
import app.home.PermissionManager;
import app.home.ProgressDialogManager;
import app.analytics.EventTracker;
import app.config.BroadcastActions;
import app.presenter.UploadPage;
import app.ui.ImagePickerAdapter;
import app.util.AppUtils;
import app.util2.BroadcastUtils;
import app.sdk.utils.DownloadPaths;
import app.view.decoration.GridSpacingItemDecoration;
import app.sdk.callback.AppContext;
import d.b.c.f.dialog.ConfirmDialog;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SubmitCommentActivity extends BaseTitleActivity<UploadPage> implements UploadPage.UploadView {

    /**
     * Intent extra keys read by getIntentData; a caller opening this screen puts the comment type,
     * content id, reply target and reply hint under these names.
     */
    public static String commentTypeKey = "KEY_COMMENT_TYPE";
    public static String contentIdKey = "KEY_CONTENT_ID";
    public static String toCommentIdKey = "KEY_TO_COMMENT_ID";
    public static String replyHintKey = "KEY_REPLY_HINT";
    /**
     * 回复：非必须项
     */
    public String toCommentId;
    /**
     * 回复的hint（非必须项）
     */
    public String replyHint;

    /**
     * 拍照的图片路径
     */
    public String imagePath;
    /**
     * 图片列表
     */
    public List<String> imagePaths = new ArrayList<>();
    /**
     * Photo grid, three per row, showing imagePaths through imageAdapter.
     */
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    /**
     * Built in initView over the imagePaths list itself, so adding a path to that list and calling
     * notifyDataSetChanged is how a new photo appears; the selection is capped at nine.
     */
    public ImagePickerAdapter imageAdapter;
    @BindView(R.id.tv_comment_rule)
    public TextView mTvCommentRule;
    @BindView(R.id.et_content)
    public EditText mEtContent;
    @BindView(R.id.starbar_score)
    public StarBar mStarbarScore;
    @BindView(R.id.tv_score)
    public TextView mTvScore;
    @BindView(R.id.tv_score_result)
    public TextView mTvScoreResult;
    @BindView(R.id.layout_score)
    public LinearLayout mLayoutScore;
    /**
     * Submit button in the title bar; initView makes it visible but disabled until the text box
     * has content.
     */
    @BindView(R.id.tv_title_text_submit)
    public Button mTvTitleTextSubmit;
    /**
     * 评分
     */
    public float score = -1;
    /**
     * 评论类型
     */
    public int commentType;
    /**
     * 被评论内容的Id
     */
    public String contentId;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_send_comment;
    }

    @Override
    public void getIntentData() {
        Intent data = getIntent();
        if (data != null) {
            // A missing type extra leaves commentType at -1, which matches neither branch in
            // initView, so no title is set and the hint becomes empty; missing string extras stay
            // null, and a null toCommentId counts as a normal comment.
            commentType = data.getIntExtra(commentTypeKey, -1);
            contentId = data.getStringExtra(contentIdKey);
            toCommentId = data.getStringExtra(toCommentIdKey);
            replyHint = data.getStringExtra(replyHintKey);
        }
    }

    @Override
    public void onBackClick() {
        // Only non-empty text triggers the discard confirmation; photos or a score alone don't, so
        // with an empty text box the screen closes at once.
        if (mEtContent != null && !TextUtils.isEmpty(mEtContent.getText().toString())) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this, "你有未提交的内容，确认放弃吗？");
            confirmDialog.setPrimaryText("再想想");
            // Only the secondary button finishes the activity; no listener is attached to the
            // primary button here.
            confirmDialog.setSecondaryButton("放弃吧", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            confirmDialog.show();
        } else {
            finish();
        }
    }

    /**
     * Each option first asks for its runtime permission and starts the camera or album only once
     * it is granted; the dialog is dismissed only after the intent has been started, so it stays
     * open if permission is refused or the launch throws.
     */
    public final void showPhotoChooser() {

        final ModifyUserPhotoDialog dialog = new ModifyUserPhotoDialog(this);
        dialog.setTakePhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionManager.getInstance().requestCameraPermission(new PermissionManager.PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        if (granted) {
                            try {
                                // The path is stored in imagePath before launching because the
                                // camera writes to this file and onActivityResult reads imagePath
                                // back under request code 1; the millisecond timestamp keeps
                                // successive shots from overwriting one another.
                                imagePath = DownloadPaths.IMAGE_DIR + "img_" + System.currentTimeMillis() + ".jpg";
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                File cameraFile = new File(imagePath);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(SubmitCommentActivity.this, getPackageName() + ".fileprovider", cameraFile));
                                } else {
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                                }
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
                                // Request code 2 marks an album pick; the returned URI is turned
                                // into a path in onActivityResult.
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
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Routes the adapter's add-photo request to showPhotoChooser.
     */
    public ImagePickerAdapter.AddImageListener photoListener = new ImagePickerAdapter.AddImageListener() {
        @Override
        public void onAddClick() {
            showPhotoChooser();
        }
    };

    /**
     * Sets up the photo grid, then the title, hint and score row: type 2 is a plain comment with
     * the rule link hidden, type 1 a game review with the rule link shown, and a non-empty
     * toCommentId switches to reply mode, which uses replyHint and never turns on the score row.
     */
    public final void initView() {
        setRightText(true, "取消");
        // Three columns, with 5dp horizontal and vertical spacing added by the item decoration.
        GridLayoutManager layoutManager = new GridLayoutManager(AppContext.getContext(), 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(AppUtils.dpToPx(5.0F), AppUtils.dpToPx(5.0F)));
        imageAdapter = new ImagePickerAdapter(this, photoListener);
        imageAdapter.setPaths(imagePaths);
        imageAdapter.setMaxCount(9);
        mRecyclerView.setAdapter(imageAdapter);
        String text = "";
        if (commentType == 2) {
            // 评论
            mTvCommentRule.setVisibility(View.GONE);
            setTitle2("评论");
            text = "说说你的想法";
        } else if (commentType == 1) {
            // 游戏评论
            mTvCommentRule.setVisibility(View.VISIBLE);
            setTitle2("写评价");
            text = "请写下你对游戏的评价（可围绕游戏画面、操作、游戏性等方面发表对游戏的真实看法和想法。）";
        }
        if (TextUtils.isEmpty(toCommentId)) {
            // 正常评论
            mEtContent.setHint(text);
            if (commentType == 1) {
                // 用户评论游戏界面
                mLayoutScore.setVisibility(View.VISIBLE);
                mStarbarScore.setIntegerMark(true);
                mStarbarScore.setJustShow(false);
                mStarbarScore.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
                    @Override
                    public void onStarChange(float rating) {
                        // The rating is doubled onto a ten-point score: a rating of 4 gives 8,
                        // shown as "8.0" with the 推荐 label. Only even whole scores have a label; a
                        // rating of 3.5 gives 7, falls to default and leaves the previous label in
                        // place.
                        score = rating * 2;
                        mTvScore.setText(new DecimalFormat("#0.0").format(score));
                        switch ((int) score) {
                            case 10:
                                mTvScoreResult.setText("力荐");
                                break;
                            case 8:
                                mTvScoreResult.setText("推荐");
                                break;
                            case 6:
                                mTvScoreResult.setText("还行");
                                break;
                            case 4:
                                mTvScoreResult.setText("一般");
                                break;
                            case 2:
                                mTvScoreResult.setText("很差");
                                break;
                            // A zero score clears the label, and 0 also fails the score check in
                            // onViewClicked.
                            case 0:
                                mTvScoreResult.setText("");
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        } else {
            // 回复二级评论
            setTitle2("回复");
            mTvCommentRule.setVisibility(View.GONE);
            mEtContent.setHint(replyHint != null ? replyHint : "");
        }
        mTvTitleTextSubmit.setVisibility(View.VISIBLE);
        // Starting disabled and then following the watcher below keeps the button off while the
        // text box is empty.
        mTvTitleTextSubmit.setEnabled(false);
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvTitleTextSubmit.setEnabled(s.length() > 0);
            }
        });
        // Back navigation is hidden; leaving goes through the title bar or onBackClick.
        setBackVisible(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return here, so nothing is added to the list.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 返回的是拍照
        if (requestCode == 1) {
            // Adds the file the camera was told to write when it was launched.
            imagePaths.add(imagePath);
            imageAdapter.notifyDataSetChanged();
        } else if (requestCode == 2 && data != null && data.getData() != null) {
            // 返回的是相册，处理图片地址
            String picPath = data.getData().toString().startsWith("file://") ?
                    data.getData().getPath() :
                    AppUtils.getPathFromUri(data.getData());
            imagePaths.add(picPath);
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads the bound view fields and the intent fields, so it has to run after
        // whatever fills them; here it follows super.onCreate.
        initView();
    }

    @OnClick({R.id.tv_comment_rule, R.id.tv_title_text_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comment_rule:
                // The rule dialog opens only for game reviews, and its text comes from
                // ServerConfig.commentGameRuleTip.
                if (commentType == 1) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(SubmitCommentActivity.this, ServerConfig.commentGameRuleTip);
                    confirmDialog.setTitle("评价规则");
                    confirmDialog.setPrimaryText("确定");
                    confirmDialog.show();
                }
                break;
            case R.id.tv_title_text_submit:
                String content = mEtContent.getText().toString();
                // Second guard besides the disabled button; TextUtils.isEmpty doesn't trim, so
                // text of only spaces still passes.
                if (TextUtils.isEmpty(content)) {
                    showToast("内容不可为空");
                    return;
                }
                // score starts at -1 and only the star listener changes it, so a new game review
                // with no stars is stopped here; replies skip the score check.
                if (commentType == 1 && TextUtils.isEmpty(toCommentId) && score <= 0) {
                    showToast("请填上评分~");
                    return;
                }

                // score is still -1 when no star was set, for example for type 2 comments and for
                // replies.
                presenter.upload(commentType, contentId, toCommentId, content, imagePaths, score);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUploadStarted() {
        ProgressDialogManager.getInstance().show("正在提交中...");
    }

    @Override
    public void onUploadSucceeded() {
        // Logs an analytics event chosen by comment type, sends the SEND_COMMENT_SUCCESS and
        // LIBRARY_ACTION local broadcasts for receivers registered to those actions, and closes
        // the screen.
        ProgressDialogManager.getInstance().dismiss();
        showToast("发表成功");
        if (commentType == 2) {
            EventTracker.logEvent("ACTION_CLICK_STRATEGY_DETAIL_PUBLISH_COMMENT_SUCCESS", contentId);
        } else if (commentType == 1) {
            EventTracker.logEvent("ACTION_CLICK_GAME_DETAIL_PUBLISH_COMMENT_SUCCESS", contentId);
        }
        Intent intent = new Intent(BroadcastActions.SEND_COMMENT_SUCCESS);
        BroadcastUtils.sendLocalBroadcast(intent);
        BroadcastUtils.sendLocalBroadcast(new Intent(BroadcastActions.LIBRARY_ACTION));
        finish();
    }

    @Override
    public void onUploadFailed() {
        // Only the progress dialog closes; the text, photos and score stay, so the user can submit
        // again.
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public UploadPage createPresenter() {
        // The activity is passed in as the presenter's UploadView, which receives the start,
        // success and failure callbacks.
        return new UploadPage(this);
    }
}
