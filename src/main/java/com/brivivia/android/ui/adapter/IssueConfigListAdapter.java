/*
 * Builds the issue feedback form from FormField entries, one row per field, inside a
 * SubmitIssueActivity. Binding a row records the field by form name in fieldKeys, itemMap and
 * fieldViews, and picks the view that will hold its answer: the EditText for input, text and
 * select types, and the image grid for image types. getFieldValue reads answers back through
 * fieldViews and setFieldValue writes chosen options into them. Three click listeners open
 * choosers, request a verification code or show a field's tips.
 */
package com.brivivia.android.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.IssueSelectGameListActivity;
import com.brivivia.android.ui.activity.SubmitIssueActivity;
import com.brivivia.android.ui.dialog.IssueSelectListDialog;
import com.brivivia.android.ui.dialog.IssueTipsDialog;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import app.account.CountdownPresenter;
import app.base.ui.BaseListAdapter;
import app.data.entity.FormField;
import app.sdk.callback.AppContext;
import app.ui.CaptchaCallback;
import app.util.AppUtils;
import app.util2.ToastUtil;
import app.view.decoration.GridSpacingItemDecoration;
import d.b.c.f.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * 游戏问题反馈：配置反馈单内容适配器
 */
public class IssueConfigListAdapter extends BaseListAdapter<FormField, IssueConfigListAdapter.AppViewHolder> {

    /**
     * The owning screen: it starts the game chooser for a result, hosts the dialogs and supplies
     * the image grid's adapter.
     */
    public SubmitIssueActivity activity;
    /**
     * Paths that getFieldValue serialises for a field whose view is a RecyclerView.
     */
    public List<String> imagePaths = new ArrayList<>();
    /**
     * Form names in bind order; each bind appends without checking for an existing entry, whereas
     * itemMap and fieldViews overwrite by key.
     */
    public List<String> fieldKeys;
    public HashMap<String, View> fieldViews;
    public HashMap<String, FormField> itemMap;
    /**
     * Form name of the select field whose chooser was opened last; the bottom-dialog listener
     * reads it to know which field to fill.
     */
    public String selectedKey; // 选中值的键
    public CountdownPresenter requestTask;

    public IssueConfigListAdapter(SubmitIssueActivity activity) {
        this.activity = activity;
        fieldKeys = new ArrayList<>();
        fieldViews = new HashMap<>();
        itemMap = new HashMap<>();
    }

    /**
     * Shows value in the field's EditText and stores val in its tag. For an option titled Game A
     * with value 1001, the user sees Game A while getFieldValue returns 1001. Unknown keys are
     * ignored, and a view that is not an EditText only gets the tag.
     */
    public void setFieldValue(String key, String value, String val) {
        View v = fieldViews.get(key);
        if (v != null) {
            if (v instanceof EditText) {
                ((EditText) v).setText(value);
            }
            v.setTag(R.id.common_item_id, val);
        }
    }

