/*
 * Shows a form for writing a guide with a title, a body and up to nine images picked into a
 * three-column grid. The picker appends chosen image paths to mImages, the same list the adapter
 * shows and the submit call sends. The submit button is enabled only while the body is non-empty,
 * and the click handler checks both fields again before passing everything to the presenter.
 * Presenter callbacks show or dismiss the progress dialog; success broadcasts two actions and
 * closes the screen. Back navigation asks for confirmation only when either field has text.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.ui.ImagePicker;
import app.home.ProgressDialogManager;

import app.util.AppUtils;

import app.model.ImageInfo;

import java.util.ArrayList;
import java.util.List;

import app.presenter.ContentPresenter;

import app.ui.ImagePickerAdapter;

import d.b.c.f.dialog.ConfirmDialog;

import app.util2.BroadcastUtils;

import app.view.decoration.GridSpacingItemDecoration;

import app.sdk.callback.AppContext;

public class SubmitStrategyActivity extends BaseTitleActivity<ContentPresenter> implements ContentPresenter.ContentView {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.et_title)
    public EditText mEtTitle;
    @BindView(R.id.et_content)
    public EditText mEtContent;
    @BindView(R.id.tv_title_text_submit)
    public Button mTvTitleTextSubmit;

    /**
     * Shared with the adapter through setPaths, so paths added by the picker appear in the grid
     * after notifyDataSetChanged.
     */
    public List<String> mImages = new ArrayList<>(); // 新增的图片列表
    public ImagePickerAdapter mAdapter;
    public ImagePicker mImagePicker;

    /**
     * Intent key for the content id that is passed unchanged to submitContent.
     */
    public static String EXTRA_CONTENT_ID = "KEY_CONTENT_ID";

    public String mContentId;

    @Override
    public void getIntentData() {
        Intent extras = getIntent();
        if (extras != null) {
            mContentId = extras.getStringExtra(EXTRA_CONTENT_ID);
        }
    }


    public final void initView() {
        setBackVisible(true);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(AppContext.getContext(), 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(
                new GridSpacingItemDecoration(AppUtils.dpToPx(5), AppUtils.dpToPx(5)));
        // The adapter's callback resets the image picker.
        mAdapter = new ImagePickerAdapter(this, () -> resetPicker());
        mAdapter.setPaths(mImages);
        // The adapter is given a limit of nine images.
        mAdapter.setMaxCount(9);
        mRecyclerView.setAdapter(mAdapter);

        mImagePicker = new ImagePicker(false, new ImagePicker.PickCallback() {
            @Override
            public void onImageSelected(String path) {
                mImages.add(path);
                mAdapter.notifyDataSetChanged();
            }
        });

        setTitle2("写攻略");
        mTvTitleTextSubmit.setVisibility(View.VISIBLE);
        // Only the body field is watched, so an empty title is caught at click time by the toast
        // in onViewClicked.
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
        setRightVisible(false);
    }

    @Override
    public void onImageSelected(ImageInfo image) {

    }

    @Override
    public void onSubmitSuccess() {
        ProgressDialogManager.getInstance().dismiss();
        showToast("发表成功");
        // Broadcasts two actions before closing the screen.
        BroadcastUtils.sendBroadcast(new Intent(Actions.sendCommentSuccess));
        BroadcastUtils.sendBroadcast(new Intent(Actions.sdkAction));
        finish();
    }

    @Override
    public void hideSubmitLoading() {
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void showSubmitLoading() {
        ProgressDialogManager.getInstance().show("正在提交中...");
    }

    public final void showExitDialog() {
        // Either field having text triggers the confirmation; the primary button only closes the
        // dialog, while the secondary one finishes the activity.
        if ((mEtTitle != null && !TextUtils.isEmpty(mEtTitle.getText().toString())) ||
                ((mEtContent != null && !TextUtils.isEmpty(mEtContent.getText().toString())))) {
            ConfirmDialog dialog = new ConfirmDialog(this, "你有未提交的内容，确认放弃吗？");
            dialog.setPrimaryText("再想想");
            dialog.setSecondaryButton("放弃吧", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void onBackClick() {
        showExitDialog();
    }

    /**
     * The system back key goes through the same confirmation as the title bar back button.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public ContentPresenter createPresenter() {
        return new ContentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_submit_strategy;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        super.onActionModeFinished(mode);
    }

    @OnClick({R.id.tv_title_text_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_text_submit:
                String title = mEtTitle.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    showToast("标题不可为空");
                    return;
                }
                String content = mEtContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    showToast("内容不可为空");
                    return;
                }
                // Sends the title, body and picked image paths; the other arguments are fixed
                // values plus the id from the intent, which may be null.
                presenter.submitContent(4, mContentId, "", title, content, mImages, 0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the picker, which delivers chosen paths to onImageSelected
        // in initView.
        mImagePicker.handleActivityResult(requestCode, resultCode, data);
    }

    private void resetPicker() {
        mImagePicker.reset();
    }
}