    /**
     * A non-empty tag takes precedence over the typed text, so chosen select values win. An image
     * field yields a JSON array of imagePaths such as ["a.jpg","b.jpg"]. Empty keys, unknown keys,
     * other view types and an image field without images all give an empty string.
     */
    public String getFieldValue(String key) {
        if (!TextUtils.isEmpty(key)) {
            View v = fieldViews.get(key);
            if (v instanceof EditText) {
                Object val = v.getTag(R.id.common_item_id);
                if (!TextUtils.isEmpty((String) val)) {
                    return (String) val;
                }

                return ((EditText) v).getText().toString();
            } else if (v instanceof RecyclerView) {
                if (imagePaths.size() > 0) {
                    JSONArray jsonArray = new JSONArray(imagePaths);
                    return jsonArray.toString();
                }
            }
        }

        return "";
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AppViewHolder(LayoutInflater.from(AppContext.getContext()).inflate(R.layout.app_item_issue_config, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);

        FormField item = getItem(position);

        // Rows without a form name stop here, keep the layout's default look and get no lookup
        // entries, so getFieldValue returns an empty string for them.
        if (TextUtils.isEmpty(item.getFormName())) {
            return;
        }
        fieldKeys.add(item.getFormName());
        itemMap.put(item.getFormName(), item);
        // The description, question icon and code button are only switched to visible here and
        // never hidden again; this relies on each holder serving a single row.
        if (!TextUtils.isEmpty(item.getDesc())) {
            viewHolder.mLayoutDesc.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getDescTitle())) {
                viewHolder.mTvDescTitle.setVisibility(View.VISIBLE);
                viewHolder.mTvDescTitle.setText(item.getDescTitle());
            }
            viewHolder.mTvDesc.setText(item.getDesc());
        }
        viewHolder.mTvRequired.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        viewHolder.mTvTitle.setText(item.getTitle());
        if (!TextUtils.isEmpty(item.getTips())) {
            viewHolder.mIvQuestion.setVisibility(View.VISIBLE);
            viewHolder.mIvQuestion.setTag(item);
            viewHolder.mIvQuestion.setOnClickListener(onQuestionClick);
        }

        viewHolder.mEtContent.setHint(item.getPlaceholder());
        if (!TextUtils.isEmpty(item.getDefaultValue())) {
            viewHolder.mEtContent.setText(item.getDefaultValue());
        }
        viewHolder.mEtContent.setEnabled(item.isModify());

        // The button's tag carries the field, so onGetCodeClick can find the field named by
        // getVerifyCodeFormName.
        if (item.isVerifyCode()) {
            viewHolder.mBtnGetCode.setVisibility(item.isVerifyCode() ? View.VISIBLE : View.GONE);
            viewHolder.mBtnGetCode.setTag(item);
            viewHolder.mBtnGetCode.setOnClickListener(onGetCodeClick);
        }

        // The form type decides which view answers for the field; a type matching none of the four
        // cases registers no view.
        switch (item.getFormType()) {
            case "input":
                fieldViews.put(item.getFormName(), viewHolder.mEtContent);
                viewHolder.mEtContent.setSingleLine();
                break;
            case "text":
                fieldViews.put(item.getFormName(), viewHolder.mEtContent);
                // Text fields reserve five lines of height: with a 42 px text size, the minimum
                // height is 210 px.
                viewHolder.mEtContent.setMinHeight((int) (viewHolder.mEtContent.getTextSize() * 5));
                break;
            case "select":
                fieldViews.put(item.getFormName(), viewHolder.mEtContent);
                // Removing the movement method and key listener stops typing, so a select value
                // can only arrive through the chooser opened by tapping mLayoutEdit.
                viewHolder.mEtContent.setMovementMethod(null);
                viewHolder.mEtContent.setKeyListener(null);
                viewHolder.mLayoutEdit.setTag(item);
                viewHolder.mLayoutEdit.setOnClickListener(onEditClick);
                viewHolder.mIvArrowRight.setVisibility(View.VISIBLE);
                break;
            case "image":
                fieldViews.put(item.getFormName(), viewHolder.mRecyclerView);
                viewHolder.mRecyclerView.setVisibility(View.VISIBLE);
                viewHolder.mEtContent.setEnabled(false);
                // Images are laid out three per row with 5 dp gaps, using the activity's
                // imageAdapter.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(AppContext.getContext(), 3);
                viewHolder.mRecyclerView.setLayoutManager(gridLayoutManager);
                int px = AppUtils.dpToPx(5);
                GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(px, px);
                viewHolder.mRecyclerView.addItemDecoration(decoration);
                viewHolder.mRecyclerView.setAdapter(activity.imageAdapter);
                break;
        }
    }

    /**
     * Type app starts the game list screen with request code 3, passing the options and the
     * field's current value. Type bottom shows a list dialog whose choice is written into the
     * field named by selectedKey. Other select types do nothing.
     */
    public View.OnClickListener onEditClick = v -> {
        FormField tag = (FormField) v.getTag();
        if (tag == null) {
            return;
        }

        if (TextUtils.equals(tag.getSelectType(), "app")) {
            selectedKey = tag.getFormName();
            Intent intent = new Intent(activity, IssueSelectGameListActivity.class);
            intent.putParcelableArrayListExtra("KEY_VAL_LIST", new ArrayList<>(tag.getSelectValues()));
            String fieldValue = getFieldValue(tag.getFormName());
            intent.putExtra("KEY_SELECT_VAL", fieldValue);
            activity.startActivityForResult(intent, 3);
        } else if (TextUtils.equals(tag.getSelectType(), "bottom")) {
            selectedKey = tag.getFormName();
            IssueSelectListDialog dialog = new IssueSelectListDialog(activity, tag.getPlaceholder(), tag.getSelectValues());
            // The listener reads selectedKey when the choice is made rather than capturing this
            // field, so opening another chooser first redirects the result.
            dialog.setSelectListener(selectOption -> {
                if (selectOption != null) {
                    setFieldValue(getSelectedKey(), selectOption.getTitle(), selectOption.getValue());
                }
            });
            dialog.show();
        }

    };

    /**
     * Reads the field named by getVerifyCodeFormName. If it is empty, that field's placeholder is
     * shown as a toast and nothing is sent. Otherwise a new CountdownPresenter, given a
     * CaptchaCallback holding this adapter and the button, replaces requestTask and sends the
     * request.
     */
    public View.OnClickListener onGetCodeClick = view -> {
        FormField item = (FormField) view.getTag();
        AlphaButton button = (AlphaButton) view;
        if (item == null) {
            return;
        }

        String fieldValue = getFieldValue(item.getVerifyCodeFormName());
        if (TextUtils.isEmpty(fieldValue)) {
            FormField phone = getItemMap().get(item.getVerifyCodeFormName());
            if (phone != null) {
                ToastUtil.show(phone.getPlaceholder());
            }
            return;
        }
        requestTask = new CountdownPresenter(new CaptchaCallback(IssueConfigListAdapter.this, button));
        requestTask.requestSmsCode("", "", fieldValue, item.getVerifyCodeOpType());
    };

    /**
     * Tips type 1 opens IssueTipsDialog; any other value opens a ConfirmDialog with a centred
     * message.
     */
    public View.OnClickListener onQuestionClick = view -> {
        FormField item = (FormField) view.getTag();
        if (item == null) {
            return;
        }
        if (item.getTipsType() == 1) {
            new IssueTipsDialog(activity, item.getTips()).show();
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(activity, item.getTips());
            confirmDialog.setMessageGravity(Gravity.CENTER);
            confirmDialog.show();
        }
    };

    public HashMap<String, FormField> getItemMap() {
        return itemMap;
    }

    public String getSelectedKey() {
        return selectedKey;
    }

    public List<String> getFieldKeys() {
        return fieldKeys;
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_desc_title)
        public TextView mTvDescTitle;
        @BindView(R.id.tv_desc)
        public TextView mTvDesc;
        @BindView(R.id.layout_desc)
        public LinearLayout mLayoutDesc;
        @BindView(R.id.tv_required)
        public TextView mTvRequired;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.iv_question)
        public ImageView mIvQuestion;
        @BindView(R.id.layout_edit)
        public AlphaLinearLaoyut mLayoutEdit;
        @BindView(R.id.et_content)
        public EditText mEtContent;
        @BindView(R.id.iv_arrow_right)
        public ImageView mIvArrowRight;
        @BindView(R.id.btn_get_code)
        public AlphaButton mBtnGetCode;
        @BindView(R.id.recycler_view)
        public RecyclerView mRecyclerView;
        @BindView(R.id.view_bottom_line)
        public View mViewBottomLine;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Recycling is off because fieldViews keeps this holder's views under its field name;
            // if the holder were rebound to another field, the old entry would point at the new
            // row's content.
            setIsRecyclable(false);
        }
    }
}
